package com.torrifen.app.foo.bar;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.customviews.CashRefillItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter for BankPrice rows. Every row uses a CashRefillItemView whatever the view type.
 */
public abstract class BankPriceAdapter extends RecyclerView.Adapter {
	/**
	 * store the objects of the type BankPrice;
	 */
	private final List<BankPrice> prices = new ArrayList<>();

	public CashRefillItemView createItemView(ViewGroup parent, int viewType) {
		return new CashRefillItemView(parent.getContext());
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds since onCreateViewHolder only returns PriceHolder.
		bindHolder((PriceHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent,viewType);
	}

	public final PriceHolder createHolder(ViewGroup parent, int viewType){
		final CashRefillItemView view = createItemView(parent,viewType);
		return new PriceHolder(view);
	}

	public final void bindHolder(PriceHolder holder, int position){
		holder.bind(position,getPrice(position));
	}

	/**
	 * returns the count of prices in this adapter
	 */
	@Override
	public int getItemCount(){
		return prices.size();
	}

	/**
	 * Retrieve the item at the specified position
	 * @param position the position of requested view
	 * @return specific data item
	 */
	public BankPrice getPrice(int position) {
		// Throws IndexOutOfBoundsException for positions outside the list.
		return prices.get(position);
	}

	/**
	 * if there were other items will clear them and set the new group. Will automatically call notifyDataSetChanged()
	 * @param prices list of objects to be represented by this adapter
	 */
	public final void setPrices(List<BankPrice> prices) {
		// Replaces rather than appends. A null list throws at addAll after the old prices are
		// already cleared.
		this.prices.clear();
		this.prices.addAll(prices);
		notifyDataSetChanged();
	}

	/**
	 * internal static class to hold the view for the price
	 */
	public static class PriceHolder extends RecyclerView.ViewHolder {

		public PriceHolder(CashRefillItemView itemView) {
			super(itemView);
		}

		public void bind(int position, BankPrice item){
			((CashRefillItemView)itemView).setData(position,item);
		}
	}

}
