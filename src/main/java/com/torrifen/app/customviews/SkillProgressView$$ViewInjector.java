/*
 * Binds SkillProgressView's six fields to views found in the source by id: four TextViews for
 * label, description, progress value and bonus value, the ProgressBar, and the
 * ButtonTitleNumberIcon for the buy cost. findRequiredView fails when an id is missing, and
 * castView fails when a view's type does not match its field, so the layout needs all six ids with
 * matching view types. reset nulls all six references, so the target no longer holds the views.
 */
package com.torrifen.app.customviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class SkillProgressView$$ViewInjector<T extends SkillProgressView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.skillLabel = finder.castView(finder.findRequiredView(source, R.id.skill_label, "field 'skillLabel'"), R.id.skill_label, "field 'skillLabel'");
    target.skillDescription = finder.castView(finder.findRequiredView(source, R.id.skill_description, "field 'skillDescription'"), R.id.skill_description, "field 'skillDescription'");
    target.skillProgressValue = finder.castView(finder.findRequiredView(source, R.id.skill_progress_value, "field 'skillProgressValue'"), R.id.skill_progress_value, "field 'skillProgressValue'");
    target.skillProgress = finder.castView(finder.findRequiredView(source, R.id.skill_progress, "field 'skillProgress'"), R.id.skill_progress, "field 'skillProgress'");
    target.skillBonusValue = finder.castView(finder.findRequiredView(source, R.id.skill_bonus_value, "field 'skillBonusValue'"), R.id.skill_bonus_value, "field 'skillBonusValue'");
    target.skillBuyCost = finder.castView(finder.findRequiredView(source, R.id.skill_buy_cost, "field 'skillBuyCost'"), R.id.skill_buy_cost, "field 'skillBuyCost'");
  }

  @Override public void reset(T target) {
    target.skillLabel = null;
    target.skillDescription = null;
    target.skillProgressValue = null;
    target.skillProgress = null;
    target.skillBonusValue = null;
    target.skillBuyCost = null;
  }
}
