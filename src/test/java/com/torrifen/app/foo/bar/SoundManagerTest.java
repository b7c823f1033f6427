/*
 * Checks that SoundManager.playSound counts positions from zero into the raw sounds, so position 2
 * plays sound3, and that playSound(6) does not play sound6. The result is read from the
 * SoundManager's private SoundPool through Robolectric's shadow, which records which raw resources
 * were played.
 */
package com.torrifen.app.foo.bar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.talratro.trumpet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Test
    public void positionTwoPlaysTheThirdRawSound() {
        SoundManager manager = SoundManager.getInstance(RuntimeEnvironment.getApplication());
        manager.playSound(2);
        manager.playSound(6);
        // The pool is private, so reflection reads it by its field name, soundPool.
        SoundPool pool = ReflectionHelpers.getField(manager, "soundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sound3));
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.sound6));
    }
}
