/*
 * Immutable search request holding a query and a boolean flag, which the one-argument constructor
 * sets to false; toString prints only the query, for example SearchEvent{query='rome'}, and the
 * nested SortOrder and Filter classes have no members.
 */
package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

public final class SearchEvent {
    private final String query;
    private final boolean flag;

    public SearchEvent(@NonNull String query) {
        this(query, false);
    }

    public SearchEvent(@NonNull String query, boolean flag) {
        this.query = query;
        this.flag = flag;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SearchEvent{");
        sb.append("query='").append(query).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getQuery() {
        return query;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class SortOrder {
    }

    public static class Filter {
    }
}
