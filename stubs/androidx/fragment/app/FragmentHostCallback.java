/*
 * Stand-in for AndroidX's FragmentHostCallback: holds the fragment manager it drives.
 */
package androidx.fragment.app;

public class FragmentHostCallback {
    public final FragmentManager fragmentManager;

    /**
     * AndroidX creates this manager itself.
     */
    public FragmentHostCallback(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
