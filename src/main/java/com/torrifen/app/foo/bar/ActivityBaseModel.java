package com.torrifen.app.foo.bar;

/**
 * Base of the models LocalStorage keeps in the realm (Announcement, ActivityModel).
 */
public abstract class ActivityBaseModel {
}
