/*
 * Store screen that lists BankPrice entries in a RecyclerView and routes taps on them to a
 * StorePresenter. When initViews runs, it sets up the progress bar and adapter, then asks the
 * presenter to refresh. The presenter answers through the BankPriceView callbacks such as
 * showBankPrices and setLoading. While attached to a window, the view is registered on the default
 * EventBus, so a ReloadBankEvent clears the list and reloads it. Every presenter call casts to
 * StorePresenter, which holds because createPresenter always builds one.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.foo.bar.BankPriceListAdapter;
import com.torrifen.app.foo.bar.BankPriceView;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.ReloadBankEvent;
import de.greenrobot.event.EventBus;
import com.torrifen.app.foo.bar.OfferHolder;
import com.torrifen.app.foo.bar.StorePresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

public class BankView extends BaseLoadingView implements View.OnClickListener, BankPriceView {

    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    private BankPriceListAdapter adapter;

    @Override public ViewPresenter createPresenter() {
        return createStorePresenter();
    }

    public BankView(Context context) {
        this(context, null);
    }

    public BankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void initViews() {
        // In a layout editor preview, no adapter is created and no load is started.
        if (!isInEditMode()) {
            initProgressBar();
            setupRecycler();
            loadPrices();
        }
    }

    @Override public int getLayoutId() {
        return R.layout.view_bank;
    }

    private void loadPrices() {
        // The spinner is shown before the refresh request and stays visible until
        // setLoading(false) is called.
        setLoading(true);
        ((StorePresenter) presenter).refresh();
    }

    private void setupRecycler() {
        // The layout manager is built with the application context from AppController, not with
        // the view's own context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        adapter = new BankPriceListAdapter();
        recycler.setAdapter(adapter);

        // Row clicks come back to onClick, which finds the row through the position tag stored on
        // the clicked view.
        adapter.setClickListener(this);
    }

    @Override public void onClick(View view) {
        // The row position is read from the tag stored under R.string.position_tag. A view without
        // that tag is logged and ignored.
        Integer position = (Integer) view.getTag(R.string.position_tag);

        if (position == null) {
            Log.w("LANDLORD", "No position when clicking on view " + view);
            return;
        }

        BankPrice.TYPE type = adapter.getTypeAt(position);

        // Storage-refill rows pass their whole price to confirmRefill, and ordinary bank rows
        // purchase by SKU. Any other row type does nothing.
        switch (type) {
            case BANK_ITEM_FILL_STORAGE:
                ((StorePresenter) presenter).confirmRefill(adapter.getPrice(position));
                break;
            case BANK_ITEM:
                ((StorePresenter) presenter).purchase(adapter.getPrice(position).getSku());
                break;
            default:
                break;
        }
    }

    public StorePresenter createStorePresenter() {
        return new StorePresenter(this);
    }

    @Override public void setLoading(boolean loading) {
        // GONE is used rather than INVISIBLE, so the hidden spinner takes no layout space.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override public void showBankPrices(List<BankPrice> spendables, List<BankPrice> storageRefill) {
        // The adapter is cleared and then refilled with the spendables list.
        adapter.clear();
        adapter.populate(spendables);
    }

    @Override public void onBankSelected() {
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // This unregister pairs with the register in onAttachedToWindow, so the bus holds the view
        // only while it is on screen. The presenter is detached afterwards.
        EventBus.getDefault().unregister(this);

        ((StorePresenter) presenter).detachView();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registering lets the bus deliver ReloadBankEvent and OfferHolder events to the public
        // onEvent methods below.
        EventBus.getDefault().register(this);
    }

    /**
     * The list is emptied and redrawn at once, so old prices vanish before loadPrices shows the
     * spinner and asks for fresh data.
     */
    public void onEvent(ReloadBankEvent event) {
        adapter.clear();
        adapter.notifyDataSetChanged();

        loadPrices();
    }

    /**
     * An OfferHolder event only redraws the current rows and does not reload them.
     */
    public void onEvent(OfferHolder ofh) {
        adapter.notifyDataSetChanged();
    }

    @Override public void hideBankPrices() {
        recycler.setVisibility(INVISIBLE);
    }

    @Override public void showEmptyState() {
        recycler.setVisibility(VISIBLE);
    }

    @Override public void detachPresenter() {
        ((StorePresenter) presenter).dispose();
    }

    /**
     * Activity results are forwarded to the presenter unchanged.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((StorePresenter) presenter).onActivityResult(requestCode, resultCode, data);
    }

    @Override public void hideEmptyState() {
        adapter.notifyDataSetChanged();
    }
}
