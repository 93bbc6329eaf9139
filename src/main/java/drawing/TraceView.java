/*
 * Collects touch input into one growing Path and paints it. Each down gesture starts a new
 * subpath, and moves and the lift extend it. Each handled event invalidates the view, so onDraw
 * repaints the whole path with the shared paint. The haptics field is optional and is consulted
 * only when a stroke begins. Nothing in this class resets strokes.
 */
package drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import app.library.ConfigWrapper;

/**
 * Draws the strokes the finger traces over the letter. Each stroke starts with a haptic tick
 * through haptics, when set.
 */
public class TraceView extends View {
    // Every stroke traced so far.
    public final Path strokes = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // A ConfigWrapper whose payload is a ConfigWrapper; performHaptic checks a_hap_en.
    public ConfigWrapper haptics;

    public TraceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x56, 0xAE, 0xF5));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width is 12 density-independent pixels converted to screen pixels, so at density 2.0
        // strokes are 24 pixels wide.
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokes.moveTo(x, y);
                // A lone tap still leaves a dot.
                strokes.lineTo(x, y);
                if (haptics != null) {
                    haptics.performHaptic(this, HapticFeedbackConstants.VIRTUAL_KEY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                strokes.lineTo(x, y);
                break;
            default:
                // Cancel and any other action are declined without a redraw. Returning true for
                // ACTION_DOWN is what keeps the later move and up events of that gesture coming to
                // this view.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(strokes, paint);
    }
}
