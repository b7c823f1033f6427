/*
 * Supplies row views for a recycler list of activity models and narrows such a list by a numeric
 * filter position. Position 0 keeps everything, 1 keeps property buys and sells, 2 keeps bought
 * items, and any other position gives an empty list. The two private collectors copy matching
 * models into a new list, and getItem builds each row view from the stored context.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;

import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.customviews.ActivityItemView;

import java.util.ArrayList;
import java.util.List;

public class ActivityFeedAdapter extends ListRecyclerAdapter<ActivityModel> {

    /**
     * Context used to build every row view in getItem.
     */
    private final Context context;

    public ActivityFeedAdapter (Context context) {
        this.context = context;
    }

    /**
     * Position 0 returns the caller's own list object, not a copy, so changes to the result also
     * change the input. Positions 1 and 2 return new lists that keep the input order. Each model's
     * kind must be non-null, because equals is called on it.
     */
    public List<ActivityModel> filterActivities (int position, List<ActivityModel> list) {
        // filter array based on current filter selected
        switch (position) {
            case 0:
                return list;

            case 1:
                List<ActivityModel> propertyArray = new ArrayList<>();
                propertyArray.clear();
                collectPropertyItems(list, propertyArray);
                list = propertyArray;
                break;

            case 2:
                List<ActivityModel> buyItemsArray = new ArrayList<>();
                buyItemsArray.clear();
                collectBoughtItems(list, buyItemsArray);
                list = buyItemsArray;
                break;

            default:
                list = new ArrayList<>();
                break;
        }

        return list;
    }

    private void collectBoughtItems(List<ActivityModel> list, List<ActivityModel> buyItemsArray) {
        for (ActivityModel activityModel : list) {
            if (activityModel.getKind().equals("boughtItem")) {
                buyItemsArray.add(activityModel);
            }
        }
    }

    /**
     * Keeps models whose kind is exactly buyProperty or sellProperty; the match is case-sensitive.
     */
    private void collectPropertyItems(List<ActivityModel> list, List<ActivityModel> propertyArray) {
        for (ActivityModel activityModel : list) {
            String modelString = activityModel.getKind();
            if (modelString.equals("buyProperty") || modelString.equals("sellProperty")) {
                propertyArray.add(activityModel);
            }
        }
    }

    @Override
    public BaseTypedView getItem(int position) {
        // Builds a new view on every call, and the position does not change which view is made.
        return new ActivityItemView(context);
    }
}
