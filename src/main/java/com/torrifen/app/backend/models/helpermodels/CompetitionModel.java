/*
 * A competition with a name, a message and its ranking list.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CompetitionModel extends BaseModel {

    private String name;
    private String message;
    private List<RankingItem> ranking;

    public String getName() {
        return AppUtils.orDash(name);
    }

    public String getMessage() {
        return AppUtils.orDash(message);
    }

    public List<RankingItem> getRanking() {
        // A null ranking yields a new empty list on each call, which is not stored, so items added
        // to it are lost.
        return ranking != null ? ranking : new ArrayList<RankingItem>();
    }
}
