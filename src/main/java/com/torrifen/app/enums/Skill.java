/*
 * Enum of dashboard skills, each with a label and description read from string resources, a
 * maximum, and bonus text. The enum constants are built once, when the enum class is first
 * initialized, so the resource strings are fetched at that point and stored.
 */
package com.torrifen.app.enums;

import com.torrifen.app.foo.bar.StringResources;
import com.talratro.trumpet.R;

public enum Skill {
    //@formatter:off
    TYCOON     (StringResources.getString(R.string.dashboard_skill_tycoon),     StringResources.formatText(StringResources.getString(R.string.dashboard_skill_tycoon_desc)), 500, "+10"),
    /**
     * Only TYCOON's description goes through StringResources.formatText; this and the later
     * constants keep the raw resource string.
     */
    LAWYER     (StringResources.getString(R.string.dashboard_skill_lawyer),     StringResources.getString(R.string.dashboard_skill_lawyer_desc),                       50, "+1"),
    INNOVATOR  (StringResources.getString(R.string.dashboard_skill_innovator),  StringResources.getString(R.string.dashboard_skill_innovator_desc),                  50, "-1%"),
    LANDLORD   (StringResources.getString(R.string.dashboard_skill_landlord),   StringResources.getString(R.string.dashboard_skill_landlord_desc),                   50, "+1%"),
    ACCOUNTANT (StringResources.getString(R.string.dashboard_skill_accountant), StringResources.getString(R.string.dashboard_skill_accountant_desc),                 50, "-1%"),
    SPECULATOR (StringResources.getString(R.string.dashboard_skill_speculator), StringResources.getString(R.string.dashboard_skill_speculator_desc),                 50, "+1%");
    //@formatter:on

    private String label;
    private String description;
    /**
     * Upper bound for the skill: TYCOON allows 500, and each other constant allows 50.
     */
    private long max;
    /**
     * Bonus shown to the user, with sign and percent included (for example "+10" or "-1%"); it is
     * kept as text and not used in arithmetic here.
     */
    private String bonusValue;

    Skill(String label, String description, long max, String bonusValue) {
        this.label = label;
        this.description = description;
        this.max = max;
        this.bonusValue = bonusValue;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getBonusValue() {
        return bonusValue;
    }

    public long getMax() {
        return max;
    }
}
