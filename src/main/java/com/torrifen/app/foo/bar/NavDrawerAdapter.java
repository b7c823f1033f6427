package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.navdrawer.NavDrawerItemView;
import com.torrifen.app.navdrawer.SpecialOfferDrawerItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adapter for navigation views.
 */
@SuppressWarnings("unchecked")
public class NavDrawerAdapter extends BaseViewAdapter<PurchaseItem> {

	/**
	 * isScroll is true only when a special-offer timer finishes, and false for selection and
	 * announcement changes.
	 */
	public interface DataChangeListener {

		/**
		 * Called when data was changed.
		 */
		AtomicInteger dataChanged(boolean isScroll);

	}



	public static interface PendingUpdate extends Runnable {

		boolean isAttached(RecyclerView host);

		int getPosition();
	}

	private final View.OnClickListener clickListener;

	/**
	 * One entry per screen. If two items share a screen, the later one wins the lookup.
	 */
	private final Map<MainScreen, PurchaseItem> itemsByScreen = new HashMap<MainScreen, PurchaseItem>();

	private MainScreen currentScreen = MainScreen.DASHBOARD;

	private final DataChangeListener listener;

	/**
	 * Creates new instance.
	 * @param items the items for drawer
	 * @param clickListener the click listener for the drawer items
	 * @param listener listener for notifications about changes in data
	 */
	public NavDrawerAdapter(
			@NonNull final List<PurchaseItem> items, 
			@NonNull final View.OnClickListener clickListener, 
			@NonNull final DataChangeListener listener) {
		super();
		this.clickListener = clickListener;
		this.listener = listener;
		// Runs the override, so the screen map is filled during construction.
		setItems(items);
	}

	@Override
	public void setItems(List<PurchaseItem> items) {
		itemsByScreen.clear();
		for (final PurchaseItem item : items) {
			itemsByScreen.put(item.getScreen(), item);
		}
		super.setItems(items);
	}
	
	/**
	 * Selects item for associated main-screen. This method will automatically update view.
	 * @param nextScreen the next main screen which was activated. 
	 * @return item associated with <code>nextScreen</code> or <code>null</code> if such doesn't exist.
	 */
	public PurchaseItem select(final MainScreen nextScreen) {
		// Re-selecting the current screen only reasserts its selection and does not call the
		// listener.
		final PurchaseItem curItem = itemsByScreen.get(currentScreen);
		PurchaseItem nextItem = null;
		if (nextScreen == currentScreen) {
			if (curItem != null) {
				curItem.setSelected(true);
				notifyDataSetChanged();
			}
			nextItem = curItem;
		} else {
			if (curItem != null) {
				curItem.setSelected(false);
				notifyDataSetChanged();
			}
			// The new screen becomes current even when it has no item, and in that case null is
			// returned.
			currentScreen = nextScreen;
			nextItem = itemsByScreen.get(currentScreen);
			if (nextItem != null) {
				nextItem.setSelected(true);
				notifyDataSetChanged();
			}
			listener.dataChanged(false);
		}
		return nextItem;
	}

	@Override
	public int getItemViewType(int position) {
		final PurchaseItem item = getItem(position);
		// Dismissable items use view type 0 (special-offer view) and all others use 1.
		// createItemView rejects any other type.
		return item.isDismissable() ? 0 : 1;
	}

	@Override
	public BaseTypedView createItemView(ViewGroup parent, int viewType) {
		BaseTypedView view = null;
		switch (viewType) {
			case 0 :
				SpecialOfferDrawerItemView specialOfferDrawerItemView = new SpecialOfferDrawerItemView(parent.getContext());
				view = specialOfferDrawerItemView;
				specialOfferDrawerItemView.setOnClickListener(this.clickListener);
				specialOfferDrawerItemView.setTimerListener(new TimerTextView.TimerListener() {
					@Override
					public void onTick(TimerTextView v) {

					}

					@Override
					public void onFinish(TimerTextView v) {
						// Offer expiry is reported with isScroll true.
						listener.dataChanged(true);
					}
				});
				break;
			case 1 :
				NavDrawerItemView navDrawerItemView = new NavDrawerItemView(parent.getContext());
				view = navDrawerItemView;
				navDrawerItemView.setOnClickListener(this.clickListener);
				break;
			default: throw new RuntimeException("Unsupported type.");
		}
		return view;
	}

	/**
	 * Updates the announcements item with the given count and notifies the listener.
	 * @param unreadCount count of unread announcements
	 */
	public void markAnnouncementRead(final int unreadCount) {
		// Requires an announcements item, otherwise this throws NullPointerException. Only the
		// listener is told, and the adapter is not notified.
		final PurchaseItem announce = itemsByScreen.get(MainScreen.ANNOUNCEMENTS);
		announce.setQuantity(unreadCount);
		listener.dataChanged(false);
	}

}
