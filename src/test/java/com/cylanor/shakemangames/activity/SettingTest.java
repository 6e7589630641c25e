/*
 * Checks the settings screen: the sound switch flips MusicManager.musicEnabled and its icon,
 * starts or stops the music, and persists the choice. The volume seek bar sets the music stream
 * volume and persists it too. loadSettings is called after overwriting the static fields, to prove
 * the values were read back from storage rather than left in memory.
 */
package com.cylanor.shakemangames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.cylanor.shakemangames.HostTest;
import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.data.MusicManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingTest extends HostTest {

    @Test
    public void musicSwitchAndVolumeAreAppliedAndSaved() {
        MenuView menu = Robolectric.setupActivity(MenuView.class);
        menu.findViewById(R.id.button_option).performClick();
        SettingActivity options = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ImageView sound = options.findViewById(R.id.button_sound);
        assertEquals(R.drawable.audio_on, shadowOf(sound.getDrawable()).getCreatedFromResId());

        sound.performClick();
        assertFalse(MusicManager.musicEnabled);
        assertEquals(R.drawable.audio_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertTrue(MusicManager.musicEnabled);
        assertEquals(R.drawable.audio_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
        // Turning music on here creates and starts the first player of this test.
        assertTrue(players.get(0).isPlaying());
        sound.performClick();
        assertFalse(players.get(0).isPlaying());
        assertEquals(R.drawable.audio_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        // Overwriting the field before loadSettings shows that the false value came back from
        // storage.
        MusicManager.musicEnabled = true;
        MusicManager.loadSettings();
        assertFalse(MusicManager.musicEnabled);

        SeekBar volume = options.findViewById(R.id.seekBar1);
        AudioManager audio = (AudioManager) options.getSystemService(Context.AUDIO_SERVICE);
        // The seek bar spans exactly the device's music stream range.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        volume.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The same overwrite-then-load check, for the saved volume of 3.
        MusicManager.volume = 0;
        MusicManager.loadSettings();
        assertEquals(3, MusicManager.volume);
    }
}
