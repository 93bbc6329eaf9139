/*
 * Fluent, mutable image request options. Each setter changes this object and returns it, so calls
 * chain, and clone gives a separate copy for a request that must differ.
 */
package app.requests;

import android.graphics.drawable.Drawable;

import app.transforms.BitmapTransform;
import app.transforms.ScaleStrategy;

import com.bumptech.glide.Priority;

/**
 * The options of an image request: placeholder, priority and the transform applied to the decoded
 * bitmap. Bit 2048 of flags is set once a transform is chosen.
 */
public class RequestOptionsBase implements Cloneable {
    public int flags;
    public Drawable placeholderDrawable;
    public Priority priorityLevel = Priority.NORMAL;
    public ScaleStrategy strategy;
    public BitmapTransform transform;
    // The transform only scales the bitmap, never crops it.
    public boolean scaleOnly;

    /**
     * Example: isSet(2048, 2048) is true and isSet(0, 2048) is false.
     */
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public RequestOptionsBase placeholder(Drawable drawable) {
        this.placeholderDrawable = drawable;
        return this;
    }

    public RequestOptionsBase priority(Priority priority) {
        this.priorityLevel = priority;
        return this;
    }

    public RequestOptionsBase scaleTransform(ScaleStrategy strategy, BitmapTransform transform) {
        this.strategy = strategy;
        this.transform = transform;
        // Only this setter marks a bit; placeholder and priority leave flags as they are.
        this.flags |= 2048;
        return this;
    }

    /** A copy whose later changes leave these options as they are. */
    @Override
    public RequestOptionsBase clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the same Drawable, strategy
            // and transform objects.
            return (RequestOptionsBase) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
