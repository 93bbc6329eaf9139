/*
 * Stand-in for AndroidX's FragmentManager: keeps the added fragments, the back stack of
 * committed records that asked for it, and the actions waiting for E() to run them.
 */
package androidx.fragment.app;

import java.util.ArrayList;

import app.hindi.HostActivity;

public class FragmentManager {
    public final HostActivity host;
    public final ArrayList<n_2> fragments = new ArrayList<>();
    public ArrayList<BackStackRecord> backStack;
    // Actions waiting for E() to run them.
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    public FragmentManager(HostActivity host) {
        this.host = host;
    }

    /** executePendingTransactions(): runs the waiting actions in order; true when any ran. */
    public boolean E() {
        boolean ran = false;
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
            ran = true;
        }
        return ran;
    }

    /** Pops the record with this id and every record above it, removing their fragments. */
    public void popBackStack(int id) {
        if (backStack == null) return;
        for (int i = backStack.size() - 1; i >= 0; i--) {
            BackStackRecord record = backStack.remove(i);
            record.revert();
            if (record.id == id) return;
        }
    }
}
