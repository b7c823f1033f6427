package com.torrifen.app.foo.bar;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a list of T. Every holder is an ItemHolder wrapping the BaseTypedView from
 * createItemView, so subclasses only supply views.
 */
public abstract class BaseViewAdapter <T> extends RecyclerView.Adapter{
	/**
	 * store the objects of the type T;
	 */
	protected final List<T> items = new ArrayList<>();

	public abstract BaseTypedView createItemView(ViewGroup parent, int viewType);

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns ItemHolder instances.
		bindHolder((ItemHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent,viewType);
	}

	public final ItemHolder createHolder(ViewGroup parent, int viewType){
		final BaseTypedView view = createItemView(parent, viewType);
		return new ItemHolder(view);
	}

	public final void bindHolder(ItemHolder holder, int position){
		// getItem throws IndexOutOfBoundsException for a position outside the list.
		holder.bind(position,getItem(position));
	}

	/**
	 * returns the count of items in this adapter
	 */
	@Override
	public int getItemCount(){
		return items.size();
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
	 * @return specific data item
	 */
	public T getItem(int position) {
		return items.get(position);
	}

	/**
	 * if there were other items will clear them and set the new group. Will automatically call notifyDataSetChanged()
	 * @param items list of objects to be represented by this adapter
	 */
	public void setItems(List<T> items) {
		// The given list is copied in, so later changes to the caller's list are not shown until
		// setItems is called again.
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * internal static class to hold the view for the item
	 * @param <V> a type of the view for this item
	 */
	public static class ItemHolder<V extends BaseTypedView> extends RecyclerView.ViewHolder {

		public ItemHolder(V itemView) {
			super(itemView);
		}

		public void bind(int position, Object item){
			((V)itemView).setData(position,item);
		}
	}

}
