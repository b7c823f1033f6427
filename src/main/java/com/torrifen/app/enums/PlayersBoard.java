package com.torrifen.app.enums;

/**
 * Each board maps to the string the API expects, which need not match the constant name.
 */
public enum PlayersBoard {
    //@formatter:off
    FRIENDS("competition"),
    LOCAL("local"),
    NATIONAL("national"),
    WORLD("league");
    //@formatter:on

    /* package */ PlayersBoard(String api) {
        this.api = api;
    }

    /**
     * Gets API string for board
     *
     * @return api string
     */
    public String getApi() {
        return api;
    }

    private final String api;
}
