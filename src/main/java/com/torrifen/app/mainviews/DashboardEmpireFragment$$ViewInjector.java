/*
 * Binds the empire dashboard's views onto the fragment's fields and wires the watch-videos button,
 * then clears those fields again on reset. inject first lets the base injector bind the shared
 * dashboard views, then looks up each id in source through the Butter Knife finder and stores the
 * result in the matching field. reset follows the same order, calling the base reset first and
 * then nulling each field set here. The fragment can read none of these fields before inject has
 * run.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import com.talratro.trumpet.R;

/**
 * Class for dependency injection
 */
public class DashboardEmpireFragment$$ViewInjector<T extends com.torrifen.app.mainviews.DashboardEmpireFragment> extends AbstractDashboardFragment$$ViewInjector <T> {
  /**
   * findRequiredView fails when an id is absent, and castView fails when the view is not of the
   * field's type. A layout change that drops or retypes any of these ids therefore breaks inject
   * for the whole fragment.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Binds the views the shared dashboard base declares before the ones this fragment adds.
    super.inject(finder, target, source);

    View view;
    // Each pair looks the view up by id and then casts it to the field's declared type; the
    // description string only names the field in failure messages.
    view = finder.findRequiredView(source, R.id.dashboard_profile_name, "field 'playerName'");
    target.playerName = finder.castView(view, R.id.dashboard_profile_name, "field 'playerName'");
    view = finder.findRequiredView(source, R.id.dashboard_profile_image, "field 'playerImage'");
    target.playerImage = finder.castView(view, R.id.dashboard_profile_image, "field 'playerImage'");
    view = finder.findRequiredView(source, R.id.dashboard_total_empire_value, "field 'totalEmpireValue'");
    target.totalEmpireValue = finder.castView(view, R.id.dashboard_total_empire_value, "field 'totalEmpireValue'");
    view = finder.findRequiredView(source, R.id.dashboard_cash_balance, "field 'cashBalance'");
    target.cashBalance = finder.castView(view, R.id.dashboard_cash_balance, "field 'cashBalance'");
    view = finder.findRequiredView(source, R.id.dashboard_property_value, "field 'propertyValue'");
    target.propertyValue = finder.castView(view, R.id.dashboard_property_value, "field 'propertyValue'");
    view = finder.findRequiredView(source, R.id.revenue_7_days, "field 'revenue7DaysTextView'");
    target.revenue7DaysTextView = finder.castView(view, R.id.revenue_7_days, "field 'revenue7DaysTextView'");
    view = finder.findRequiredView(source, R.id.revenue_24_h, "field 'revenue24hTextView'");
    target.revenue24hTextView = finder.castView(view, R.id.revenue_24_h, "field 'revenue24hTextView'");
    view = finder.findRequiredView(source, R.id.dashboard_level_value, "field 'levelValue'");
    target.levelValue = finder.castView(view, R.id.dashboard_level_value, "field 'levelValue'");
    view = finder.findRequiredView(source, R.id.dashboard_to_reach_level_label, "field 'levelToReachLabel'");
    target.levelToReachLabel = finder.castView(view, R.id.dashboard_to_reach_level_label, "field 'levelToReachLabel'");
    view = finder.findRequiredView(source, R.id.dashboard_to_reach_level, "field 'levelToReach'");
    target.levelToReach = finder.castView(view, R.id.dashboard_to_reach_level, "field 'levelToReach'");
    view = finder.findRequiredView(source, R.id.dashboard_to_reach_level_still_needed, "field 'cashLimit'");
    target.cashLimit = finder.castView(view, R.id.dashboard_to_reach_level_still_needed, "field 'cashLimit'");
    // The CardView fields boost24hButton and boost7DaysButton take the boost_50_* card ids, while
    // the ButtonTitleNumberIcon fields boost24hLabel and boost7DaysLabel take the ids ending in
    // _button. Keep this pairing when renaming ids.
    view = finder.findRequiredView(source, R.id.boost_50_24h, "field 'boost24hButton'");
    target.boost24hButton = finder.castView(view, R.id.boost_50_24h, "field 'boost24hButton'");
    view = finder.findRequiredView(source, R.id.boost_50_7_days, "field 'boost7DaysButton'");
    target.boost7DaysButton = finder.castView(view, R.id.boost_50_7_days, "field 'boost7DaysButton'");
    view = finder.findRequiredView(source, R.id.boost_50_24h_button, "field 'boost24hLabel'");
    target.boost24hLabel = finder.castView(view, R.id.boost_50_24h_button, "field 'boost24hLabel'");
    view = finder.findRequiredView(source, R.id.boost_50_7d_button, "field 'boost7DaysLabel'");
    target.boost7DaysLabel = finder.castView(view, R.id.boost_50_7d_button, "field 'boost7DaysLabel'");
    view = finder.findRequiredView(source, R.id.refills, "field 'refills'");
    target.refills = finder.castView(view, R.id.refills, "field 'refills'");
    view = finder.findRequiredView(source, R.id.coin_balance, "field 'coinBalance'");
    target.coinBalance = finder.castView(view, R.id.coin_balance, "field 'coinBalance'");
    // refillLabel and refillBar are declared as plain View, so the found view is assigned without
    // a cast.
    view = finder.findRequiredView(source, R.id.fill_cash_storage_label, "field 'refillLabel'");
    target.refillLabel = view;
    view = finder.findRequiredView(source, R.id.barHorizontalFillCash, "field 'refillBar'");
    target.refillBar = view;
    // The watch-videos button is looked up only to attach a listener, and no field keeps it.
    // DebouncingOnClickListener collapses rapid repeat taps and forwards the tap to
    // target.clicked.
    view = finder.findRequiredView(source, R.id.watch_videos_button, "method 'clicked'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.clicked(v);
      }
    });
  }

  /**
   * Called when the views go away. It nulls every field bound in inject so the fragment stops
   * holding references to those views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.playerName = null;
    target.playerImage = null;
    target.totalEmpireValue = null;
    target.cashBalance = null;
    target.propertyValue = null;
    target.revenue7DaysTextView = null;
    target.revenue24hTextView = null;
    target.levelValue = null;
    target.levelToReachLabel = null;
    target.levelToReach = null;
    target.cashLimit = null;
    target.boost24hButton = null;
    target.boost7DaysButton = null;
    target.boost24hLabel = null;
    target.boost7DaysLabel = null;
    target.refills = null;
    target.coinBalance = null;
    target.refillLabel = null;
    target.refillBar = null;
  }
}
