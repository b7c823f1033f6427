/*
 * Lists the dashboard skills, each with a display name, description, cost and effect text. Names
 * and descriptions come from string resources through AppUtils.getString while the enum class
 * initializes, so they are read once and never refreshed; any setup that getString relies on must
 * be done before Skill is first used.
 */
package com.torrifen.app.foo.bar;

import com.talratro.trumpet.R;

public enum Skill {

	/**
	 * Only TYCOON capitalizes its description, and it costs 500 against 50 for every other skill.
	 */
	TYCOON(AppUtils.getString(R.string.dashboard_skill_tycoon),
			AppUtils.capitalize(AppUtils.getString(R.string.dashboard_skill_tycoon_desc)), 500l, "+10"),
	LAWYER(AppUtils.getString(R.string.dashboard_skill_lawyer),
			AppUtils.getString(R.string.dashboard_skill_lawyer_desc), 50l, "+1"),
	INNOVATOR(AppUtils.getString(R.string.dashboard_skill_innovator),
			AppUtils.getString(R.string.dashboard_skill_innovator_desc), 50l, "-1%"),
	LANDLORD(AppUtils.getString(R.string.dashboard_skill_landlord),
			AppUtils.getString(R.string.dashboard_skill_landlord_desc), 50l, "+1%"),
	ACCOUNTANT(AppUtils.getString(R.string.dashboard_skill_accountant),
			AppUtils.getString(R.string.dashboard_skill_accountant_desc), 50l, "-1%"),
	SPECULATOR(AppUtils.getString(R.string.dashboard_skill_speculator),
			AppUtils.getString(R.string.dashboard_skill_speculator_desc), 50l, "+1%");

	/**
	 * These fields are not final, but no method changes them after the constructor.
	 */
	private String name;
	private String description;
	private long cost;

	private String effect;

	Skill(String name, String desc, long cost, String effect) {
		this.name = name;
		this.description = desc;
		this.cost = cost;
		this.effect = effect;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getEffect() {
		return effect;
	}

	public long getCost() {
		return cost;
	}
}
