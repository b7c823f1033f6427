package com.torrifen.app.foo.bar;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Adapter based on list of items.
 * @param <T> the type of item
 */
public abstract class PagerListAdapter<T> extends PagerAdapter {
	
	private final Context context;
	
	final List<T> items = new ArrayList<T>();
	
	/**
	 * Creates new instance of adapter
	 * @param context the context for which adapter will be used
	 * @param items the initial list of items for adapter
	 */
	public PagerListAdapter(final Context context, final List<T> items) {
		this.context = context;
		// setItems is overridable, and an override runs here before the subclass's own fields are
		// assigned.
		setItems(items);
	}
	
	/**
	 * Creates new instance of adapter
	 * @param context the context for which adapter will be used
	 */
	public PagerListAdapter(final Context context) {
		// Starts with no pages. An immutable empty list is acceptable because its contents are
		// copied.
		this(context, Collections.<T>emptyList());
	}
	
	/** 
	 * Adds a single item to adapter
	 * @param item the item to add
	 */
	public void add(final T item) {
		items.add(item);
		notifyDataSetChanged();
	}
	
	/** 
	 * Sets all items for adapter
	 * @param items the items to set
	 */
	public void setItems(final Collection<T> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	/**
     * Return the item associated with the specified position.
     * 
     * @param position Position index within the adapter's data set
     * @return Item associated with the specified position.
     */
	public T getItem(final int position) {
		return items.get(position);
	}
	
	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		// The object kept for each page is its view, so it can be removed from the container
		// directly.
		container.removeView((View) object);
	}
	
	@Override
	public void finishUpdate(final ViewGroup container) {
		// left empty
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		// Relies on instantiateItem returning the page view itself as the page key.
		return view == object;
	}
	
	@Override
	public void restoreState(final Parcelable state, final ClassLoader loader) {
		// left empty
	}
	
	@Override
	public Parcelable saveState() {
		// Returning null saves no adapter state, and restoreState ignores whatever it is given.
		return null;
	}
	
	@Override
	public void startUpdate(final ViewGroup container) {
		// left empty
	}
	
}
