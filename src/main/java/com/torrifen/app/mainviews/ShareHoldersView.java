/*
 * Lists an asset's shareholders in a RecyclerView beside its banner and full price, using a
 * ShareHoldersPresenter. bindAsset stores the asset and share count, builds the adapter, shows
 * loading and asks the presenter to load holders for the asset's venue id. showOwners then hands
 * the result to the adapter. setFullPrice rebuilds the adapter from the stored asset and shares,
 * so bindAsset must come first. Tapping a row opens an offer for that holder unless the holder is
 * the current player.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.UserShareHolderItem;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.ShareHoldersPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.util.List;

public class ShareHoldersView extends BaseLoadingView {

    @InjectView(R.id.recycler)
    RecyclerView recycler;

    @InjectView(R.id.full_price)
    TextView fullPriceTextView;

    @InjectView(R.id.asset_banner)
    AssetBanner bannerView;

    @InjectView(R.id.shareholders_100_value)
    TextView shareholdersValue;

    /**
     * Rebuilt by every setupAdapter call; showOwners needs it to exist, so it fails if called
     * before bindAsset.
     */
    private ListRecyclerAdapter<ShareHoldersOwners.ShareHolderUser> adapter;
    private LinearLayoutManager layoutManager;
    private AssetItem assetItem;
    private long shares;

    public ShareHoldersView(Context context) {
        this(context, null);
    }

    public ShareHoldersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareHoldersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // The empty view is set up before its message resource and before the recycler, and the
        // progress bar last.
        shareholdersValue.setText(getString(R.string.shareholders_100_value));
        initEmptyView();
        setEmptyResource(R.string.shareholders_empty_be_first);
        setupRecycler();
        initProgressBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_shareholders;
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recycler.setHasFixedSize(true);
    }

    protected ShareHoldersPresenter newPresenter() {
        return new ShareHoldersPresenter(this);
    }

    @Override
    protected ViewPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The banner, the price text and the adapter are all set before loading starts, so only the
     * list waits for the presenter.
     */
    public void bindAsset(AssetItem assetItem, final long fullPrice, final long shares) {
        this.assetItem = assetItem;
        this.shares = shares;
        bannerView.setAsset(assetItem);
        setupAdapter(fullPrice, shares, assetItem);
        showLoading();
        ((ShareHoldersPresenter) presenter).loadShareHolders(assetItem.getVenue().getId());
    }

    private void setupAdapter(final long fullPrice, final long shares, final AssetItem assetItem) {
        fullPriceTextView.setText(AppUtils.formatMoney(fullPrice));
        adapter = new ListRecyclerAdapter<ShareHoldersOwners.ShareHolderUser>() {
            @Override
            public BaseTypedView getItem(int viewType) {
                UserShareHolderItem item = new UserShareHolderItem(getContext());
                item.setTotalShares(fullPrice);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is looked up at click time, so a row that is reused for another
                        // holder still opens the right one; -1 (no position) is skipped.
                        int position = recycler.getChildAdapterPosition(v);
                        if (position >= 0) {
                            ShareHoldersOwners.ShareHolderUser shareHolderUser = adapter.getItemAt(position);
                            // Skips a null entry and the current player's own row, so a user is
                            // never offered their own shares.
                            if (shareHolderUser != null && !shareHolderUser.getPlayerId().equals(PreferenceStore.getString(PreferenceKey.PLAYER_ID))) {
                                getContext().startActivity(IntentFactory.createAssetOfferIntent(fullPrice, shares, assetItem, shareHolderUser, getContext()));
                            }
                        }
                    }
                });
                return item;
            }
        };
        recycler.setAdapter(adapter);
    }

    /** The asset's valuation prices the rows and the offers made from them. */
    public void setFullPrice(long fullPrice) {
        // Keeps the stored shares and asset and only swaps the price, which updates both the price
        // text and every row's total.
        setupAdapter(fullPrice, shares, assetItem);
    }

    public void showOwners(List<ShareHoldersOwners.ShareHolderUser> owners) {
        adapter.setItems(owners);
    }
}
