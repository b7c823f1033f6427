/*
 * Saves server-fetched announcements and activities into a local Realm store, returns the list
 * callers should display, and records fetch bookkeeping in preferences. Each save opens the store
 * through openRealm, which recreates the store when opening fails with a schema error. It then
 * writes a reversed copy of the input in one transaction. The public methods use the application
 * instance as context.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.widget.Toast;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LocalStorage {

    public List<Announcement> storeAnnouncements(List<Announcement> input) {
        return storeAnnouncements(input, false);
    }

    public List<Announcement> storeAnnouncements(List<Announcement> input, boolean wipeDb) {
        return storeAnnouncementsWithContext(AppController.getInstance(), input, wipeDb);
    }

    List<Announcement> storeAnnouncementsWithContext(Context context, List<Announcement> input, boolean wipeDb) {
        // The fetch time is recorded in epoch milliseconds before the store is touched, so it is
        // set even if the write below fails.
        Preferences.put(PreferenceKey.LAST_ANNOUNCEMENT_DATE, new Date().getTime());
        RealmContext realm = openRealm(context, null);
        List<Announcement> output = insertInTransaction(realm, input);
        // With wipeDb, the returned list is every stored announcement sorted on created, and the
        // unread count is reset to 0. Otherwise the count and the result are just this batch,
        // reversed: for example, input A, B, C yields C, B, A and a count of 3.
        if (wipeDb) {
            Preferences.put(PreferenceKey.LAST_ANNOUNCEMENT_COUNT, 0L);
            RealmResultList<Announcement> readAnnouncements = realm.where(Announcement.class).findAll();
            readAnnouncements.sort("created", false);
            output = Collections.unmodifiableList(readAnnouncements);
        } else {
            Preferences.put(PreferenceKey.LAST_ANNOUNCEMENT_COUNT, output.size());
        }
        return output;
    }

    public List<ActivityModel> storeActivities(List<ActivityModel> input, long timeStamp) {
        return storeActivitiesWithContext(AppController.getInstance(), input, timeStamp);
    }

    private List<ActivityModel> storeActivitiesWithContext(Context context, List<ActivityModel> input, long timeStamp) {
        // If the store had to be recreated, the saved activity timestamp is removed; it is written
        // again below once the insert succeeds.
        RealmContext realm = openRealm(context, new Runnable() {
            @Override
            public void run() {
                Preferences.remove(PreferenceKey.ACTIVITY_TIME_STAMP);
            }
        });
        insertInTransaction(realm, input);
        Preferences.put(PreferenceKey.ACTIVITY_TIME_STAMP, timeStamp);
        RealmResultList<ActivityModel> readActivities = realm.where(ActivityModel.class).findAll();
        readActivities.sort("observed", false);
        return Collections.unmodifiableList(readActivities);
    }

    private RealmContext openRealm(Context context, Runnable ifError) {
        RealmConfig realmConfig = new RealmConfig.Builder(context).build();
        RealmContext realm;
        try {
            realm = getRealmInstance(realmConfig);
        } catch (RealmSchemaException e) {
            // opening failed: delete the stored realm and open it again
            deleteRealm(realmConfig);
            // A second failure here is not caught and reaches the caller.
            realm = getRealmInstance(realmConfig);
            if (ifError != null) {
                ifError.run();
            }
            e.printStackTrace();
            if ("release".toLowerCase().contains("debug")) {
                Toast.makeText(context, "Realm problem! " + e.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }
        }
        return realm;
    }

    boolean deleteRealm(RealmConfig realmConfig) {
        return RealmContext.delete(realmConfig);
    }

    RealmContext getRealmInstance(RealmConfig realmConfig) {
        return RealmContext.getInstance(realmConfig);
    }

    private <T extends ActivityBaseModel> List<T> insertInTransaction(RealmContext realm, List<T> input) {
        // Copying leaves the caller's list untouched. An empty input still runs an empty
        // transaction and returns an empty list.
        ArrayList<T> output = new ArrayList<>(input);
        Collections.reverse(output);
        realm.beginTransaction();
        realm.insertOrUpdate(output);
        realm.commitTransaction();
        return output;
    }

}
