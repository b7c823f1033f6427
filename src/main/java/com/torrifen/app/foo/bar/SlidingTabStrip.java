/*
 * Draws decorations over a row of child tab views: a colored indicator under the selected tab, a
 * full-width bottom border and vertical dividers between tabs. onPageScrolled records a position
 * and scroll fraction and requests a redraw. onDraw then slides and recolors the indicator between
 * that tab and the next. Colors come from a custom TabColorizer when one is set, otherwise from a
 * built-in colorizer derived from the theme foreground color.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.torrifen.app.misc.SlidingTabLayout;
import com.talratro.trumpet.R;

/**
 * Custom {@link ViewGroup} responsible for drawing the tab strip.
 */
public class SlidingTabStrip extends LinearLayout {
    /**
     * Alpha values out of 255; modulateAlpha keeps the theme foreground's RGB and replaces its
     * alpha with these.
     */
    private static final byte BORDER_ALPHA = 38;
    private static final byte DIVIDER_ALPHA = 32;
    private static final float BOTTOM_BORDER_THICKNESS_DIPS = 2.0F;
    private static final float DIVIDER_HEIGHT = 0.5F;

    private final int bottomBorderThickness;
    private final int selectedIndicatorThickness;
    private final int borderColor;
    private final SimpleTabColorizer defaultColorizer;
    private final Paint indicatorPaint;
    private final Paint bottomBorderPaint;
    private final float dividerHeightRatio;
    private final float dividerWidth;
    private final Paint dividerPaint;

    private int selectedPosition;
    private float positionOffset;

    private SlidingTabLayout.TabColorizer customTabColorizer;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, so without this call no indicator, border or
        // divider would be drawn.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;

        borderColor = modulateAlpha(themeForegroundColor, BORDER_ALPHA);

        defaultColorizer = new SimpleTabColorizer();
        // Single-color arrays, so the modulo lookup gives every tab the same indicator and divider
        // color.
        defaultColorizer.setIndicatorColors(0xFF33B5E5);
        defaultColorizer.setDividerColors(modulateAlpha(themeForegroundColor, DIVIDER_ALPHA));

        // Converted from dp to pixels and truncated; at density 1.5 this gives 3 px.
        bottomBorderThickness = (int) (BOTTOM_BORDER_THICKNESS_DIPS * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(borderColor);

        selectedIndicatorThickness = (int) getResources().getDimension(R.dimen.tab_indicator_height);
        indicatorPaint = new Paint();

        dividerHeightRatio = DIVIDER_HEIGHT;
        dividerWidth = getResources().getDimension(R.dimen.tab_divider_width);
        dividerPaint = new Paint();
        // A width below one pixel truncates to 0, and onDraw then draws no dividers.
        dividerPaint.setStrokeWidth((int) dividerWidth);
    }

    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * position is the tab the indicator starts from, and positionOffset is the fraction of the way
     * toward the next tab; onDraw reads both.
     */
    public void onPageScrolled(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // Example: a 48 px tall strip with ratio 0.5 gives 24 px dividers, and separatorTop below
        // is (48 - 24) / 2 = 12, so each divider runs from 12 to 36 px.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightRatio), 1f) * height);
        final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultColorizer;

        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // While scrolling, interpolate the indicator between the current and the next tab
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                final int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // Weighted toward nextColor by positionOffset, so an offset of 0 keeps the
                    // current color.
                    color = blendColors(nextColor, color, positionOffset);
                }

                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation of both edges: with offset 0.25, current edges 0..100 and
                // next edges 100..220, the indicator spans 25..130.
                left = (int) (positionOffset * nextTitle.getLeft() + (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() + (1.0f - positionOffset) * right);
            }

            indicatorPaint.setColor(color);
            canvas.drawRect(left, height - selectedIndicatorThickness, right, height, indicatorPaint);
        }

        // Drawn after the indicator and across the full width, so where the two overlap, the
        // semi-transparent border is painted over the indicator.
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
        int separatorTop = (height - dividerHeightPx) / 2;
        if ((int) dividerWidth > 0) {
            // One divider at the right edge of every tab except the last, so childCount - 1 lines.
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                dividerPaint.setColor(tabColorizer.getDividerColor(i));
                canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                        separatorTop + dividerHeightPx, dividerPaint);
            }
        }
    }

    private static int modulateAlpha(int color, byte alpha) {
        final int acol = alpha;
        final int rcol = Color.red(color);
        final int gcol = Color.green(color);
        final int bcol = Color.blue(color);
        return Color.argb(acol, rcol, gcol, bcol);
    }

    /**
     * Per channel this computes color1 * ratio + color2 * (1 - ratio), truncated; alpha is dropped
     * and the result is opaque. Example: red channels 255 and 0 at ratio 0.25 give 63.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Only the strip can construct this, through the private constructor. Its color arrays must be
     * set and non-empty before any lookup, and positions wrap around the arrays, so with three
     * colors position 4 uses index 1.
     */
    static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        private int[] indicatorColors;
        private int[] dividerColors;

        private SimpleTabColorizer() {}

        @Override
        public final int getIndicatorColor(int position) {
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        void setDividerColors(int... colors) {
            dividerColors = colors;
        }
    }
}
