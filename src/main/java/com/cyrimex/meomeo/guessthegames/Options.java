package com.cyrimex.meomeo.guessthegames;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;

public class Options extends AppCompatActivity {

    Switch switchSound;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_options);

        switchSound=findViewById(R.id.switchSound);

        // The listener fires only when the switch changes. Opening the screen does not apply the
        // switch's starting position, and it does not read the current volume either.
        switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    UnMuteAudio();
                }
                else
                    MuteAudio();
            }
        });
    }

    /**
     * Nothing is saved here, so the switch returns to its layout default each time the screen
     * opens.
     */
    @Override
    protected void onPause(){
        super.onPause();
    }

    public void MuteAudio(){
        AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // From API 23 (M), muting goes through adjustStreamVolume with ADJUST_MUTE, because
        // setStreamMute is deprecated there; older devices use setStreamMute. A flags value of 0
        // means no volume UI and no sound. This mutes up to five device-wide streams, not only this
        // app's audio.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            adjustStream(amanager, AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE);
            adjustStream(amanager, AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE);
            adjustStream(amanager, AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE);
            adjustStream(amanager, AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE);
            adjustStream(amanager, AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_MUTE);
        }
        else{
            amanager.setStreamMute(AudioManager.STREAM_NOTIFICATION,true);
            amanager.setStreamMute(AudioManager.STREAM_ALARM,true);
            amanager.setStreamMute(AudioManager.STREAM_MUSIC,true);
            amanager.setStreamMute(AudioManager.STREAM_RING,true);
            amanager.setStreamMute(AudioManager.STREAM_SYSTEM,true);

        }
    }
    /**
     * UnMuteAudio must unmute exactly the same five streams that MuteAudio mutes, or some stay
     * silent.
     */
    public void UnMuteAudio(){
        AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            adjustStream(amanager, AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE);
            adjustStream(amanager, AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE);
            adjustStream(amanager, AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE);
            adjustStream(amanager, AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE);
            adjustStream(amanager, AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE);
        }
        else{
            amanager.setStreamMute(AudioManager.STREAM_NOTIFICATION,false);
            amanager.setStreamMute(AudioManager.STREAM_ALARM,false);
            amanager.setStreamMute(AudioManager.STREAM_MUSIC,false);
            amanager.setStreamMute(AudioManager.STREAM_RING,false);
            amanager.setStreamMute(AudioManager.STREAM_SYSTEM,false);
        }
    }

    /**
     * From Android 7 a mute or unmute of a stream that shares the ringer's volume throws
     * SecurityException when it would switch Do Not Disturb and the app lacks that access. That
     * stream then stays as it is, and the others are still adjusted.
     */
    private void adjustStream(AudioManager amanager, int stream, int direction) {
        try {
            amanager.adjustStreamVolume(stream, direction, 0);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

}
