/*
 * Pairs a contestant with an overall rank and a league rank; unlike its sibling models it does not
 * extend BaseModel.
 */
package com.torrifen.app.backend.models.helpermodels;

public class RankingItem {

	private long   rank;
	private ContestantItem contestant;
	private long leagueRank;


	public long getRank() {
		return rank;
	}

	public ContestantItem getContestant() {
		return contestant != null ? contestant : new ContestantItem();
	}

	public long getLeagueRank() {
		return leagueRank;
	}
}
