/*
 * Only a holder for the option key constant; the private constructor prevents instances.
 */
package app.decode;

/**
 * Decoding of video frames.
 */
public final class VideoDecoder {
    // Load option key: the time, in microseconds, of the frame to take; -1 asks for the default frame.
    public static final String FRAME_TIME = "app.decode.VideoDecoder.FrameTime";

    private VideoDecoder() {
    }
}
