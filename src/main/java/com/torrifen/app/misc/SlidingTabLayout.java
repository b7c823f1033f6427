/*
 * Shows a horizontally scrolling row of tabs that stays in step with a ViewPager. setViewPager
 * empties the tab strip, installs an InternalPageChangeListener on the pager and builds one tab
 * per adapter page. Clicking a tab moves the pager to that tab's index. As the pager scrolls, the
 * listener passes the position and offset to the strip and scrolls this view so the current tab
 * sits near the left edge, then forwards each event to pageChangeListener when one is set.
 * setDistributeEvenly only affects tabs built by a later setViewPager call, because
 * populateTabStrip reads the flag while building.
 */
package com.torrifen.app.misc;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrifen.app.foo.bar.SlidingTabStrip;
import com.talratro.trumpet.R;

/**
 * SlidingTabLayout - a special widget that aligns viewPager widget
 */
public class SlidingTabLayout extends HorizontalScrollView {

	/**
	 * Supplies a colour for each tab position to the strip; the colorizer installed in
	 * initTabStrip returns the same highlight colour for every position.
	 */
	public interface TabColorizer {

		int getIndicatorColor(int position);

		int getDividerColor(int position);

	}

	/**
	 * One instance is shared by all tabs. It finds the clicked view's index among the strip's
	 * children by identity, so tab order must match adapter page order; a view that is not in the
	 * strip is ignored.
	 */
	private class TabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			for (int i = 0; i < tabStrip.getChildCount(); i++) {
				if (view == tabStrip.getChildAt(i)) {
					viewPager.setCurrentItem(i);
					return;
				}
			}
		}
	}

	/* Setup the tab style here */
	protected TextView createDefaultTabView(Context context) {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setLayoutParams(
				new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// On Honeycomb or newer, use the theme's selectableItemBackground
			// so that the View has a pressed state
			TypedValue outValue = new TypedValue();
			getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
					outValue, true);
			textView.setBackgroundResource(outValue.resourceId);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// On ICS or newer, enable all-caps
			textView.setAllCaps(true);
		}

		// The padding is 16dp converted to pixels, for example 32px on every side at density 2.0.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding, padding, padding);

		return textView;
	}

	/**
	 * Keeps the state from the last onPageScrollStateChanged call so that onPageSelected can tell
	 * a settled selection from one reached during a drag.
	 */
	private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {
		private int scrollState;

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			int tabCount = tabStrip.getChildCount();
			// Drops events for pages that have no tab, for example when no tabs have been built
			// yet.
			if (tabCount == 0 || position < 0 || position >= tabCount) {
				return;
			}

			tabStrip.onPageScrolled(position, positionOffset);

			View selectedTitle = tabStrip.getChildAt(position);
			// Scrolls part of the way into the current tab: an offset of 0.5 on a 200px-wide tab
			// adds 100px, so the strip follows the drag.
			int extraOffset = (selectedTitle != null)
					? (int) (positionOffset * selectedTitle.getWidth())
					: 0;

			scrollToTab(position, extraOffset);

			if (pageChangeListener != null) {
				pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			scrollState = state;

			if (pageChangeListener != null) {
				pageChangeListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Snaps only when no drag or settle is in progress. During a drag, onPageScrolled
			// already moves the strip, so snapping here as well would make it jump.
			if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
				tabStrip.onPageScrolled(position, 0f);
				scrollToTab(position, 0);
			}

			if (pageChangeListener != null) {
				pageChangeListener.onPageSelected(position);
			}
		}
	}

	/**
	 * Nothing in this class assigns these two ids, so they stay 0 and populateTabStrip always
	 * builds the default tab view.
	 */
	private int tabViewLayoutId;
	private int tabViewTextId;
	private boolean distributeEvenly;

	private ViewPager.OnPageChangeListener pageChangeListener;

	private final SlidingTabStrip tabStrip;

	private ViewPager viewPager;

	/**
	 * The left margin kept when scrolling to a tab: 24dp in pixels, for example 48px at density
	 * 2.0.
	 */
	private int tabStripOffset;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Disable the Scroll Bar
		setHorizontalScrollBarEnabled(false);
		// Make sure that the Tab Strips fills this View
		setFillViewport(true);

		float density = getResources().getDisplayMetrics().density;
		tabStripOffset = (int) (24 * density);

		// The strip is this scroll view's only child. It is created here so that it exists before
		// any pager is attached.
		tabStrip = new SlidingTabStrip(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		initTabStrip();
	}

	private void initTabStrip() {
		// Tabs share the width equally unless setDistributeEvenly(false) is called before
		// setViewPager.
		setDistributeEvenly(true);

		setCustomTabColorizer(new TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				return getResources().getColor(R.color.sliding_tab_highlight);
			}

			@Override
			public int getDividerColor(int position) {
				return getResources().getColor(R.color.sliding_tab_highlight);
			}
		});
	}

	/**
	 * Set the custom {@link TabColorizer} to be used.
	 */
	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		tabStrip.setCustomTabColorizer(tabColorizer);
	}

	/**
	 * Sets whether the {@link android.widget.LinearLayout} representing
	 * the tab strip has
	 * its children laid out to be evenly distributed.
	 */
	public void setDistributeEvenly(boolean distributeEvenly) {
		this.distributeEvenly = distributeEvenly;
	}

	public void setViewPager(ViewPager viewPager) {
		// The strip is emptied on every call, so passing null leaves no tabs.
		// setOnPageChangeListener replaces any listener already set on the pager.
		tabStrip.removeAllViews();

		this.viewPager = viewPager;
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(new InternalPageChangeListener());
			populateTabStrip();
		}
	}

	private void populateTabStrip() {
		// The pager must already have an adapter. Tabs are built only here, so a later change in
		// the adapter's page count needs another setViewPager call.
		final PagerAdapter adapter = viewPager.getAdapter();
		final OnClickListener tabClickListener = new TabClickListener();

		for (int i = 0; i < adapter.getCount(); i++) {
			View tabView = null;
			TextView tabTitleView = null;

			if (tabViewLayoutId != 0) {
				// If there is a custom tab view layout id set, try and inflate it
				tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
				tabTitleView = (TextView) tabView.findViewById(tabViewTextId);
			}

			// Falls back to the default tab when no custom layout was inflated.
			if (tabView == null) {
				tabView = createDefaultTabView(getContext());
			}
			// A tab that is itself a TextView becomes its own title and gets white text; a title
			// found inside a custom layout keeps its own colour.
			if (tabTitleView == null && TextView.class.isInstance(tabView)) {
				tabTitleView = (TextView) tabView;
				tabTitleView.setTextColor(getResources().getColor(R.color.text_white));
			}

			if (distributeEvenly) {
				// Width 0 with weight 1 splits the strip's width equally, so four tabs on a 400px
				// strip get 100px each. The cast relies on LinearLayout params, which
				// createDefaultTabView sets.
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
				lp.width = 0;
				lp.weight = 1;
			}

			tabTitleView.setText(adapter.getPageTitle(i));
			tabView.setOnClickListener(tabClickListener);

			tabStrip.addView(tabView);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (viewPager != null) {
			// On reattachment, restores the scroll to the pager's current page with no partial
			// offset.
			scrollToTab(viewPager.getCurrentItem(), 0);
		}
	}

	private void scrollToTab(int tabIndex, int positionOffset) {
		final int tabStripChildCount = tabStrip.getChildCount();
		if (tabStripChildCount == 0
				|| tabIndex < 0 || tabIndex >= tabStripChildCount) {
			return;
		}

		View selectedChild = tabStrip.getChildAt(tabIndex);
		if (selectedChild != null) {
			// The target is the tab's left edge plus the drag offset, minus tabStripOffset so the
			// previous tab stays partly visible. For a tab at 300px with offset 50 and a 48px
			// margin, the target is 302. The first tab at rest is not pulled back.
			int targetScrollX = selectedChild.getLeft() + positionOffset;

			if (tabIndex > 0 || positionOffset > 0) {
				// If we're not at the first child and are mid-scroll, make sure we obey the offset
				targetScrollX -= tabStripOffset;
			}

			scrollTo(targetScrollX, 0);
		}
	}
}
