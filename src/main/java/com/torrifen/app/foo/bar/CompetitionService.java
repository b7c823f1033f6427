/*
 * Wraps the competition endpoints. The competitor list for a scope is unwrapped before it reaches
 * the caller, and for the friends scope the ranked players' ids are saved to preferences first.
 * Search sends a name in a JSON body, and the remaining calls pass an id straight through.
 */
package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.CompetitionModel;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.backend.models.helpermodels.RankingItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CompetitionService extends BaseService {

    private final CompetitorService api;

    CompetitionService() {
        api = restAdapter.create(CompetitorService.class);
    }

    /**
     * The callback receives the CompetitionModel itself, not the BaseResponse around it; failures
     * pass through unchanged.
     */
    public void fetchCompetition(final CompetitionScope type, @NonNull final Callback<CompetitionModel> callback) {
        api.getCompetitors(type.getValue(), new Callback<BaseResponse<CompetitionModel>>() {
            @Override
            public void success(final BaseResponse<CompetitionModel> competitionModelBaseResponse, final Response response) {
                if(type == CompetitionScope.FRIENDS) {
                    List<RankingItem> rankingItemList = competitionModelBaseResponse.getResponse().getRanking();
                    // A set drops repeats, so a player ranked twice is stored once; for example,
                    // ids a, b, a are saved as {a, b}.
                    Set<String> playerIdSet = new HashSet<>(rankingItemList.size());
                    for(RankingItem rankingItem : rankingItemList) {
                        playerIdSet.add(rankingItem.getContestant().getPlayerId());
                    }
                    Preferences.put(PreferenceKey.FRIENDS, playerIdSet);
                }
                callback.success(competitionModelBaseResponse.getResponse(), response);
            }

            @Override
            public void failure(final RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    public void fetchCompetitionList(String name, Callback<BaseResponse<List<Details>>> callback) {
        JsonObject jsonObject = new JsonObject();
        // The body is {"name": name}; the callback gets the wrapped list without unwrapping.
        jsonObject.addProperty("name", name);
        api.searchCompetitors(jsonObject, callback);
    }

    public void fetchCompetitionDetails(String id, Callback<Details> callback) {
        // Calls addCompetitor with the id.
        api.addCompetitor(id, callback);
    }

    public void joinCompetition(String id, Callback<Object> callback) {
        api.removeCompetitor(id, callback);
    }

}
