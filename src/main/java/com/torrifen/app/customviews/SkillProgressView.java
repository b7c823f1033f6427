/*
 * Displays one skill: its name, its description in parentheses, a progress bar whose maximum is
 * the skill's cost, the bonus text and a buy button with a price. setSkill fills the fixed parts
 * and tags the buy button with the Skill. setProgress and setCost update the parts that change.
 * Clicks go only to the buy button, so a handler can read the skill and the cost back from that
 * button's tags.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.Skill;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class SkillProgressView extends BaseLoadingView<ViewPresenter> {
    @InjectView(R.id.skill_label)           TextView skillLabel;
    @InjectView(R.id.skill_description)     TextView skillDescription;
    @InjectView(R.id.skill_progress_value)  TextView skillProgressValue;
    @InjectView(R.id.skill_progress)        ProgressBar skillProgress;
    @InjectView(R.id.skill_bonus_value)     TextView skillBonusValue;
    @InjectView(R.id.skill_buy_cost)        ButtonTitleNumberIcon skillBuyCost;

    public SkillProgressView(Context context) {
        this(context, null);
    }

    public SkillProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkillProgressView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_skill_progress_2;
    }

    @Override
    protected void initViews() {
        // This is not used at the moment
    }

    @Override
    protected ViewPresenter createPresenter() {
        return null;
    }

    /**
     * setSkill does not touch the current progress or the cost label; those come from setProgress
     * and setCost.
     */
    public void setSkill(Skill skill) {
        setLabel(skill.getName());
        setDescription(skill.getDescription());
        // The bar's maximum is the rounded cost, so later setProgress values are measured against
        // it; a cost of 250.4 gives a maximum of 250.
        setMaxProgress(skill.getCost());
        setBonusValue(skill.getEffect());

        // The Skill is stored under position_tag, and setCost stores the cost under cost_tag, so
        // one button carries both for a click handler.
        skillBuyCost.setTag(R.string.position_tag, skill);
    }

    public void setProgress(String progressText, float progress) {
        skillProgressValue.setText(progressText);
        // Progress is rounded to the nearest int: 12.5 becomes 13 and 12.4 becomes 12.
        skillProgress.setProgress(Math.round(progress));
    }

    public void setCost(long cost){
        skillBuyCost.setNumber(AppUtils.formatLongNumber(cost));
        skillBuyCost.setTag(R.string.cost_tag, cost);
    }

    private void setMaxProgress(float progress){
        skillProgress.setMax(Math.round(progress));
    }

    private void setLabel(String labelText){
        skillLabel.setText(labelText);
    }

    private void setDescription(String descriptionText){
        skillDescription.setText(String.format("(%s)", descriptionText));
    }

    private void setBonusValue(String bonusText){
        skillBonusValue.setText(bonusText);
    }

    /**
     * Overridden so the listener attaches to the buy button and not to the whole view; taps
     * elsewhere in the view do not reach it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        skillBuyCost.setOnClickListener(listener);
    }
}
