/*
 * Loads every Sound resource into one SoundPool when the lazily created singleton is built, keeps
 * the pool's sample ids in a map, and plays them by numeric position. The Context passed to the
 * first getInstance call is the one used for loading; later calls ignore their argument.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.talratro.trumpet.R;

import java.util.HashMap;

public class SoundManager {

    public enum Sound {
        INTRO(R.raw.sound1), TITLE(R.raw.sound2), FORGET_ABOUT_IT(R.raw.sound3), LOTTERY_LOST(R.raw.sound4), LOTTERY_WON(R.raw.sound5), LEVEL_UP(R.raw.sound6);
        private int resId;

        Sound(int resId) {
            this.resId = resId;
        }

        private int getResId() {
            return resId;
        }
    }

    private static SoundManager instance;
    private Context context;
    private HashMap<Sound, Integer> sounds;
    private SoundPool soundPool;

    public static SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context);
        }
        return instance;
    }

    private SoundManager(Context context) {
        this.context = context;

        // From Lollipop on, the pool uses game and sonification attributes with at most 6
        // simultaneous streams; older versions use the music stream with 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            this.soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(6)
                    .build();

        } else {
            this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }

        sounds = new HashMap<>();
        for (Sound item : Sound.values()) {
            try {
                // A resource that fails to load is logged and left out of the map, so playSound
                // skips it instead of throwing.
                sounds.put(item, soundPool.load(context, item.getResId(), 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    public void playSound(int position) {
        Sound soundType = null;
        // position follows the enum's declaration order, 0 for INTRO through 5 for LEVEL_UP; any
        // other value leaves soundType null and plays nothing.
        switch (position) {
            case 0:
                soundType = Sound.INTRO;
                break;
            case 1:
                soundType = Sound.TITLE;
                break;
            case 2:
                soundType = Sound.FORGET_ABOUT_IT;
                break;
            case 3:
                soundType = Sound.LOTTERY_LOST;
                break;
            case 4:
                soundType = Sound.LOTTERY_WON;
                break;
            case 5:
                soundType = Sound.LEVEL_UP;
                break;
        }
        if (soundType != null) {
            Integer soundId = sounds.get(soundType);
            if (soundId != null) {
                // Plays once at full left and right volume, lowest priority, no loop, normal
                // speed.
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        }
    }
}
