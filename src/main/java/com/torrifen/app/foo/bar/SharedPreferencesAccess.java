package com.torrifen.app.foo.bar;

/**
 * The beacon SDK's own preferences file and its key; SharedPreferencesAccessOps holds the readers
 * and writers. It is not the game's PreferenceStore.
 */
public interface SharedPreferencesAccess {
    String PreferencesName();

    String PreferenceLastActive();

    String com$zalbeto$beacon$core$SharedPreferencesAccess$$PreferencesPrefix();

    void com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$com$zalbeto$beacon$core$SharedPreferencesAccess$$PreferencesPrefix_$eq(String value);

    void com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(String value);

    void com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(String value);
}
