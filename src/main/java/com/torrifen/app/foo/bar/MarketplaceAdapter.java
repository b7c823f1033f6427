package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.customviews.MarketplaceItemView;
import com.torrifen.app.customviews.TimerTextView;
import com.talratro.trumpet.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter for marketplace list view.
 */
public class MarketplaceAdapter extends HeaderRecyclerAdapter<MarketplaceItem> {

	private final Context context;

	/**
	 * Unfiltered set of shown items. Filters narrow items, and resetFilter restores from this
	 * list.
	 */
	private List<MarketplaceItem> allItems;

	private final Handler handler = new Handler();

	private Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			// An exception during notification is logged and dropped instead of propagating out of
			// the handler.
			try {
				notifyDataSetChanged();
			} catch (Exception e) {
				Log.e("recycler", "Exception at notifyDataSetChanged");
			}
		}
	};

	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each item view carries its MarketplaceItem as a tag under R.string.position_tag. The
			// result returns with request code 44.
			final MarketplaceItem selected = (MarketplaceItem) v.getTag(R.string.position_tag);
			((Activity) context).startActivityForResult(IntentFactory.createMarketplaceDetailsIntent(context, selected), 44);
		}
	};

	private final TimerTextView.TimerListener timerListener = new TimerTextView.TimerListener() {
		@Override
		public void onTick(TimerTextView v) {
			//ignore
		}

		@Override
		public void onFinish(TimerTextView v) {
			final MarketplaceItem item = (MarketplaceItem) v.getTag(R.string.position_tag);
			// An ended auction is always dropped from the unfiltered list, and from the shown list
			// only if it is shown.
			allItems.remove(item);
			if (items.contains(item)){
				remove(item);
				// Posted rather than run, so the notification happens after the timer callback
				// returns.
				handler.post(refreshTask);
			}
		}
	};

	@Override
	public BaseTypedView createItemView() {
		final MarketplaceItemView itemView = new MarketplaceItemView(context);
		itemView.setOnClickListener(clickListener);
		itemView.setTimerListener(timerListener);
		return itemView;
	}

	public List<MarketplaceItem> filterByVenue(String term) {
		final List<MarketplaceItem> found = new ArrayList<>();
		// Case-insensitive substring match on venue name over all items, not only filtered ones.
		// An empty term matches everything.
		final String lowerTerm = term.toLowerCase();
		for (final MarketplaceItem item : allItems) {
			if (item.getVenue().getName().toLowerCase().contains(lowerTerm)) {
				found.add(item);
			}
		}
		return found;
	}

	/**
	 * Creates new instance of adapter
	 * @param context the context for which adapter will be used.
	 */
	public MarketplaceAdapter(final Context context) {
		// No header row, so positions map directly to items.
		super(false);
		this.context = context;
		this.allItems = new ArrayList<>();
	}

	@Override
	public BaseTypedView createFooterView() {
		return null;
	}

	@Override
	public void setItems(List<MarketplaceItem> items) {
		replaceItems(items, true);
	}

	@Override
	public void replaceItems(List<MarketplaceItem> items, boolean notify) {
		//NOTE remove all olds from data source
		final long now = System.currentTimeMillis();
		// Walks backwards so a removal does not shift indices still to be checked. The caller's
		// list is changed in place, and an end time equal to now counts as ended.
		for (int i=items.size()-1; i>=0; i--) {
			final MarketplaceItem each = items.get(i);
			if (each.getTimeEnd() <= now) 
				items.remove(i);
		}
		
		super.replaceItems(items, notify);
		
		this.allItems.clear();
		// Refreshed after the shown list, so both hold the same non-ended items.
		this.allItems.addAll(0, items);
	}

	/**
	 * Replaces the shown items without touching the unfiltered list.
	 * @param properties  the new list of items.
     */
	public void replaceItems(List<MarketplaceItem> properties) {
		//NOTE remove all olds from data source
		long now = System.currentTimeMillis();
		// Same removal of ended items, but allItems is left as it was, so resetFilter brings back
		// the earlier set.
		for (int i=properties.size()-1; i>=0; i--) {
			if (properties.get(i).getTimeEnd() <= now) properties.remove(i);
		}
		items.clear();
		items.addAll(0, properties);
		notifyDataSetChanged();
	}

	/**
	 * Apply filter given by action and data
	 * @param computations key for computing auction value
	 * @param action action key for filter
	 * @param data additional data
	 */
	@SuppressWarnings("unchecked")
	public void applyFilter(final Computations computations, final int action, final Object data) {
		// Codes 1 and 3 give reversed bid and time order, 2 and 4 plain order; 5 is plain date
		// order, 6 reversed. 7 and 8 filter, and any other code changes nothing.
		switch (action) {
			case 1 : 
				sortItems(MarketplaceItem.bidComparator, true); 
				break;
			case 2 : 
				sortItems(MarketplaceItem.bidComparator, false); 
				break;
			case 3 : 
				sortItems(new TimeComparator(computations), true); 
				break;
			case 4 : 
				sortItems(new TimeComparator(computations), false); 
				break;
			case 5 : 
				sortItems(MarketplaceItem.dateComparator, false); 
				break;
			case 6 : 
				sortItems(MarketplaceItem.dateComparator, true); 
				break;
			case 7 :
				filterByCategory((String) data);
				break;
			case 8 :
				filterByCountry((ArrayList<String>) data);
				break;
		}
		
		// Whatever is shown after the action becomes the new unfiltered set, so resetFilter
		// returns to this state.
		allItems.clear();
		allItems.addAll(0, items);
	}

	/**
	 * Filter result on categoryId check
	 * 
	 * @param categoryId category ID to filter by
	 */
	private void filterByCategory(final String categoryId){
		if(null != categoryId){
			for (int i=items.size()-1; i>=0; i--){
				// Null entries and venues without a category are removed. A null categoryId leaves
				// the list untouched.
				if(items.get(i) == null || items.get(i).getVenue().getCategory() == null || !items.get(i).getVenue().getCategory().getCategoryId().equals(categoryId)){
					items.remove(i);
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Filter result by an array of countries
	 * @param countryList countries to search
	 */
	private void filterByCountry(final ArrayList<String> countryList){
		// A null or empty country list filters nothing. Otherwise items with no country are always
		// removed.
		if(null != countryList && countryList.size() > 0){
			for (int i=items.size()-1; i>=0; i--){
				if(items.get(i) == null || items.get(i).getVenue().getAddress().getCountry() == null){
					items.remove(i);
				} else {
					boolean found = false;
					for (int j=0; j<countryList.size(); j++){
						if(items.get(i).getVenue().getAddress().getCountry().equals(countryList.get(j))){
							found = true;
							break;
						}
					}
					if(!found)
						items.remove(i);
				}
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Restores adapter to unfiltered state.
	 */
	public void resetFilter() {
		items.clear();
		items.addAll(0, allItems);
		notifyDataSetChanged();
	}

	/**
	 * Is marked items is empty
	 *
	 * @return true if items are empty otherwise false
	 *
     */
	public boolean isEmpty(){
		return items.size() == 0;
	}

    /**
     * Compares two items by time key
     */
    final static class TimeComparator implements Comparator {

        private final Computations timeKey;

        /**
         * Creates new instance of comparator.
         *
         * @param timeKey key for comparision
         */
        TimeComparator(final Computations timeKey) {
            this.timeKey = timeKey;
        }

        /**
         * Compares two marketplace items.
         *
         * @param lhs one item
         * @param rhs other item
         * @return    a negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second.
         */

		@Override
		public int compare(Object lhs, Object rhs) {
			return compareItems((MarketplaceItem)lhs,(MarketplaceItem)rhs);
		}

		public int compareItems(final MarketplaceItem lhs, final MarketplaceItem rhs) {
            final Long lValue = timeKey.getAuctionValue(lhs);
            final Long rValue = timeKey.getAuctionValue(rhs);
            // Ascending by the Long from getAuctionValue. A null value makes compareTo throw.
            return lValue.compareTo(rValue);
        }

    }
}
