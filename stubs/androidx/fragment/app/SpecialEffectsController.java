/*
 * Stand-in for AndroidX's SpecialEffectsController: its cancellable fragment operation.
 */
package androidx.fragment.app;

public class SpecialEffectsController {

    public static class Operation {
        public boolean cancelled;

        /** Marks the operation cancelled. */
        public void cancel() {
            // Only sets the flag; AndroidX also cancels signals.
            cancelled = true;
        }
    }
}
