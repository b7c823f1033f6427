/*
 * Base for list item views: inflates contentView into itself, binds with ButterKnife, calls
 * afterInflate, then receives items through setData.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

public abstract class BaseTypedView<T> extends InjectableLayout {

	public BaseTypedView(Context context) {
		this(context, null);
	}

	public BaseTypedView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseTypedView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// contentView runs inside the constructor chain, before subclass field initializers, so it
		// must return a constant rather than read instance fields.
		inflate(context, contentView(), this);
		ButterKnife.inject(this);
		afterInflate();
	}

	protected void afterInflate() {
	}

	abstract public void setData(int position, T data);

	abstract protected int contentView();

	public final int color(int colorRes) {
		return getContext().getResources().getColor(colorRes);
	}

}
