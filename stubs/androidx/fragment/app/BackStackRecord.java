/*
 * Stand-in for AndroidX's BackStackRecord (a fragment transaction): doAddOp queues an add,
 * commitInternal attaches each fragment, creates its view and adds it to its container.
 */
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class BackStackRecord {
    static int nextId;

    public final FragmentManager manager;
    public final ArrayList<Fragment> ops = new ArrayList<>();
    public boolean addToBackStack;
    public int id = -1;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * opcmd is ignored, so every op is an add; AndroidX's argument checks are skipped.
     */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        ops.add(fragment);
    }

    /**
     * Runs at once, unlike AndroidX, which queues the commit; allowStateLoss is ignored.
     */
    public int commitInternal(boolean allowStateLoss) {
        for (Fragment fragment : ops) {
            fragment.host = manager.host;
            manager.fragments.add(fragment);
            ViewGroup container = manager.host.findViewById(fragment.containerId);
            fragment.view = fragment.onCreateView(LayoutInflater.from(manager.host), container, null);
            if (fragment.view != null) {
                container.addView(fragment.view);
                fragment.onViewCreated(fragment.view, null);
            }
        }
        if (addToBackStack) {
            id = nextId++;
            if (manager.backStack == null) manager.backStack = new ArrayList<>();
            manager.backStack.add(this);
        }
        return id;
    }

    void revert() {
        for (Fragment fragment : ops) {
            View view = fragment.view;
            if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            manager.fragments.remove(fragment);
            fragment.host = null;
        }
    }
}
