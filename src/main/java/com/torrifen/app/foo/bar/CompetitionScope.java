/*
 * Maps each competition scope to its string value; FRIENDS maps to competition and WORLD to
 * league.
 */
package com.torrifen.app.foo.bar;

public enum CompetitionScope {

	FRIENDS("competition"),
	LOCAL("local"),
	NATIONAL("national"),
	WORLD("league");

	private final String value;

	private CompetitionScope(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
