/*
 * Loads and shows marketplace items for the marketplace screen, and handles the sort headers that
 * reorder or filter them. At construction it reads the bundled "countries" asset into two maps:
 * one from each country code to its group, one from each group to its codes. loadItems starts a
 * fetch with this presenter as the Retrofit callback, and success or failure updates the view.
 * Bid, time and valuation sorts post numbered CodePayload events, and the category and country
 * filters first ask for a choice in a dialog. Resetting any header shows the items in fetched
 * order again and re-posts the current search query.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.adapters.MarketplaceCategoryAdapter;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.mainviews.MarketplaceView;
import com.talratro.trumpet.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MarketplacePresenter extends ViewPresenter<MarketplaceView> implements Callback {

    /**
     * The single list that handleItems refills on each fetch; getItems and showItems hand this
     * same instance out, so the view sees it change in place.
     */
    private final List<MarketplaceItem> items = new ArrayList<>();

    /**
     * Country code to group name, from the first and second field of each asset line; a code with
     * no group maps to itself.
     */
    private HashMap<String, String> countryToGroup = new HashMap<String, String>();
    /**
     * Group name to every code that maps to it, so choosing a group in the country dialog selects
     * all of its codes.
     */
    private HashMap<String, ArrayList<String>> groupToCountries = new HashMap<String, ArrayList<String>>();
    /**
     * Holds a category id String after a category choice, or an ArrayList of country codes after a
     * country choice; stays null until a choice is made.
     */
    private Object selection;
    /**
     * Looked up from the activity on first use and cached for applySearchQuery.
     */
    private SearchView searchView;

    public MarketplacePresenter(MarketplaceView view) {
        super(view);


        //load the country abbreviations and group names
        InputStream stream = null;
        try {
            // If the asset cannot be opened or read, the IOException is only printed and the maps
            // stay empty or partly filled; the country filter then falls back to the raw codes of
            // the items.
            stream = AppController.getInstance().getAssets().open("countries");
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            for(String line = reader.readLine(); line != null; line = reader.readLine()) {
                // A line such as "A,B" maps A to group B and adds A to B's list. A line "A" or
                // "A," maps A to itself.
                String[] parts = line.split(",");
                if(parts.length > 0) {
                    String mapToUse = parts[0];
                    String normalized = parts[0];
                    if(parts.length > 1 && parts[1].length() > 0) {
                        mapToUse = parts[1];
                    }

                    countryToGroup.put(normalized, mapToUse);

                    ArrayList<String> list = groupToCountries.get(mapToUse);
                    // A missing entry gets a fresh list, and the put below stores it. An existing
                    // list is appended to in place.
                    if(list == null || list.size() == 0) {
                        list = new ArrayList<>();
                    }
                    list.add(normalized);
                    groupToCountries.put(mapToUse, list);
                }
            }
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
        }
        finally {
            // The stream is closed in finally so it is released on both the success and the
            // failure path; the reader around it is not closed separately.
            try {
                if(stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public List<MarketplaceItem> getItems() {
        return items;
    }

    //region Loading

    public boolean reload() {
        return loadItems(true);
    }

    /**
     * Returns false without touching the view when isDetached() is true. Otherwise the result
     * arrives later in success or failure. runLoader chooses whether the loading indicator is
     * shown, and reload always passes true.
     */
    public boolean loadItems(boolean runLoader) {
        if (isDetached()) {
            return false;
        }

        if (runLoader) {
            view.showLoading();
        }
        view.hideEmptyView();
        // This presenter is the Retrofit callback, so the reply comes back through success or
        // failure below.
        activityApi.fetchMarketplaceItems(this);
        return true;
    }

    /*
     * (non-Javadoc)
     * @see retrofit.Callback#success(java.lang.Object, retrofit.client.Response)
     */
    @Override
    public void success(Object arg0, Response arg1) {
        // The raw Callback hands over an Object, and it is cast unchecked to the item list. A body
        // of another type fails when the list is read in handleItems, not here.
        handleItems((List<MarketplaceItem>) arg0, arg1);
    }

    public final void handleItems(List<MarketplaceItem> models, Response response) {
        // A reply that arrives after detach is dropped, and items keeps its previous contents.
        if (isDetached()) return;

        // Cleared before refilling so a reload replaces the list instead of adding to it. A null
        // model list leaves items empty, and the empty view is shown.
        items.clear();
        if (models != null) items.addAll(models);

        for (MarketplaceItem item: items) {
            // Runs once for each item on every load, before the list reaches the view.
            item.setTimeEnd();
        }

        view.hideLoading();
        view.setRefreshing(false);

        if (items.isEmpty()) {
            view.showEmptyView();
        }
        else {
            // The active sort is reapplied only when there is something to show.
            view.showItems(items);
            view.reapplyActiveSort();
        }
    }

    /*
	 * (non-Javadoc)
	 * @see retrofit.Callback#failure(retrofit.RetrofitError)
	 */
    @Override
    public final void failure(RetrofitError error) {
        // Stops both the full-screen loader and pull-to-refresh before reporting the error, so
        // neither stays spinning.
        if (isDetached()) return;

        view.hideLoading();
        view.setRefreshing(false);
        showError(error);
    }

    //endregion

    //region Sorting

    public void onSortClicked(View v) {

        // The header's tag must hold an integer string, or parsing throws NumberFormatException.
        // The value is the state to apply now.
        int state = Integer.valueOf(v.getTag().toString());
        boolean isTwoState = ((v.getId() == R.id.marketplace_sort_category) ||
                (v.getId() == R.id.marketplace_sort_country));
        // For the category and country headers, state 0 opens a dialog, and the dialog's own
        // callback highlights the header with 1 once a choice is made. A nonzero state resets the
        // filter, and the header is highlighted back to 0 here.
        if(isTwoState) {
            applySort(v.getId(), state);
            if(state == 0) {
                state++;
            } else {
                state = 0;
                view.highlightSortHeader(v.getId(), state);
            }
        } else {
            applySort(v.getId(), state);
            // Three-state headers cycle 0, 1, 2, 0. With tag "1", applySort posts the state-1
            // event and the header is highlighted with 2. With tag "2", the items are shown
            // unsorted and the highlight returns to 0.
            state = (state < 2) ? state + 1 : 0;
            view.highlightSortHeader(v.getId(), state);
        }
    }

    /**
     * For the bid, time and valuation headers, state 0 and state 1 each post one CodePayload code
     * on the event bus. Any other state shows items in fetched order and re-posts the search
     * query. For category and country, state 0 opens the choice dialog and any other state resets.
     * An id that matches no case does nothing.
     */
    public void applySort(int sortHeaderId, int state) {
        // Copied into a final local so the dialog callbacks below can highlight this same header.
        final int id = sortHeaderId;
        switch (sortHeaderId) {
            case R.id.marketplace_sort_bids: {
                if(state == 0) {
                    AppEventBus.get().post(new CodePayload(1));
                } else if(state == 1) {
                    AppEventBus.get().post(new CodePayload(2));
                } else {
                    view.showItems(items);
                    applySearchQuery();
                }
                break;
            }
            case R.id.marketplace_sort_time: {
                if(state == 0) {
                    AppEventBus.get().post(new CodePayload(5));
                } else if(state == 1) {
                    AppEventBus.get().post(new CodePayload(6));
                } else {
                    view.showItems(items);
                    applySearchQuery();
                }
                break;
            }
            case R.id.marketplace_sort_valuation: {
                if(state == 0) {
                    AppEventBus.get().post(new CodePayload(3));
                } else if(state == 1) {
                    AppEventBus.get().post(new CodePayload(4));
                } else {
                    view.showItems(items);
                    applySearchQuery();
                }
                break;
            }
            case R.id.marketplace_sort_category: {
                if(state == 0) {
                    // With no items loaded, no dialog opens and nothing is posted.
                    if(getItems().size() > 0) {

                        // Keyed by category id, so each category is listed once. When two items
                        // share an id, the last one seen supplies the entry.
                        HashMap<String, AssetCategory> map = new HashMap<>();
                        for(int x = 0; x < getItems().size(); x++) {
                            AssetCategory category = getItems().get(x).getVenue().getCategory();
                            map.put(category.getCategoryId(), category);
                        }

                        List<AssetCategory> categories = new ArrayList<AssetCategory>(map.values());
                        // Ordered by name with String.compareTo, which is case-sensitive, so
                        // uppercase names sort before lowercase ones.
                        Collections.sort(categories,
                                new Comparator<AssetCategory>() {
                                    @Override
                                    public int compare(AssetCategory lhs, AssetCategory rhs) {
                                        return lhs.getName().compareTo(rhs.getName());
                                    }});


                        // The array keeps the sorted order, so the position the adapter reports
                        // indexes the same category that was displayed.
                        final AssetCategory[] categoryArray = categories.toArray(new AssetCategory[categories.size()]);

                        MarketplaceCategoryAdapter adapter = new MarketplaceCategoryAdapter(
                                view.getContext(), categoryArray, new MarketplaceCategoryAdapter.OnCategoryClickListener() {
                            @Override
                            public void onCategoryClick(int position, AssetCategory category, MaterialDialog dialog) {
                                // The full list is shown before the filter event is posted, so the
                                // new filter starts from every item and not from an earlier
                                // filtered view.
                                view.showItems(items);
                                selection = categoryArray[position].getCategoryId();
                                AppEventBus.get().post(new CodePayload(7, selection));
                                view.highlightSortHeader(id, 1);
                                if (dialog != null)
                                    dialog.dismiss();
                            }

                        });

                        // The only button carries the platform's "cancel" label and just calls the
                        // default handler. Closing this way posts no event and leaves the header
                        // highlight unchanged.
                        new MaterialDialog.Builder(view.getContext())
                                .title(AppUtils.getString(R.string.marketplace_sort_category_dialog_title))
                                .adapter(adapter, null)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                    }
                                })
                                .positiveText(android.R.string.cancel)
                                .positiveColor(view.getResources().getColor(R.color.black))
                                .show();
                    }
                } else {
                    view.showItems(items);
                    applySearchQuery();
                }
                break;
            }
            case R.id.marketplace_sort_country: {

                if(state == 0) {
                    if(getItems().size() > 0) {
                        // The HashSet removes duplicate codes and groups so that each appears once
                        // in the dialog.
                        HashSet<String> allCountries = new HashSet<>();

                        //get the abbreviations and cull duplicates
                        for(int x = 0; x < getItems().size(); x++) {
                            // Each item contributes its country's group when the asset maps it.
                            // Otherwise it contributes its raw country value, and null or empty
                            // values are skipped.
                            String country = countryToGroup.get(getItems().get(x).getVenue().getAddress().getCountry());
                            if(country == null || country.length() == 0) {
                                country = getItems().get(x).getVenue().getAddress().getCountry();
                            }

                            if(country != null && country.length() > 0) {
                                allCountries.add(country);
                            }
                        }

                        //load the corresponding strings
                        Context context = view.getContext();
                        ArrayList<CountryOption> options = new ArrayList<CountryOption>();
                        for(String code : allCountries) {
                            if(code == null || code.length() == 0) {
                                continue;
                            }
                            // For example, code "Ab Cd" becomes
                            // "marketplace.filter.country.ab.cd", which is looked up as a string
                            // resource in the app's package.
                            String lookupName = "marketplace.filter.country." + code.toLowerCase().replace(' ', '.');
                            int resId = context.getResources().getIdentifier(lookupName, "string", context.getPackageName());
                            // getIdentifier returns 0 when no resource of that name exists, so the
                            // code itself becomes the label.
                            if(resId == 0) {
                                //if no valid string was found, then just use the country code
                                options.add(new CountryOption(code, code));
                                continue;
                            }
                            String value = context.getResources().getString(resId);
                            options.add(new CountryOption(value, code));
                        }

                        //sort the array by country name
                        Collections.sort(options);

                        //for the selection dialog window
                        ArrayList<String> optionValues = new ArrayList<>();
                        ArrayList<String> optionCodes = new ArrayList<>();
                        for(CountryOption option : options) {
                            optionValues.add(option.name);
                            optionCodes.add(option.code);
                        }

                        //the dialog takes CharSequence arrays
                        final CharSequence[] values =
                                optionValues.toArray(new CharSequence[optionValues.size()]);
                        // Index i of codeArray is the code behind label i in values, so the
                        // `which` index from the dialog maps straight to a code.
                        final CharSequence[] codeArray =
                                optionCodes.toArray(new CharSequence[optionCodes.size()]);

                        new MaterialDialog.Builder(view.getContext())
                                .title(AppUtils.getString(R.string.marketplace_sort_country_dialog_title))
                                .items(values)
                                .itemsCallback(new MaterialDialog.ListCallback() {
                                    @Override
                                    public void onSelection(MaterialDialog dialog, View viewObject, int which, CharSequence text) {

                                        view.showItems(items);

                                        //get the countries of the selected group
                                        ArrayList<String> allItems =
                                                groupToCountries.get(codeArray[which]);

                                        //without a known group, filter by the selected code alone
                                        if (allItems == null || allItems.size() == 0) {
                                            allItems = new ArrayList<>();
                                            allItems.add(codeArray[which].toString());
                                        }

                                        // The selection is always a list of codes here, even when
                                        // only one code is chosen.
                                        selection = allItems;
                                        AppEventBus.get().post(new CodePayload(8, selection));
                                        view.highlightSortHeader(id, 1);
                                    }
                                })
                                .positiveText(android.R.string.cancel)
                                .positiveColor(view.getResources().getColor(R.color.black))
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                    }
                                })
                                .show();
                    }
                } else {
                    view.showItems(items);
                    applySearchQuery();
                }
                break;
            }
        }
    }

    //re-posts the query currently typed in the action bar search view
    public void applySearchQuery() {
        if(searchView == null) {
            // Assumes the view's context is a MainActivity, or the cast throws ClassCastException.
            // If the view is not found, the result stays null and the lookup is tried again on the
            // next call.
            searchView = (SearchView) ((MainActivity) view.getContext()).findViewById(R.id.action_search);
        }
        // An empty query posts nothing, so resetting a sort with no search typed only shows the
        // full list.
        if(searchView != null && searchView.getQuery().length() > 0) {
            AppEventBus.get().post(new SearchEvent(searchView.getQuery().toString(), true));
        }
    }

    //the selected category id or list of country codes
    public Object getSelection() {
        return selection;
    }


    //endregion

    public boolean hasNoItems() {
        // items is final and set at construction, so in practice this reduces to isEmpty.
        return items == null || items.isEmpty();
    }

    //display name and country code, ordered by name
    class CountryOption implements Comparable {
        public String name;
        public String code;
        public CountryOption(String name, String code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public int compareTo(Object another) {
            return name.compareTo(((CountryOption)another).name);
        }
    }
}
