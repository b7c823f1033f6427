/*
 * A compound control made of a SeekBar and two percent labels. The constructor inflates the
 * layout, injects the views and then reads the styled attributes. That order matters because
 * applyStyle may hide labels that must already be injected. setValue fixes the bar's range at 1000
 * steps and writes the given value into the right label. scaleProgress hands a value to
 * Computations.scaleAmount.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.Computations;
import com.torrifen.app.foo.bar.StyleRes;
import com.talratro.trumpet.R;

public class CustomSeekBar extends LinearLayout {

	@InjectView(com.google.android.gms.R.id.seek_bar)	SeekBar			seekBar;
	@InjectView(R.id.percent_left)			TextView		leftLabel;
	@InjectView(R.id.percent_right)			TextView		rightLabel;

	public CustomSeekBar(Context context) {
		this(context, null);
	}

	public CustomSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.view_custom_seek_bar, this);
		ButterKnife.inject(this);
		applyStyle(context, attrs);
	}

	private void applyStyle(final Context context, final AttributeSet attrs) {
		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleRes.Styleable.CUSTOM_SEEK_BAR, 0, 0);

		try {

			// Index 0 of the style array is read with a default of true, so the labels stay
			// visible unless the attribute is explicitly false.
			if (!a.getBoolean(0, true)) {
				leftLabel.setVisibility(GONE);
				rightLabel.setVisibility(GONE);
			}

		}
		finally {
			// Recycling inside finally releases the TypedArray even if reading it throws.
			a.recycle();
		}
	}

	public long scaleProgress(final float value, final int valueScale) {
		// This is float division: a valueScale of 500 yields 0.5f, passed along with the constant
		// 10.
		return Computations.scaleAmount(value, 10, valueScale / 1000.0f);
	}

	public void setValue(final float valueMax) {
		// The max is reset to 1000 on every call; valueMax only feeds the right label.
		seekBar.setMax(1000);
		updateRightLabel(valueMax);
	}

	public void setProgress(final int value) {
		seekBar.setProgress(value);
	}

	public void setSeekListener(final SeekBar.OnSeekBarChangeListener listener) {
		seekBar.setOnSeekBarChangeListener(listener);
	}

	public int getMax() {

		return seekBar.getMax();
	}

	public void updateRightLabel(final float value) {
		rightLabel.setText(AppUtils.formatPercent(value));
	}
}
