package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.activities.AlertDialogActivity;
import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class encapsulates all Loading/Empty/Error and Swipe to refresh functionality
 * it can be easily customized using its methods <p/>
 * It is important to have IDs and place them as child views of this one
 * <p/>
 * <ul>
 * <b>For Views </b>
 * <li>initEmptyView()</li>
 * <li>initProgressBar()</li>
 * <li><code>R.id.progress_bar</code></li>
 * </ul>
 *
 * @param <T> ViewPresenter
 */

public abstract class BaseLoadingView<T extends ViewPresenter>
        extends InjectableLayout implements MessageView {

    public TextView emptyView;
    public SwipeRefreshLayout swipeRefresh;
    protected CircularProgressBar progressBar;
    private Dialog progressDialog;
    /**
     * Tracks window attachment; it is set in the attach and detach callbacks and read through
     * isNotAttached.
     */
    private final AtomicBoolean attached = new AtomicBoolean(false);

    public final T presenter;


    /**
     * =================================================================================================================
     * CUSTOMIZATION METHODS
     * ================================================================================================================
     */

    public BaseLoadingView(Context context) {
        this(context, null);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: views are inflated and bound before the presenter exists, and both happen
     * before initViews and initListeners. All of this runs while a subclass is still being
     * constructed, so its own field initializers have not run yet.
     */
    public BaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getLayoutId(), this);
        ButterKnife.inject(this);
        presenter = createPresenter();
        initViews();
        initListeners();
    }

    /**
     * Gets this view layout id
     *
     * @return Layout id
     */
    protected abstract int getLayoutId();

    /**
     * Creates presenter instance
     */
    protected abstract T createPresenter();

    public void onViewReady() {
    }

    /**
     * Initialize progress bar
     */
    public void initProgressBar() {
        // A missing bar is only logged, and showLoading and hideLoading then log instead of
        // acting.
        progressBar = (CircularProgressBar) findViewById(R.id.progress_bar);
        if (progressBar == null) {
            Log.e(
                    this.getClass().getSimpleName(),
                    String.format("%s class should include CircularProgressBart with id R.id.progress_bar",
                            getClass().getSimpleName()));
        }
    }

    /**
     * Init SwipeToRefresh You should pass your swipe-to-refresh Id
     *
     * @param id it's R.id attached to your swipe-to-refresh Id
     */
    public void initSwipeRefreshLayout(int id) {
        // Unlike the progress bar and empty view, a missing layout here throws at once.
        swipeRefresh = (SwipeRefreshLayout) findViewById(id);
        if (isSwipeRefreshMissing()) {
            throw new RuntimeException("There is no Swipe to refresh layout inside your view layout.");
        }
    }

    /**
     * Indicates if swipe to refresh layout is missing
     *
     * @return True if swipe-to-refresh is missing
     */
    private boolean isSwipeRefreshMissing() {
        return swipeRefresh == null;
    }

    @Override
    public void showProgressDialog() {
        // Built once and reused, with no title and a transparent window background; touches
        // outside do not dismiss it.
        if (progressDialog == null) {
            progressDialog = new Dialog(getContext());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setContentView(R.layout.action_progress_bar);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.show();

    }

    @Override
    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Initialize empty view
     */
    public void initEmptyView() {
        emptyView = (TextView) findViewById(R.id.empty);
        if (emptyView == null) {
            Log.e(
                    this.getClass().getSimpleName(),
                    String.format("%s class should include TextView with id R.id.empty and call initEmptyView",
                            getClass().getSimpleName()));
        }
    }

    /**
     * Initialize views inside this View
     */
    protected void initViews() {
    }

    /**
     * Initialize listeners for views inside this view
     */
    protected void initListeners() {
    }

    /**
     * =================================================================================================================
     * PUBLIC METHODS
     * ================================================================================================================
     */

    /**
     * Indicates if empty view should be shown when data will be available inside this view
     */
    public boolean shouldShowEmptyView() {
        // Returns false unless a subclass overrides it.
        return false;
    }

    public void onDataLoaded() {
    }


    /**
     * =================================================================================================================
     * BASE LOADING MANIPULATION METHODS
     * ================================================================================================================
     */

    /**
     * Shows loading bar and disables swipe to refresh, only if the progress bar was initialized
     */
    @Override
    public void showLoading() {
        // Swipe-to-refresh is disabled while the bar shows and enabled again in hideLoading. With
        // no swipe layout, both steps only log.
        if (progressBar == null) {
            Log.e(
                    this.getClass().getSimpleName(),
                    String.format("%s class should include CircularProgressBart with id R.id.progress_bar and call initProgressBar",
                            getClass().getSimpleName()));
        } else {
            progressBar.setVisibility(VISIBLE);
            disableSwipeRefresh();
        }
    }

    /**
     * Enables swipe to refresh
     */
    private void enableSwipeRefresh() {
        if (isSwipeRefreshMissing()) {
            Log.e(
                    this.getClass().getSimpleName(),
                    String.format("%s class should include SwipeToRefresh with id R.id.progress_bar and call initSwipeRefreshLayout",
                            getClass().getSimpleName()));
        } else {
            swipeRefresh.setEnabled(true);
        }
    }

    /**
     * Disables swipe to refresh
     */
    private void disableSwipeRefresh() {
        if (isSwipeRefreshMissing()) {
            Log.e(
                    this.getClass().getSimpleName(),
                    String.format("%s class should include SwipeToRefresh with id R.id.progress_bar and call initSwipeRefreshLayout",
                            getClass().getSimpleName()));
        } else {
            swipeRefresh.setEnabled(false);
        }
    }

    /**
     * Hides loading bar and enables swipe to refresh, only if the progress bar was initialized
     */
    @Override
    public void hideLoading() {
        if (progressBar == null) {
            Log.e(
                    this.getClass().getSimpleName(),
                    String.format("%s class should include CircularProgressBart with id R.id.progress_bar and call initProgressBar",
                            getClass().getSimpleName()));
        } else {
            progressBar.setVisibility(GONE);
            enableSwipeRefresh();
        }
    }

    /**
     * Hides empty view, only if it was initialized
     */
    public void hideEmptyView() {
        // With no empty view, isEmptyViewMissing logs and nothing else happens; the same applies
        // to showEmptyView.
        if (!isEmptyViewMissing()) {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * Shows empty view, only if it was initialized
     */
    public void showEmptyView() {
        if (!isEmptyViewMissing()) {
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets text message of empty View, only if it was initialized
     *
     * @param message Message to be displayed
     */
    public void setEmptyMessage(String message) {
        if (!isEmptyViewMissing()) {
            // Unlike setEmptyResource and setEmptyText, this also makes the view visible.
            emptyView.setVisibility(VISIBLE);
            emptyView.setText(message);
        }
    }

    /**
     * Logs and returns true when the empty view was not initialized
     */
    private boolean isEmptyViewMissing() {
        // Logs on every call that finds no empty view, so each empty-view method reports a missing
        // initEmptyView.
        boolean hasNoEmptyView = emptyView == null;
        if (hasNoEmptyView) {
            Log.e(
                    this.getClass().getSimpleName(),
                    String.format("%s class should include TextView with id R.id.empty and call initEmptyView",
                            getClass().getSimpleName()));
        }
        return hasNoEmptyView;
    }

    @Override
    public void showDialog(String title, String description) {
        // No dismiss listener is attached.
        showMaterialDialog(title, description, null);
    }

    @Override
    public void showToast(int message, @NonNull ToastLength duration) {
        // message is a string resource id, not text.
        duration.show(getContext(), message);
    }

    /**
     * Show material design dialog
     */
    public void showMaterialDialog(String title, String description, DialogInterface.OnDismissListener listener) {
        // BadTokenException is thrown when the window token is no longer valid, and the dialog is
        // then skipped.
        try {
            new MaterialDialog.Builder(getContext())
                    .title(title).content(description)
                    .positiveText(getString(R.string.global_ok))
                    .positiveColor(getResources().getColor(R.color.background_blue))
                    .dismissListener(listener)
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    public void showBankDialog(String content) {
        // The view's context must be an Activity, or the cast throws ClassCastException.
        AlertDialogActivity.openBankDialog((Activity) getContext(), getString(R.string.alert_title_ooops),
                content);
    }

    public void setEmptyResource(int resId) {
        // Sets the text but keeps the view hidden; showEmptyView must be called to reveal it.
        if (!isEmptyViewMissing()) {
            emptyView.setText(resId);
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * This is final, so subclasses cannot change it, and like setEmptyResource it leaves the view
     * hidden.
     */
    public final void setEmptyText(CharSequence text) {
        if (!isEmptyViewMissing()) {
            emptyView.setText(text);
            emptyView.setVisibility(GONE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is cleared and the presenter detached before super. This mirrors
        // onAttachedToWindow, which calls super first and attaches last.
        attached.set(false);
        // createPresenter may return null, and this check covers that case.
        if (presenter != null) {
            presenter.detachView();
        }
        hideProgressDialog();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached.set(true);
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected boolean isNotAttached() {
        return !attached.get();
    }

    public void onResumed() {
    }

    public void onPaused() {
    }

    public void onRestoreState(Bundle savedState) {
    }

    /**
     * Detaches without clearing attached, so isNotAttached keeps returning false until the window
     * detach.
     */
    public void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
