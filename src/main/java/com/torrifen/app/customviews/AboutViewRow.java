/*
 * A row with an icon, a caption and a like-button slot, inflated into itself and bound with
 * ButterKnife. The attribute constructor fills the icon and caption from XML. refreshLikeButton
 * turns the row into a Facebook page like button, and setCaption sets the text when the row is
 * built in code.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.design.R;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.share.widget.LikeView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.StyleRes;

public class AboutViewRow extends LinearLayout {

	@InjectView(R.id.image) ImageView image;
	@InjectView(R.id.text) TextView text;

	@InjectView(com.talratro.trumpet.R.id.button_like) ViewGroup likeView;

	public AboutViewRow(Context context) {
		super(context);
		initView(context);
	}

	public AboutViewRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

		// image and text exist only after initView, so this read must come after it; recycle in
		// finally releases the TypedArray even if a getter throws.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleRes.Styleable.ABOUT_VIEW_ROW, 0, 0);
		try {
			// index 1: caption, index 0: icon
			String title = a.getString(1);
			text.setText(AppUtils.capitalizeWords(title));

			Drawable drawable = a.getDrawable(0);
			image.setImageDrawable(drawable);
		} finally {
			a.recycle();
		}
	}

	private void initView(Context context) {
		inflate(context, com.talratro.trumpet.R.layout.about_view_row, this);

		ButterKnife.inject(this);
	}

	public void refreshLikeButton() {
		// When the bound view is not a LikeView, the page setup is skipped, but the view is still
		// shown and the icon hidden below.
		if (likeView instanceof LikeView) {
			String pageId = AppUtils.getString(com.talratro.trumpet.R.string.landlord_like_object);
			LikeView likeView = (LikeView) AboutViewRow.this.likeView;
			likeView.setObjectIdAndType(
					pageId,
					LikeView.ObjectType.PAGE
			);
			likeView.setLikeViewStyle(LikeView.Style.BUTTON);
		}
		likeView.setVisibility(VISIBLE);
		image.setVisibility(GONE);
	}

	public void setCaption(CharSequence caption) {
		text.setText(caption);
		text.setVisibility(VISIBLE);
	}

}
