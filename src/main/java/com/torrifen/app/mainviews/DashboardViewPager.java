/*
 * Hosts the dashboard's two-tab pager (empire and skills) and fans loading, busy, enabled and
 * player-info state out to every AbstractDashboardFragment that the activity's support fragment
 * manager currently holds. initViews attaches the tab adapter, links the tab strip, records page
 * switches, shows loading and asks DashboardPresenter to refresh player info. While attached, the
 * view is registered on EventBus. Fragment events hand the shared presenter to fragments. Retrofit
 * errors clear loading and then go either to a dialog for known meta codes or to the presenter's
 * error display. The tutorial overlay is driven by a stored TUTORIAL_STATUS value.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.helpermodels.Meta;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.torrifen.app.foo.bar.DashboardPresenter;
import com.torrifen.app.misc.SlidingTabLayout;
import com.talratro.trumpet.R;

import java.util.List;

import retrofit.RetrofitError;

public class DashboardViewPager extends BaseLoadingView implements View.OnClickListener {

    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.sliding_tab_layout)
    SlidingTabLayout tabLayout;
    @InjectView(R.id.turorial)
    TutorialView tutorialView;
    @InjectView(R.id.tutorialButton)
    Button tutorialButton;

    @Override
    protected ViewPresenter createPresenter() {
        // The presenter is a DashboardPresenter, and every cast of presenter in this class depends
        // on that, so an override of newPresenter must keep returning one.
        return newPresenter();
    }

    public DashboardViewPager(Context context) {
        this(context, null);
    }

    public DashboardViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dashboard_pager;
    }

    private void setupTabs() {
        tabLayout.setViewPager(pager);
    }

    @Override
    protected void initViews() {
        // getContext() must be an AppCompatActivity or this cast throws; the adapter uses the
        // activity's fragment manager, which is the same one forEachDashboardFragment walks.
        TabPagerAdapter adapter = new TabPagerAdapter(((AppCompatActivity) getContext()).getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow DashboardTab's constant order: 0 is EMPIRE and 1 is SKILLS; any
                // other position records nothing.
                if (position == 0) {
                    feedback.trackAction("Dashboard~Empire");
                }
                if (position == 1) {
                    feedback.trackAction("Dashboard~Skills");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupTabs links the tab strip only after the adapter is attached to the pager;
        // showLoading then runs before the refresh request, and onEvent(RetrofitError) is one
        // place that hides it again.
        setupTabs();
        initProgressBar();
        showLoading();
        ((DashboardPresenter) presenter).refreshPlayerInfo(true);
    }

    public void setFragmentsEnabled(final boolean enabled) {
        forEachDashboardFragment(new DashboardFragmentCallback() {
            @Override
            public void apply(AbstractDashboardFragment fragment) {
                fragment.setEnabled(enabled);
            }
        });
    }

    /**
     * Visits only fragments that are AbstractDashboardFragment, across the whole activity's
     * support fragment manager and not just this pager's pages; a null list means the callback
     * never runs, and fragments created after the call miss it.
     */
    public void forEachDashboardFragment(DashboardFragmentCallback callback) {
        List<Fragment> list = ((AppCompatActivity) getContext()).getSupportFragmentManager().getFragments();
        if (list != null) {
            for (Fragment fragment : list) {
                if (fragment instanceof AbstractDashboardFragment) {
                    callback.apply((AbstractDashboardFragment) fragment);
                }
            }
        }
    }

    public void updateTutorial() {
        // a status of 100 marks the tutorial as completed
        if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) < 100) {
            // Worked cases: status 0 shows the tutorial and stores 1; status 7 to 99 shows the end
            // message, hides skip and stores 100, so it appears once; status 1 to 6, negatives and
            // 100 or more change nothing here.
            if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) >= 7) {
                tutorialView.setVisibility(VISIBLE);
                tutorialView.hideUpText();
                tutorialView.setTexts(AppUtils.getString(R.string.tutorial_end_message), getString(R.string.tutorial_ok_got_it));
                tutorialView.hideSkipButton();
                tutorialView.setUpText(AppUtils.getString(R.string.tutorial_end_title));
                int forcedTracks = 100;
                PreferenceStore.putInt(PreferenceKey.TUTORIAL_STATUS, forcedTracks);
                // Each branch reports to honeytracksManager the same value it stores.
                honeytracksManager.trackTutorial(forcedTracks);
            } else if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) == 0) {
                tutorialView.setVisibility(VISIBLE);
                int forcedTracks = 1;
                PreferenceStore.putInt(PreferenceKey.TUTORIAL_STATUS, forcedTracks);
                honeytracksManager.trackTutorial(forcedTracks);
            }
        }
    }


    @Override
    protected void initListeners() {
        // Only the tutorial button is routed through onClick, which hands the click to
        // DashboardPresenter.onActionClick.
        tutorialButton.setOnClickListener(this);
    }

    protected DashboardPresenter newPresenter() {
        return new DashboardPresenter(this);
    }

    @Override
    public void onClick(View view) {
        ((DashboardPresenter) presenter).onActionClick(view);
    }

    /**
     * The null check lets this run before injection or after reset has cleared the field.
     */
    public void hideTutorial() {
        if (tutorialView != null) {
            tutorialView.setVisibility(GONE);
        }
    }

    /**
     * Loading is delegated to each current dashboard fragment rather than shown on this view;
     * hideLoading below mirrors it.
     */
    @Override
    public void showLoading() {
        forEachDashboardFragment(new DashboardFragmentCallback() {
            @Override
            public void apply(AbstractDashboardFragment fragment) {
                fragment.showLoading();
            }
        });
    }

    @Override
    public void hideLoading() {
        forEachDashboardFragment(new DashboardFragmentCallback() {
            @Override
            public void apply(AbstractDashboardFragment fragment) {
                fragment.hideLoading();
            }
        });
    }

    public void setFragmentsBusy(final boolean busy) {
        forEachDashboardFragment(new DashboardFragmentCallback() {
            @Override
            public void apply(AbstractDashboardFragment fragment) {
                fragment.setBusy(busy);
            }
        });
    }

    public void setFragmentsPlayerInfo(final PlayerInfoModel playerInfo) {
        forEachDashboardFragment(new DashboardFragmentCallback() {
            @Override
            public void apply(AbstractDashboardFragment fragment) {
                fragment.showPlayerInfo(playerInfo);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The isRegistered check keeps a repeated attach from registering twice;
        // onDetachedFromWindow undoes the registration before super runs.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Any AbstractDashboardFragment delivered on the bus gets this view's DashboardPresenter.
     */
    public void onEvent(AbstractDashboardFragment fragment) {
        fragment.setPresenter((DashboardPresenter) presenter);
    }

    /**
     * Loading is hidden first for every error. Only a forbidden error has its body parsed for
     * meta: for example, code NOT_ENOUGH_COINS opens the bank dialog and skips showError, while a
     * forbidden error with another code, or any non-forbidden error, goes to the presenter's
     * showError.
     */
    public void onEvent(RetrofitError error) {
        hideLoading();

        if (errorsManager.isForbidden(error)) {
            if (!handleMetaError(errorsManager.parseErrorBody(error).getMeta())) {
                ((DashboardPresenter) presenter).showError(error);
            }
        } else {
            ((DashboardPresenter) presenter).showError(error);
        }
    }

    /**
     * Returns true only for RENT_BOOST_ACTIVE and NOT_ENOUGH_COINS, after showing their dialog.
     * Any other code returns false and shows nothing. meta must be non-null; a null code counts as
     * any other code.
     */
    final boolean handleMetaError(Meta meta) {
        boolean result = false;

        final String code = meta.getLandlordErrorCode();
        final String message = meta.getMessage();

        // A switch on a null String throws NullPointerException, so null is mapped to an empty
        // string, which matches no case and leaves result false.
        switch (code == null ? "" : code) {
            case "RENT_BOOST_ACTIVE":
                AlertDialogActivity.showInformDialog(getContext(), getString(R.string.alert_title_ooops), message);
                result = true;
                break;
            case "NOT_ENOUGH_COINS":
                // This branch needs getContext() to be an Activity, since openBankDialog takes
                // one.
                AlertDialogActivity.openBankDialog((Activity) getContext(), getString(R.string.alert_title_ooops), message);
                result = true;
                break;
        }

        return result;
    }

    /**
     * Builds pages from DashboardTab: the count is the number of constants (2), and position n
     * maps to values()[n]; FragmentStatePagerAdapter asks only for positions below getCount.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call creates a new fragment wired to the current presenter;
            // FragmentStatePagerAdapter calls it again whenever it needs a page it has destroyed.
            return DashboardTab.values()[position].createFragment((DashboardPresenter) presenter);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return DashboardTab.values()[position].getTitle(getContext());
        }

        @Override
        public int getCount() {
            return DashboardTab.values().length;
        }
    }

    /**
     * Constant order sets the tab order and the positions tracked in onPageSelected; adding a
     * constant adds a page and a tab with no change to the adapter.
     */
    enum DashboardTab {

        EMPIRE(R.string.dashboard_tab_empire) {
            @Override
            AbstractDashboardFragment createFragment(DashboardPresenter presenter) {
                return new DashboardEmpireFragment().setPresenter(presenter);
            }
        },

        SKILLS(R.string.dashboard_tab_skills) {
            @Override
            AbstractDashboardFragment createFragment(DashboardPresenter presenter) {
                return new DashboardSkillsFragment().setPresenter(presenter);
            }
        };

        private final int titleResId;

        DashboardTab(int titleResId) {
            this.titleResId = titleResId;
        }

        public CharSequence getTitle(Context context) {
            return AppUtils.getString(titleResId);
        }

        abstract AbstractDashboardFragment createFragment(DashboardPresenter presenter);
    }

    /**
     * The action forEachDashboardFragment applies to each matching fragment; the setFragments
     * methods and the loading methods each supply one.
     */
    interface DashboardFragmentCallback {
        void apply(AbstractDashboardFragment fragment);
    }

}
