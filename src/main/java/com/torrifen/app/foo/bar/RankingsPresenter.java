/*
 * Loads competition rankings for a chosen CompetitionScope, and this presenter is the Retrofit
 * callback. Each fetch first records an analytics event named after the scope's value. On success
 * the rankings go to the view and both indicators stop. A failure stops the indicators and shows
 * the error.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.CompetitionModel;
import com.torrifen.app.mainviews.abstract_views.RankingsAbstractView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RankingsPresenter extends ViewPresenter<RankingsAbstractView> implements Callback<CompetitionModel> {

    public RankingsPresenter(RankingsAbstractView view) {
        super(view);
    }

    /**
     * Same as reloadRankings except that it reports false when detached instead of returning
     * silently.
     */
    public boolean loadRankings(CompetitionScope type) {
        if (isDetached()) return false;
        view.setRefreshing(true);

        fetchCompetition(type);
        return true;
    }

    public void reloadRankings(CompetitionScope type) {
        if (isDetached()) return;
        view.setRefreshing(true);

        fetchCompetition(type);
    }

    private void fetchCompetition(CompetitionScope competition) {
        feedback.trackEvent("board", competition.getValue());

        offerApi.fetchCompetition(competition, this);
    }

    /**
     * Skips the detach check and does not start the refresh indicator. The callbacks still check
     * for detach.
     */
    public void refreshRankings(CompetitionScope competition) {
        fetchCompetition(competition);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (isDetached()) return;

        view.setRefreshing(false);
        view.setProgressVisible(false);
        showError(retrofitError);
    }

    @Override
    public void success(CompetitionModel competitionModel, Response response) {
        onCompetitionLoaded(competitionModel, response);
    }

    public void onCompetitionLoaded(CompetitionModel competitionModel, Response response) {
        if (isDetached()) return;

        view.setRankings(competitionModel);
        view.setRefreshing(false);
        view.setProgressVisible(false);
    }

}
