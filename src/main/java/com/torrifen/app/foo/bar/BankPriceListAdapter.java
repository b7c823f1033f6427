/*
 * Feeds a RecyclerView with a cash header row followed by bank price offers, on top of
 * BaseViewAdapter's typed rows. populate builds the rows, and getItemViewType turns each row's
 * TYPE into a code. createItemView turns that code back into a TYPE to build the matching view, so
 * the two must stay in step.
 */
package com.torrifen.app.foo.bar;

import android.view.View;
import android.view.ViewGroup;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BankPriceListAdapter extends BaseViewAdapter {

	private View.OnClickListener clickListener;

	/**
	 * BaseViewAdapter.bindHolder reads rows through this method, so every bound row passes through
	 * the BankPrice cast in getPrice.
	 */
	@Override
	public Object getItem(int position) {
		return getPrice(position);
	}

	/**
	 * populate items with BankPrice objects.
     *
	 * @param prices a list of bank values.
	 */
    public void populate(List<BankPrice> prices) {
		// The header is a bare BankPrice that carries only its HEADER_CASH type; it is appended
		// after whatever items already holds, so it lands at position 0 only when items was empty.
		BankPrice headerTitle = new BankPrice();
		items.add(headerTitle.setType(BankPrice.TYPE.HEADER_CASH));

		final List<BankPrice> mappedPrices = new ArrayList<>();

        for (BankPrice bankPrice : prices) {
            if (bankPrice.getBundleName().contains("coin")) {
                bankPrice.setIsSpeccialOfert(PreferenceStore.getBoolean(PreferenceKey.SHOW_SPECIAL_OFFER));
				mappedPrices.add(bankPrice.setType(BankPrice.TYPE.BANK_ITEM));
            }
        }

		/**
		 * Sort the prices by value.
		 */
		Collections.sort(mappedPrices, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
			    return comparePrices((BankPrice)lhs,(BankPrice)rhs);
			}

			// Orders by price ascending, so prices 4.99, 0.99 and 1.99 become 0.99, 1.99, 4.99;
			// equal prices return 0.
			public int comparePrices(BankPrice o1, BankPrice o2){
				if (o1.getPrice() < o2.getPrice()) return -1;
				else if (o1.getPrice() > o2.getPrice()) return 1;
				else return 0;
			}
		});
		/**
		 * Add sorted items.
		 */
		items.addAll(mappedPrices);
		notifyDataSetChanged();
	}

	/**
	 * Retrieve the item at the specified position
	 * @param position the position of requested view
	 * @return specific data item
	 */
	public BankPrice getPrice(int position) {
		return (BankPrice) items.get(position);
	}

	@Override
	public BaseTypedView createItemView(ViewGroup parent, int viewType) {
		BankPrice.TYPE type = BankPrice.TYPE.fromCode(viewType);
		if(type == null)
			throw new IllegalArgumentException("Unsupported code for bank price : "+viewType);
		BaseTypedView typedView = type.createView(parent.getContext());
		// Only views created after setClickListener get the listener.
		if(clickListener != null){
			typedView.setOnClickListener(clickListener);
		}
		return typedView;
	}

	@Override
	public int getItemViewType(int position) {
		return getTypeAt(position).getCode();
	}

	public BankPrice.TYPE getTypeAt(int position){
		return ((BankPrice)items.get(position)).getType();
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
