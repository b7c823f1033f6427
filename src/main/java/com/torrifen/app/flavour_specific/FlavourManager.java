/*
 * Lazily created singleton that loads every Sound raw resource into one SoundPool when it is built
 * and plays those sounds by a numeric index. The sample ids returned by load are kept in soundIds,
 * and playSound looks them up to play each sound. One static instance is shared, together with the
 * context from its first creation.
 */
package com.torrifen.app.flavour_specific;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.talratro.trumpet.R;

import java.util.HashMap;

public class FlavourManager {



    public static FlavourManager getInstance(Context context){
        // Only the first call's context is stored; once instance exists, later contexts are
        // ignored.
        if(instance == null){
            instance = new FlavourManager(context);
        }
        return instance;
    }


    private Context context;

    private static FlavourManager instance;

    private HashMap<Sound, Integer> soundIds;

    private SoundPool soundPool;

    private FlavourManager(Context c){
        context = c;
        // API 21 and up builds a pool for game sonification with 6 streams; older versions use the
        // older constructor with 10 streams on the music stream.
        if(Build.VERSION.SDK_INT >= 21){
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(6).build();
        }else{
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }

        soundIds = new HashMap<>();

        for(Sound s: Sound.values()){
            try {
                // load returns the sample id that play needs. SoundPool loads asynchronously, so a
                // sound played right after construction may not be ready yet.
                int res = soundPool.load(context, s.getResId(), 1);
                soundIds.put(s, res);
            }catch (Exception ex){
                // A failed load is only printed, so that sound gets no id and playSound skips it
                // without an error.
                ex.printStackTrace();
            }
        }
    }

    public void playSound(int index){
        Sound sound = null;
        // Indexes follow the Sound declaration order, from 0 INTRO to 5 LEVEL_UP; any other index
        // leaves sound null and nothing plays.
        switch (index){
            case 0:
                sound = Sound.INTRO;
                break;
            case 1:
                sound = Sound.TITLE;
                break;
            case 2:
                sound = Sound.FORGET_ABOUT_IT;
                break;
            case 3:
                sound = Sound.LOTTERY_LOST;
                break;
            case 4:
                sound = Sound.LOTTERY_WON;
                break;
            case 5:
                sound = Sound.LEVEL_UP;
                break;
        }
        if(sound != null) {
            Integer id = soundIds.get(sound);
            if(id != null) {
                // Plays at full left and right volume, priority 0, no loop and normal rate.
                soundPool.play(id, 1f, 1f, 0, 0, 1f);
            }
        }
    }

    public enum Sound{
        INTRO(R.raw.sound1),
        TITLE(R.raw.sound2),
        FORGET_ABOUT_IT(R.raw.sound3),
        LOTTERY_LOST(R.raw.sound4),
        LOTTERY_WON(R.raw.sound5),
        LEVEL_UP(R.raw.sound6);

        private int id;

        Sound(int id) {
            this.id = id;
        }

        private int getResId(){
            return id;
        }
    }

}
