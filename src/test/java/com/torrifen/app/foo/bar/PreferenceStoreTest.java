/*
 * Checks that PreferenceStore and its other names, Preferences and PrefsWriter with PrefsKeys, all
 * read and write one SharedPreferences store. It also checks the typed reads: a number written as
 * int reads back as long, missing values read as null or 0, list keys collect strings into a set,
 * and objects round-trip through JSON. setUp initialises the store on the application context
 * before any access.
 */
package com.torrifen.app.foo.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torrifen.app.enums.PrefsKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Before
    public void setUp() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void everyNameReadsTheOneStore() {
        PreferenceStore.putInt(PreferenceKey.TUTORIAL_STATUS, 4);
        Preferences.put(PreferenceKey.PLAYER_ID, "p1");

        // The value written as an int with 4 reads back as the long 4L through another name, and
        // as 4 through PrefsWriter's int read.
        assertEquals(4L, Preferences.getLong(PreferenceKey.TUTORIAL_STATUS));
        assertEquals(4, PrefsWriter.getInt(PrefsKeys.TUTORIAL_STATUS));
        // The generic get returns a Long here, so a caller must ask for Long, not Integer.
        assertEquals(Long.valueOf(4), PreferenceStore.<Long>get(PreferenceKey.TUTORIAL_STATUS));
        assertEquals("p1", PrefsWriter.getString(PrefsKeys.PLAYER_ID));

        PreferenceStore.remove(PreferenceKey.PLAYER_ID);
        // Once removed, a string key reads as null.
        assertNull(PreferenceStore.getString(PreferenceKey.PLAYER_ID));
        // A key that was never written reads as 0 when read as a long.
        assertEquals(0L, PreferenceStore.getLong(PreferenceKey.CASH_BALANCE));
    }

    @Test
    public void listKeysCollectStringsAndObjectsComeBackFromJson() {
        // For a list key, get returns a PreferenceStore whose add appends to a string set. The
        // second get, on the next line, sees the first add.
        PreferenceStore consume = PreferenceStore.get(PreferenceKey.CONSUME_PREFS);
        consume.add("sku1");
        PreferenceStore.<PreferenceStore>get(PreferenceKey.CONSUME_PREFS).add("sku2");
        // Reading the raw "trumpet_preferences" file under the key's enum name shows that both
        // skus were stored in one string set.
        Set<String> skus = RuntimeEnvironment.getApplication()
                .getSharedPreferences("trumpet_preferences", Context.MODE_PRIVATE)
                .getStringSet(PreferenceKey.CONSUME_PREFS.name(), null);
        assertTrue(skus.contains("sku1") && skus.contains("sku2"));

        // An int array is stored as JSON and comes back through the class-typed get, so element 1
        // reads 5.
        PreferenceStore.put(PreferenceKey.SPECIAL_OFFER_EXPIRY, new int[]{3, 5});
        assertEquals(5, PreferenceStore.get(PreferenceKey.SPECIAL_OFFER_EXPIRY, int[].class)[1]);
    }
}
