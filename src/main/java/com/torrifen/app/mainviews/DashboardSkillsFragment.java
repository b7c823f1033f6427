/*
 * Shows the player's six skills, each as a progress view with its level text and upgrade cost.
 * setUpViews tags each view with a skill key under position_tag and sends its clicks to the base
 * class's listener. showPlayerInfo then fills all six views from one player model. The tycoon and
 * lawyer upgrade costs are also saved to the preference store.
 */
package com.torrifen.app.mainviews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.customviews.SkillProgressView;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.Skill;
import com.talratro.trumpet.R;

public class DashboardSkillsFragment extends AbstractDashboardFragment {

    @InjectView(R.id.dashboard_skill_tycoon)
    SkillProgressView skillTycoon;
    @InjectView(R.id.dashboard_skill_lawyer)
    SkillProgressView skillLawyer;
    @InjectView(R.id.dashboard_skill_innovator)
    SkillProgressView skillInnovator;
    @InjectView(R.id.dashboard_skill_landlord)
    SkillProgressView skillLandlord;
    @InjectView(R.id.dashboard_skill_accountant)
    SkillProgressView skillAccountant;
    @InjectView(R.id.dashboard_skill_speculator)
    SkillProgressView skillSpeculator;

    @Override
    protected int getLayoutId() {
        return R.layout.view_dashboard_skills;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View originalView = super.onCreateView(inflater, container, savedInstanceState);

        return setUpViews(originalView);
    }

    private View setUpViews(View v) {
        bindClickListeners();
        setSkillTags();
        return v;
    }

    /**
     * Each view carries a lowercase skill key under position_tag, which its click handler can read
     * from the view.
     */
    private void setSkillTags() {
        skillTycoon.setTag(R.string.position_tag, "tycoon");
        skillLawyer.setTag(R.string.position_tag, "lawyer");
        skillInnovator.setTag(R.string.position_tag, "innovator");
        skillLandlord.setTag(R.string.position_tag, "landlord");
        skillAccountant.setTag(R.string.position_tag, "accountant");
        skillSpeculator.setTag(R.string.position_tag, "speculator");
    }

    /**
     * Passing this compiles only because the base fragment is itself a View.OnClickListener. This
     * class adds no onClick of its own, so taps reach the base handler. The method is protected,
     * so subclasses may replace the bindings.
     */
    protected void bindClickListeners() {
        skillTycoon.setOnClickListener(this);
        skillLawyer.setOnClickListener(this);
        skillInnovator.setOnClickListener(this);
        skillLandlord.setOnClickListener(this);
        skillAccountant.setOnClickListener(this);
        skillSpeculator.setOnClickListener(this);
    }

    /**
     * Each bind method dereferences the model's details, skills and upgrade costs without checks,
     * so all of them must be non-null.
     */
    @Override
    protected void showPlayerInfo(PlayerInfoModel model) {
        bindTycoon(model);
        bindLawyer(model);
        bindInnovator(model);
        bindLandlord(model);
        bindAccountant(model);
        bindSpeculator(model);

    }

    /**
     * The cast applies to the getter result before the multiply, so the label shows the truncated
     * value times ten while the progress gets the full value times ten. A value of 2.5 would read
     * 20 against a progress of 25. The cost is saved to the preference store before it is shown.
     */
    private void bindTycoon(PlayerInfoModel model) {
        skillTycoon.setSkill(Skill.TYCOON);
        skillTycoon.setProgress(
                String.valueOf((int) model.getDetails().getSkills().getTycoon() * 10),
                model.getDetails().getSkills().getTycoon() * 10
        );
        long cost = model.getSkillUpgradeCosts().getTycoon();
        PreferenceStore.putLong(PreferenceKey.TYCOON_UPGRADE_COST, cost);
        skillTycoon.setCost(cost);
    }

    /**
     * Unlike tycoon, the lawyer value is used unscaled for both label and progress, and its cost
     * is saved to preferences too.
     */
    private void bindLawyer(PlayerInfoModel model) {
        skillLawyer.setSkill(Skill.LAWYER);
        skillLawyer.setProgress(
                String.valueOf((int) model.getDetails().getSkills().getLawyer()),
                model.getDetails().getSkills().getLawyer()
        );
        long cost = model.getSkillUpgradeCosts().getLawyer();
        PreferenceStore.putLong(PreferenceKey.LAWYER_UPGRADE_COST, cost);
        skillLawyer.setCost(cost);
    }

    /**
     * The label is the truncated value with a minus sign and percent, e.g. 12 gives "-12%". The
     * cost is not saved to preferences.
     */
    private void bindInnovator(PlayerInfoModel model) {
        skillInnovator.setSkill(Skill.INNOVATOR);
        skillInnovator.setProgress(
                String.format("-%d%%", (int) model.getDetails().getSkills().getInnovator()),
                model.getDetails().getSkills().getInnovator()
        );
        skillInnovator.setCost(model.getSkillUpgradeCosts().getInnovator());
    }

    /**
     * Same as bindInnovator but with a plus sign, e.g. 8 gives "+8%".
     */
    private void bindLandlord(PlayerInfoModel model) {
        skillLandlord.setSkill(Skill.LANDLORD);
        skillLandlord.setProgress(
                String.format("+%d%%", (int) model.getDetails().getSkills().getLandlord()),
                model.getDetails().getSkills().getLandlord()
        );
        skillLandlord.setCost(model.getSkillUpgradeCosts().getLandlord());
    }

    /**
     * Formatted like innovator, with a minus sign.
     */
    private void bindAccountant(PlayerInfoModel model) {
        skillAccountant.setSkill(Skill.ACCOUNTANT);
        skillAccountant.setProgress(
                String.format("-%d%%", (int) model.getDetails().getSkills().getAccountant()),
                model.getDetails().getSkills().getAccountant()
        );
        skillAccountant.setCost(model.getSkillUpgradeCosts().getAccountant());
    }

    /**
     * Formatted like landlord, with a plus sign.
     */
    private void bindSpeculator(PlayerInfoModel model) {
        skillSpeculator.setSkill(Skill.SPECULATOR);
        skillSpeculator.setProgress(
                String.format("+%d%%", (int) model.getDetails().getSkills().getSpeculator()),
                model.getDetails().getSkills().getSpeculator()
        );
        skillSpeculator.setCost(model.getSkillUpgradeCosts().getSpeculator());
    }
}
