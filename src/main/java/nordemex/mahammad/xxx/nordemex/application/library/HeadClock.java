/*
 * Draws an analog clock face: a filled disc, an outline, a centered Arabic word, a center dot, the
 * numerals 1 to 12, and hour and minute hands read from the current Calendar time. Sizes and
 * colors come from styled attributes in the constructor. updateDimensions recomputes the radius
 * and tick lengths from the view size and makes a fresh Paint whenever layout, size or
 * configuration changes. While attached, the view registers a receiver for the system time tick
 * and unregisters it on detach.
 */
package nordemex.mahammad.xxx.nordemex.application.library;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import app.prayer.ThreadLocalHolder;

import app.receiver.DispatchReceiver;

import java.util.Calendar;

import nordemex.mahammad.xxx.nordemex.R;

public class HeadClock extends View {

    public float strokeWidth;
    public float margin;
    public float height;
    public float width;
    public float radius;
    /**
     * Set in updateDimensions to a twentieth and a seventh of the smaller side; they only shorten
     * the hands, because the numeral loop uses its own local tickLength.
     */
    public float tickLength;
    public float hourTickLength;

    public float numeralSize;
    public float centerTextSize;
    public int centerTextColor;
    public float handStrokeWidth;
    public float textStrokeWidth;
    public float centerDotRadius;

    public int circleStrokeColor;
    public int centerDotColor;
    public int hourHandColor;
    public int minuteHandColor;

    public int faceColor;
    public int numeralColor;

    public Paint paint;
    /**
     * Set once updateDimensions has run, so onDraw knows paint and radius exist.
     */
    public boolean initialized = false;
    public boolean registered = false;

    public final Rect numeralBounds = new Rect();
    public final int numerals[] = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    public final DispatchReceiver timeTickReceiver = new DispatchReceiver(11, this);

    public HeadClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // These defaults only hold when attributeSet is null. With attributes, numeralSize and
        // centerTextSize are replaced by the styled values (fallbacks 24 and 60). Without
        // attributes, the stroke widths, margin and colors stay 0.
        width = 0f;
        height = 0f;
        margin = 0f;
        tickLength = 0f;
        hourTickLength = 0f;

        radius = 0f;
        numeralSize = 32f;
        centerTextSize = 500f;

        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attributeSet, R.styleable.HeadClock, 0, 0);
            // The first argument is the index into R.styleable.HeadClock. The second is the
            // fallback, in pixels, used when the attribute is not set.
            numeralSize = typedArray.getDimension(14, 24);
            centerTextSize = typedArray.getDimension(11, 60);
            strokeWidth = typedArray.getDimension(7, 3);
            margin = typedArray.getDimension(15, 50);
            centerDotRadius = typedArray.getDimension(1, 8);
            handStrokeWidth = typedArray.getDimension(3, 3);
            textStrokeWidth = typedArray.getDimension(12, 2);

            // Every color except the face falls back to the same darkBackground resource; the face
            // falls back to colorYellow.
            numeralColor = typedArray.getColor(13,
                    resolveColor(R.color.darkBackground));
            centerTextColor = typedArray.getColor(10,
                    resolveColor(R.color.darkBackground));
            hourHandColor = typedArray.getColor(4,
                    resolveColor(R.color.darkBackground));
            minuteHandColor = typedArray.getColor(8,
                    resolveColor(R.color.darkBackground));
            circleStrokeColor = typedArray.getColor(6,
                    resolveColor(R.color.darkBackground));
            centerDotColor = typedArray.getColor(0,
                    resolveColor(R.color.darkBackground));
            faceColor = typedArray.getColor(2,
                    resolveColor(
                            R.color.colorYellow));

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
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        updateDimensions();
        Context context = getContext();

        if (context != null) {
            // ACTION_TIME_TICK is broadcast by the system once a minute. The new Handler binds to
            // the looper of the calling thread, which is the UI thread for attach callbacks, so
            // the receiver runs there.
            IntentFilter timeChangeFilter = new IntentFilter();
            timeChangeFilter.addAction(Intent.ACTION_TIME_TICK);

            Handler handler = new Handler();
            context.registerReceiver(timeTickReceiver, timeChangeFilter, null, handler);
            registered = true;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Context context = getContext();

        if (context != null) {
            try {
                // The registered flag keeps unregisterReceiver from running when nothing was
                // registered, e.g. when the context was null at attach; any other failure is
                // caught and printed.
                if (timeTickReceiver != null && registered) {
                    context.unregisterReceiver(timeTickReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // onDraw can run before any size callback, so this creates the Paint and radius on first
        // use.
        if (!initialized) {
            updateDimensions();
        }

        paint.reset();
        paint.setColor(faceColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawCircle(width / 2, height / 2, radius - 1, paint);

        /*STROKE*/
        paint.reset();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(circleStrokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        /*FILL*/
        paint.reset();

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(textStrokeWidth);
        paint.setColor(centerTextColor);
        paint.setTextSize(centerTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        float centralTextX = width / 2;
        float centralTextY = height / 2;

        float centralTextD = paint.descent();
        float centralTextA = paint.ascent();

        // Worked numbers: with ascent -60 and descent 15, the baseline moves down (-60 + 15) / -2
        // = 22.5 pixels, which centers the glyphs vertically on the middle.
        centralTextY += (centralTextD + centralTextA) / -2f;
        canvas.drawText("الله", centralTextX, centralTextY, paint);

        /*FILL*/
        paint.reset();
        paint.setColor(centerDotColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height / 2, centerDotRadius, paint);

        /*FILL*/
        paint.reset();
        paint.setColor(numeralColor);
        paint.setTextSize(numeralSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        for (int number : numerals) {
            String tmp = String.valueOf(number);
            paint.getTextBounds(tmp, 0, tmp.length(), numeralBounds);

            // Numeral 3 gives angle 0, on the right side, and 12 gives 3π/2, which points up
            // because screen y grows downward; each step is 30 degrees. The numerals sit on a
            // circle of radius minus 32, and adding half the text height centers each one on its
            // point.
            double angle = (number - 3) * (Math.PI / 6);
            float tickLength = radius - 32;

            float numeralX = (float) (width / 2 + Math.cos(angle) * tickLength);
            float numeralY = (float) (Math.sin(angle) * tickLength + height / 2 + numeralBounds.height() / 2f);

            canvas.drawText(tmp, numeralX, numeralY, paint);
        }

        /*HANDS*/
        Calendar instance = Calendar.getInstance();
        float hours = (float) instance.get(Calendar.HOUR_OF_DAY);
        int minutes = instance.get(Calendar.MINUTE);

        // Converts to a 12-hour dial: 13 to 23 become 1 to 11, while 0 and 12 are kept, and both
        // of them point up.
        if (hours > 12) {
            hours -= 12;
        }
        paint.reset();
        paint.setColor(hourHandColor);
        paint.setStrokeWidth(handStrokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // Moves the hours onto the 0 to 60 minute scale so drawHand can use one formula: at 14:30,
        // 2 + 0.5 = 2.5, times 5 gives 12.5, which is 75 degrees past twelve.
        float hourFactor = (minutes / 60f);
        hours += hourFactor;
        hours *= 5f;

        drawHand(canvas, hours, true);

        paint.reset();
        paint.setColor(minuteHandColor);
        paint.setStrokeWidth(handStrokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        drawHand(canvas, minutes, false);

        // Requesting another draw here makes onDraw run again on the next frame, so the hands pick
        // up the new time without waiting for any other trigger.
        invalidate();
    }

    /**
     * π·position/30 turns a 0 to 60 position into radians, and subtracting π/2 starts it at
     * twelve, so 15 lands at three. Example: a 400 px side with margin 50 gives radius 150, an
     * hour hand of 150 − 20 − 57.1 − 20 ≈ 53 px and a minute hand of 150 − 20 − 60 = 70 px.
     */
    public final void drawHand(Canvas canvas, double handPosition, boolean isHour) {
        double angle = Math.PI * handPosition / 30 - Math.PI / 2;

        float handRadius = isHour
                ? radius - tickLength - hourTickLength - 20 : radius - tickLength - 60;

        float handX = width / 2;
        float handY = height / 2;

        float cx = (float) (Math.cos(angle) * handRadius + width / 2);
        float cy = (float) (Math.sin(angle) * handRadius + height / 2);

        canvas.drawLine(handX, handY, cx, cy, paint);
    }

    /**
     * Uses the smaller side so the face is a circle that fits the view, and takes margin off the
     * half side. Each call replaces the Paint with a new one.
     */
    public final void updateDimensions() {
        width = getWidth();
        height = getHeight();

        float dimension = Math.min(width, height);
        radius = (dimension / 2f) - margin;

        tickLength = dimension / 20f;
        hourTickLength = dimension / 7f;

        paint = new Paint();
        initialized = true;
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
     * Measures as a square whose side is the smaller of the two offered sizes, e.g. 1080 by 600
     * becomes 600 by 600.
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
}
