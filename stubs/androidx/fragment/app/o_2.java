/*
 * Stand-in for AndroidX's fragment host controller: f is the fragment manager it drives.
 */
package androidx.fragment.app;

public class o_2 {
    public final FragmentManager f;

    public o_2(FragmentManager f) {
        this.f = f;
    }
}
