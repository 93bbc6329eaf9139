/*
 * Stand-in for AndroidX's FragmentManager: keeps the added fragments, the back stack of
 * committed records that asked for it, and the actions waiting for executePendingTransactions()
 * to run them. Across a recreate it saves each added fragment (class, container id, tag,
 * arguments) and makes it again.
 */
package androidx.fragment.app;

import android.os.Bundle;

import java.util.ArrayList;

import app.hindi.HostActivity;

public class FragmentManager {
    public final HostActivity host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<BackStackRecord> backStack;
    // Actions waiting for executePendingTransactions() to run them.
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    // Fragments saved by the activity before it was recreated, waiting for its content view.
    ArrayList<Bundle> restored;

    public FragmentManager(HostActivity host) {
        this.host = host;
    }

    /** Runs the waiting actions in order; true when any ran. */
    public boolean executePendingTransactions() {
        boolean ran = false;
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
            ran = true;
        }
        return ran;
    }

    /** Pops the record with this id and every record above it, removing their fragments. */
    public void popBackStack(int id) {
        // Pops at once and includes the record with this id; AndroidX's popBackStack(id, flags)
        // queues the pop and keeps that record unless POP_BACK_STACK_INCLUSIVE is set.
        if (backStack == null) return;
        for (int i = backStack.size() - 1; i >= 0; i--) {
            BackStackRecord record = backStack.remove(i);
            record.revert();
            if (record.id == id) return;
        }
    }

    /** Records each added fragment in the activity's saved state. */
    public void saveState(Bundle outState) {
        ArrayList<Bundle> saved = new ArrayList<>();
        // Saves only class, container, tag and arguments; AndroidX also saves each fragment's
        // instance and view state.
        for (Fragment fragment : fragments) {
            Bundle state = new Bundle();
            state.putString("class", fragment.getClass().getName());
            state.putInt("container", fragment.containerId);
            state.putString("tag", fragment.tag);
            state.putBundle("arguments", fragment.arguments);
            saved.add(state);
        }
        outState.putParcelableArrayList("android:support:fragments", saved);
    }

    public void restoreState(Bundle savedState) {
        restored = savedState.getParcelableArrayList("android:support:fragments");
    }

    /** Makes each restored fragment again with its arguments and adds it to its container. */
    public void addRestored() {
        if (restored == null) return;
        for (Bundle state : restored) {
            try {
                Fragment fragment = (Fragment) Class.forName(state.getString("class")).getDeclaredConstructor().newInstance();
                fragment.setArguments(state.getBundle("arguments"));
                BackStackRecord record = new BackStackRecord(this);
                record.doAddOp(state.getInt("container"), fragment, state.getString("tag"), 1);
                record.commitInternal(false);
            } catch (ReflectiveOperationException e) {
                // AndroidX throws Fragment.InstantiationException here.
                throw new IllegalStateException("Unable to instantiate fragment " + state.getString("class"), e);
            }
        }
        restored = null;
    }
}
