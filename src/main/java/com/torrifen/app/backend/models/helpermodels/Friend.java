/*
 * Friend entry with a public id, names and photo. Getters replace empty names with " - " and a
 * null photo with a new IconItem, which is not stored.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class Friend {

    public long id;
    public String firstName;
    public String lastName;

    public IconItem photo;

    public String getLastName() {
        return AppUtils.defaultIfEmpty(lastName, " - ");
    }

    public String getFirstName() {
        return AppUtils.defaultIfEmpty(firstName, " - ");
    }

    public IconItem getPhoto() {
        return photo != null ? photo : new IconItem();

    }
}
