package com.torrifen.app.foo.bar;

import android.content.Context;
import android.view.ViewGroup;

import com.talratro.trumpet.R;

/**
 * Adapter for leaderboard view pager.
 */
public class LeaderboardPagerAdapter extends PagerListAdapter<BaseLoadingView> {

	/**
	 * Titles are resolved once per adapter. The index equals page position, so only four pages
	 * have titles.
	 */
	final String[] tabTitles = new String[]{
			AppUtils.getString(R.string.leaderboard_friends).toUpperCase(),
			AppUtils.getString(R.string.leaderboard_local).toUpperCase(),
			AppUtils.getString(R.string.leaderboard_national).toUpperCase(),
			AppUtils.getString(R.string.leaderboard_global).toUpperCase(), };

	/**
	 * Creates new instance of adapter
	 * @param context the context for which adapter will be used
	 */
	public LeaderboardPagerAdapter(final Context context) {
		super(context);
	}
	
	@Override
	public BaseLoadingView instantiateItem(final ViewGroup container, final int position) {
		final BaseLoadingView view = items.get(position);
		// Index 0 puts the page first among the container's children. The view itself is returned
		// as the page key.
		container.addView(view, 0);
		return view;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return tabTitles[position];
	}
}
