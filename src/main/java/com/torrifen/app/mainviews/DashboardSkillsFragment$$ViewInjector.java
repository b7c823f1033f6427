/*
 * Binds the six skill views of the skills dashboard onto the fragment's fields and clears them
 * again. inject lets the base injector bind the shared views first, then finds each skill id,
 * failing if the id is absent or the view is not the field's type. reset calls the base reset and
 * then nulls the same six fields.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import com.talratro.trumpet.R;

/**
 * Class for dependency injection
 */
public class DashboardSkillsFragment$$ViewInjector<T extends com.torrifen.app.mainviews.DashboardSkillsFragment> extends AbstractDashboardFragment$$ViewInjector <T> {
  /**
   * Each skill id must exist in the inflated layout with a type castView accepts, since every
   * lookup here is required.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dashboard_skill_tycoon, "field 'skillTycoon'");
    target.skillTycoon = finder.castView(view, R.id.dashboard_skill_tycoon, "field 'skillTycoon'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_lawyer, "field 'skillLawyer'");
    target.skillLawyer = finder.castView(view, R.id.dashboard_skill_lawyer, "field 'skillLawyer'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_innovator, "field 'skillInnovator'");
    target.skillInnovator = finder.castView(view, R.id.dashboard_skill_innovator, "field 'skillInnovator'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_landlord, "field 'skillLandlord'");
    target.skillLandlord = finder.castView(view, R.id.dashboard_skill_landlord, "field 'skillLandlord'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_accountant, "field 'skillAccountant'");
    target.skillAccountant = finder.castView(view, R.id.dashboard_skill_accountant, "field 'skillAccountant'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_speculator, "field 'skillSpeculator'");
    target.skillSpeculator = finder.castView(view, R.id.dashboard_skill_speculator, "field 'skillSpeculator'");
  }

  /**
   * Nulls only the fields bound in inject; the base reset handles the rest.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.skillTycoon = null;
    target.skillLawyer = null;
    target.skillInnovator = null;
    target.skillLandlord = null;
    target.skillAccountant = null;
    target.skillSpeculator = null;
  }
}
