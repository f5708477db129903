/*
 * Debug overlay for a carousel: after the items are drawn, it paints each keyline in keylines as a
 * vertical line across the RecyclerView's padded height. Nothing is drawn until keylines is
 * replaced with a non-empty list, because it starts empty and unmodifiable.
 */
package app.ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import nordemex.mahammad.xxx.nordemex.R;

/**
 * Draws one vertical line per keyline at its position, from getPaddingTop() to getHeight() minus
 * getPaddingBottom(). The RecyclerView must use a CarouselLayoutManager or the casts fail.
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    /**
     * Holds Keyline objects; each one's loc is the x coordinate of its line.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList());

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Read again on every draw, overriding the 5 set in the constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        Iterator iterator = keylines.iterator();

        while (iterator.hasNext()) {
            Keyline keyline = (Keyline) iterator.next();
            ThreadLocal colorCache = c0.a_2.a;
            // Blend of magenta toward blue at a ratio of 0.
            float startWeight = 1.0F - 0.0F;
            // With a weight of 0 for blue, every channel equals the magenta channel, so every
            // keyline gets the same color.
            float alpha = Color.alpha(Color.BLUE) * 0.0F + Color.alpha(Color.MAGENTA) * startWeight;
            float red = Color.red(Color.BLUE) * 0.0F + Color.red(Color.MAGENTA) * startWeight;
            float green = Color.green(Color.BLUE) * 0.0F + Color.green(Color.MAGENTA) * startWeight;
            float blue = Color.blue(Color.BLUE) * 0.0F + Color.blue(Color.MAGENTA) * startWeight;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            float startY = ((CarouselLayoutManager) recyclerView.getLayoutManager()).getPaddingTop();
            RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // Example: loc 120, height 800 and paddings 16 top and 24 bottom draw a line from
            // (120, 16) to (120, 776).
            canvas.drawLine(keyline.loc, startY, keyline.loc, (float) layoutManager.getHeight() - layoutManager.getPaddingBottom(), paint);
        }

    }

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5.0F);
        paint.setColor(-65281);
    }
}
