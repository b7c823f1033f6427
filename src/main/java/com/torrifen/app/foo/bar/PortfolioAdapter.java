/*
 * Shows PropertyItem rows in a header-less TimedRecyclerAdapter, so building one also starts the
 * tick timer. setItems swaps in the data without notifying and then applies sort code 4, whose
 * sortItems call does the one refresh. A click on a row opens a details screen, and filterByVenue
 * searches a caller-supplied list.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.customviews.PortfolioItemView;
import com.talratro.trumpet.R;

import java.util.ArrayList;
import java.util.List;

public class PortfolioAdapter extends TimedRecyclerAdapter<PropertyItem> {

    private final Context context;

    public PortfolioAdapter(Context context) {
        super(false);
        this.context = context;
    }

    @Override
    public void setItems(List<PropertyItem> items) {
        // Notify is false because sortBy(4) notifies after sorting, so the view refreshes once,
        // with rows already ordered.
        super.replaceItems(items, false);
        sortBy(4);
    }

    @Override
    public BaseTypedView createItemView() {
        PortfolioItemView portfolioItemView = new PortfolioItemView(context, true);
        portfolioItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped property comes from the view's position_tag; context is cast to
                // Activity, so the adapter must be built with one.
                if(!((PortfolioItemView)v).isUnderConstruction()) {
                    Intent portfolioDetails = IntentFactory.createPortfolioDetailsIntent(context, (PropertyItem) v.getTag(R.string.position_tag));
                    ((Activity) context).startActivityForResult(portfolioDetails, 22);
                }
            }
        });
        return portfolioItemView;
    }

    @Override
    public BaseTypedView createFooterView() {
        // Not reached: hasHeader is false, so getItemViewType never returns type 2.
        return null;
    }

    /**
     * Matches venue names case-insensitively against the given list, not the adapter's items, and
     * leaves the adapter unchanged.
     */
    public List<PropertyItem> filterByVenue(String term, List<PropertyItem> items) {
        List<PropertyItem> found = new ArrayList<>();
        String lowerTerm = term.toLowerCase();
        for(PropertyItem item : items){
            if(item.getVenue().getName().toLowerCase().contains(lowerTerm)){
                found.add(item);
            }
        }
        return found;
    }

    public void sortBy(int type) {
        // Each comparator has a pair of codes: even codes pass reverse=true and odd ones keep the
        // comparator's order. Any other code leaves items untouched and sends no notify.
        switch (type){
            case 4:
                sortItems(PropertyItem.purchaseDateComparator, true);
            break;

            case 5:
                sortItems(PropertyItem.purchaseDateComparator, false);
            break;

            case 6:
                sortItems(PropertyItem.currentValuationComparator, true);
            break;

            case 7:
                sortItems(PropertyItem.currentValuationComparator, false);
            break;

            case 8:
                sortItems(PropertyItem.shareholdingComparator, true);
            break;

            case 9:
                sortItems(PropertyItem.shareholdingComparator, false);
            break;

            case 10:
                sortItems(PropertyItem.totalEarinsComparator, true);
            break;

            case 11:
                sortItems(PropertyItem.totalEarinsComparator, false);
            break;

        }
    }
}
