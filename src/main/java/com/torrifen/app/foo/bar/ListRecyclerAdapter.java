package com.torrifen.app.foo.bar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * getItem here returns a view for a view type, while getItemAt returns the data item at a position.
 */
public abstract class ListRecyclerAdapter<T> extends RecyclerView.Adapter {
	/**
	 * store the objects of the type T;
	 */
	protected final List<T> items = new ArrayList<>();

	public abstract BaseTypedView getItem(int position);

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent,viewType);
	}

	public final ViewHolder createHolder(ViewGroup parent, int viewType){
		// getItem receives the view type, not a position. Subclasses map each type to a new view.
		BaseTypedView view = getItem(viewType) ;
		return new ViewHolder(view);
	}

	/**
	 * Only rows of view type 1 are hidden when their data is null. Other types stay visible and
	 * are given null data.
	 */
	public void bindHolder(ViewHolder holder, int position){
		holder.view.setData(position,getItemAt(position));
        /**
         * Set empty state depended on existing data.
         */
        if(getItemViewType(position) == 1)
		holder.setVisible(getItemAt(position) != null);
	}

	/**
	 * returns the count of items in this adapter
	 */
	@Override
	public int getItemCount(){
		return items.size();
	}

	/**
	 * Replaces items with given source list and updates current view 
	 * @param items the items to set
	 */
	public void setItems(List<T> items) {
		replaceItems(items, true);
	}

	/**
	 * Replaces items with given source list and eventually updates current view
	 * @param items the source list 
	 * @param notify <code>true</code> if view should be notified, <code>false</code> otherwise
	 */
	protected void replaceItems(List<T> items, boolean notify) {
		this.items.clear();
		this.items.addAll(items);
		if (notify) {
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Will remove all the items from the adapter
	 */
	public final void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Retrieve the item at the specified position
	 * @param position the position of requested view
	 * @return specific data item, or <code>null</code> if position is out of range
	 */
	public T getItemAt(int position) {
		// Out-of-range positions give null instead of throwing. bindHolder relies on this to hide
		// empty rows.
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}
	
	public void removeAt(int position) {
		// No notification is sent, so the caller must update the view. Throws for an out-of-range
		// position.
		items.remove(position);
	}

	/**
	 * internal static class to hold the view for the item
	 * @param <T> a type of the view for this item
	 */
	public static class ViewHolder<T extends BaseTypedView> extends RecyclerView.ViewHolder {

        public T view;

		public ViewHolder(View itemView) {
			super(itemView);
            view = (T) itemView;
		}

        public void setVisible(boolean visible){
            if(visible) itemView.setVisibility(View.VISIBLE);
            else itemView.setVisibility(View.GONE);
        }
	}

	/**
	 * Gets list of items which are currently presented by this adapter.
	 * @return the list of items
	 */
	public final List<T> getItems() {
		// Returns the live backing list, so changes made through it are not notified.
		return items;
	}
	
	/**
	 * Removes object from the list  
	 * @param item the item to remove
	 */
	public final void remove(T item) {
		items.remove(item);
	}
	
	/**
	 * Sorts items and updates view with newly sorted items.
	 * @param comparator compare items
	 * @param reverse <code>true</code> to reverse the sorted order
	 */
	@SuppressWarnings("unchecked")
	protected final void sortItems(final Comparator<T> comparator, final boolean reverse) {
		// Reversing after a stable sort also reverses the former order of equal items.
		Collections.sort(items,comparator);
		if(reverse) Collections.reverse(items);
		notifyDataSetChanged();
	}

}
