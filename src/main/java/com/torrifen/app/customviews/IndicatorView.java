/*
 * A horizontal, centred row of indicator dots. The constructor adds four dots and highlights the
 * first. setSelectedIndex paints the dot at the given index green and every other dot white, so an
 * out-of-range index leaves all of them white. Each dot is an inner View with its own Paint; it
 * measures itself at a fixed size, draws a circle and redraws whenever setColor changes it.
 * addIndicator appends each dot to both the list and the layout, keeping their positions aligned.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.torrifen.app.foo.bar.AppUtils;
import com.talratro.trumpet.R;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {

	List<IndicatorDot>	indicators;

	public IndicatorView(Context context) {
		this(context, null);
	}

	public IndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndicatorView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// The list must exist before addIndicator runs in the loop below.
		indicators = new ArrayList<>();

		for (int i = 0; i < 4; i++) {
			addIndicator();
		}

		// This replaces the gray starting colour that each dot sets in its own constructor.
		setSelectedIndex(0);

	}

	public void setSelectedIndex(final int index) {
		for (int i = 0; i < indicators.size(); i++) {

			if (i == index) {
				indicators.get(i).setColor(getResources().getColor(R.color.background_green));
			}
			else {
				indicators.get(i).setColor(getResources().getColor(R.color.background_white));
			}
		}
	}

	public void addIndicator() {
		IndicatorDot dot = new IndicatorDot(getContext());

		indicators.add(dot);

		addView(dot);
	}


	class IndicatorDot extends View {
		/**
		 * Each dot owns its own Paint, so recolouring one dot never affects the others.
		 */
		Paint	paint = new Paint();

		public IndicatorDot(Context context) {
			this(context, null);
		}

		public IndicatorDot(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public IndicatorDot(final Context context, final AttributeSet attrs, final int defStyle) {
			super(context, attrs, defStyle);
			paint.setColor(getContext().getResources().getColor(R.color.background_gray));
			paint.setAntiAlias(true);
		}

		public void setColor(int color) {
			paint.setColor(color);
			invalidate();
		}

		@Override
		protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
			// The width is 16 + 8 + 6 = 30 dp and the height is 16 dp. The circle uses the left 16
			// dp, and the other 14 dp separate neighbouring dots.
			setMeasuredDimension(AppUtils.dpToPx(16 + 8 + 6), AppUtils.dpToPx(16));
		}

		@Override
		protected void onDraw(final Canvas canvas) {
			// The centre and the radius are both half of 16 dp, so the circle fills the height and
			// touches the left edge.
			canvas.drawCircle(AppUtils.dpToPx(16) / 2, AppUtils.dpToPx(16) / 2, AppUtils.dpToPx(16) / 2, paint);
		}
	}
}
