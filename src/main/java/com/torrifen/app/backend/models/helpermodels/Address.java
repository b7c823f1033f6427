package com.torrifen.app.backend.models.helpermodels;

/**
 * A venue's address as shown, and its country.
 */
public class Address extends BaseModel {

    private String display;
    private String country;

    public CharSequence getDisplay() {
        return display;
    }

    public String getCountry() {
        return country;
    }
}
