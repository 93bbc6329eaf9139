/*
 * Derives the factor from the two side ratios: FIT and INSIDE take the smaller, CROP the larger. A
 * 200x100 image in a 100x100 target has ratios 0.5 and 1.0, so FIT and INSIDE give 0.5 and CROP
 * gives 1.0.
 */
package app.transforms;

/**
 * How an image is scaled into a target size: FIT makes it fit (up or down), INSIDE makes it fit
 * without enlarging it, CROP makes it cover the target.
 */
public enum ScaleStrategy {
    FIT,
    INSIDE,
    CROP;

    /** The factor a width x height image is scaled by for a targetWidth x targetHeight target. */
    public float factor(int width, int height, int targetWidth, int targetHeight) {
        float widthFactor = targetWidth / (float) width;
        float heightFactor = targetHeight / (float) height;
        switch (this) {
            case FIT:
                return Math.min(widthFactor, heightFactor);
            case INSIDE:
                return Math.min(1.0f, Math.min(widthFactor, heightFactor));
            default:
                return Math.max(widthFactor, heightFactor);
        }
    }
}
