/*
 * Stand-in for AndroidX's cancellable fragment operation: a() cancels it.
 */
package androidx.fragment.app;

public class M_2 {
    public boolean cancelled;

    /** cancel(): marks the operation cancelled. */
    public void a() {
        cancelled = true;
    }
}
