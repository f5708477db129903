/*
 * A circular touch counter: each press grows a progress arc around a filled ring by one step, and
 * after enough presses the centered phrase moves on to the next of three phrases. onTouchEvent
 * only sets pressed and touchState and asks for a redraw. onDraw does all the counting: it
 * advances progressAngle a little per frame until it reaches progressLimit, then stops until the
 * next press. updateDimensions creates the three Paints and sets the radius from the view size; it
 * runs on attach, layout, size and configuration changes.
 */
package nordemex.mahammad.xxx.nordemex.application.library;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import app.prayer.ThreadLocalHolder;

import nordemex.mahammad.xxx.nordemex.R;

public class OverlayView extends View {

    public Paint ringPaint;
    public Paint progressPaint;
    public Paint textPaint;

    public float width;
    public float height;
    public float radius;
    public float padding;

    public float textSize;
    public float textStrokeWidth;
    public float progressStrokeWidth;
    public float progressSpeed;
    /**
     * progressLimit is the angle at which the current animation stops; it starts at 11 and grows
     * by 11 on each new press.
     */
    public float progressLimit;
    public float ringStrokeWidth;
    public float innerRingStrokeWidth;

    /**
     * Sweep of the drawn arc in degrees, from 0 up to 360, where it resets.
     */
    public float progressAngle;

    public int fillColor;
    public int ringColor;
    public int textColor;
    public int progressColor;
    public int innerRingColor;

    public final String[] phrases;

    /**
     * phraseIndex selects from phrases, and a value of 3 or more shows the completed string
     * instead. touchState 1 means an arc animation is running and 0 means idle. pressed is 1 while
     * a finger is down, which enlarges the text by 5.
     */
    public int phraseIndex;
    public int touchState;
    public int pressed;
    public boolean initialized = false;

    public final RectF ringBounds = new RectF();
    public final RectF progressBounds = new RectF();

    public String getCompletedText() {
        String completedString = getResources().getString(R.string.completed);
        return completedString;
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        phrases = new String[]{
                "سُبْحَانَ اللَّه",
                "الحمد للَّه",
                "اللَّه أكبر"
        };

        width = 0f;
        height = 0f;
        radius = 0f;

        progressAngle = 0f;
        // The same start values that resetOverlay in the activity writes back.
        progressLimit = 11f;
        padding = 0f;

        phraseIndex = 0;
        touchState = 0;
        pressed = 0;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OverlayView, 0, 0);
            fillColor = typedArray.getColor(0,
                    resolveColor(R.color.colorAccent));
            ringColor = typedArray.getColor(1,
                    resolveColor(R.color.colorYellow));
            ringStrokeWidth = typedArray.getDimension(2, 35f);
            padding = typedArray.getDimension(9, 50f);

            innerRingColor = typedArray.getColor(7,
                    resolveColor(R.color.colorPrimaryDark));
            innerRingStrokeWidth = typedArray.getDimension(8, 30f);

            textColor = typedArray.getColor(3,
                    resolveColor(R.color.colorRed));
            textSize = typedArray.getDimension(4, 80f);
            textStrokeWidth = typedArray.getDimension(5, 2f);

            progressColor = typedArray.getColor(6,
                    resolveColor(R.color.colorAccent));
            progressStrokeWidth = typedArray.getDimension(10, 24f);
            // Read as an integer and stored as a float; it is the number of degrees added per
            // frame. With attrs null, all sizes, colors and the speed stay 0.
            progressSpeed = typedArray.getInteger(11, 1);

            typedArray.recycle();
        }
    }

    public final int resolveColor(int resourceId) {
        Resources resources = getResources();
        // Reads the holder's shared cache before the color lookup
        ThreadLocal cache = ThreadLocalHolder.local;
        return ResourcesCompat.getColor(resources, resourceId, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // onDraw can run before any size callback, so this ensures the Paints and radius exist.
        if (!initialized) {
            updateDimensions();
        }

        /*Fill*/
        ringPaint.reset();
        ringPaint.setColor(fillColor);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setAntiAlias(true);
        canvas.drawCircle(width / 2f, height / 2f, radius, ringPaint);

        /*Ring*/
        float ringLeft = (width / 2f) - radius;
        float ringTop = (height / 2f) - radius;
        float ringRight = (width / 2f) + radius;
        float ringBottom = (height / 2f) + radius;

        ringBounds.set(ringLeft, ringTop, ringRight, ringBottom);

        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);

        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setColor(ringColor);
        // Both rings share the same bounds, and the inner one is drawn second. Since strokes are
        // centered on the path, a 35 px outer stroke under a 30 px inner one leaves 2.5 px of the
        // outer color on each side.
        canvas.drawArc(ringBounds, 0f, 360f, false, ringPaint);

        ringPaint.setStrokeWidth(innerRingStrokeWidth);
        ringPaint.setColor(innerRingColor);
        canvas.drawArc(ringBounds, 0f, 360f, false, ringPaint);

        /*Text*/
        textPaint.setStrokeWidth(textStrokeWidth);
        textPaint.setColor(textColor);
        if (pressed == 0) {
            textPaint.setTextSize(textSize);
        } else {
            textPaint.setTextSize(textSize + 5f);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

        float textX = (width / 2f);
        float textY = (height / 2f);

        float textDescent = textPaint.descent();
        float textAscent = textPaint.ascent();

        // Same vertical centering as the clock: ascent -50 and descent 12 move the baseline down
        // 19 pixels.
        textY += (textDescent + textAscent) / -2f;
        String textFromArray;

        /*When progress has finished*/
        if (phraseIndex >= 3) {
            textFromArray = getCompletedText();
        } else {
            textFromArray = phrases[phraseIndex];
        }
        canvas.drawText(textFromArray, textX, textY, textPaint);

        /*Progress*/
        if (touchState == 1) {
            float progressLeft = (width / 2f) - radius;
            float progressTop = (height / 2f) - radius;
            float progressRight = (width / 2f) + radius;
            float progressBottom = (height / 2f) + radius;
            progressBounds.set(progressLeft, progressTop, progressRight, progressBottom);

            progressPaint.setStrokeWidth(progressStrokeWidth);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setColor(progressColor);
            progressPaint.setAntiAlias(true);

            /*Once the arc has reached its limit, the limit grows by another step*/
            if (progressAngle >= progressLimit) {
                float limit = progressLimit + 11;
                progressLimit = limit;
            }

            // Trace with speed 1: the first press runs frames at angles 1 to 11 and stops at 11.
            // The next press sees 11 ≥ 11, raises the limit to 22 and runs 12 to 22, so each press
            // adds 11 degrees.
            float progressValue = progressAngle + progressSpeed;
            progressAngle = progressValue;

            // With speed 1 it takes 33 extensions to finish a phrase, because 11 × 33 = 363 ≥ 360.
            // After the third phrase the index wraps back to the first. The next phrase waits for
            // the next touch.
            if (progressValue >= 360f) {
                phraseIndex++;
                if (phraseIndex >= 3) {
                    phraseIndex = 0;
                }
                invalidate();
                // With the angle at 0 and the limit at 11, the check below sees 0 < 11 and asks
                // for one more draw. Because touchState is now 0, that draw shows the new phrase
                // and no arc.
                progressAngle = 0f;
                progressLimit = 11f;
                touchState = 0;
            }
            canvas.drawArc(progressBounds, 0f, progressAngle, false, progressPaint);

            // While the angle is below the limit another frame is requested; reaching it ends the
            // run, so at speed 1 one press animates for about 11 frames.
            if (progressAngle < progressLimit) {
                invalidate();
            } else {
                touchState = 0;
            }
        }
    }

    /**
     * radius is half the smaller side minus padding, e.g. 600 px with padding 50 gives 250; the
     * fill, both rings and the progress arc are all drawn on it. The three Paints are replaced
     * with new ones on every call.
     */
    public final void updateDimensions() {
        width = getWidth();
        height = getHeight();

        float dimension = Math.min(width, height);
        radius = (dimension / 2f) - padding;

        ringPaint = new Paint();
        progressPaint = new Paint();
        textPaint = new Paint();
        initialized = true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateDimensions();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        updateDimensions();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateDimensions();
    }

    /**
     * Measures as a square of the smaller offered size, like the clock view.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int dimension = Math.min(widthSize, heightSize);
        setMeasuredDimension(dimension, dimension);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDimensions();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Only DOWN, UP and CANCEL change state, and only DOWN grows the arc. Other actions, such
        // as MOVE, are consumed without a redraw. Returning true keeps the rest of the gesture
        // coming to this view.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressed = 1;
                touchState = 1;
                break;

            case MotionEvent.ACTION_CANCEL:
                pressed = 0;
                break;

            case MotionEvent.ACTION_UP:
                pressed = 0;
                performClick();
                break;

            default:
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * Delegates to View.performClick, which runs any OnClickListener set on this view.
     */
    @Override
    public final boolean performClick() {
        return super.performClick();
    }
}
