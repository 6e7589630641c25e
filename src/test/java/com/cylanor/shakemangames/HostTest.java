/*
 * Base class for the Robolectric tests: before each test it installs the media player hooks and
 * resets the app's static fields through reflection, so every test starts from the same state.
 * Subclasses read players to check whether music is playing or looping.
 */
package com.cylanor.shakemangames;

import android.media.MediaPlayer;

import com.cylanor.shakemangames.activity.SelectBgView;
import com.cylanor.shakemangames.activity.SelectPersonView;
import com.cylanor.shakemangames.data.MusicManager;
import com.cylanor.shakemangames.data.ScoreStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Supplies what the device would: media info for the music (its decoder) and a surface holder
 * that hands out a Canvas (CanvasSurfaceShadow). It also clears the app's static state, which
 * outlives each test in one JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurfaceShadow.class)
public abstract class HostTest {
    /** Each MediaPlayer the app creates, in order. */
    protected final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void resetHost() throws Exception {
        // Returning an empty MediaInfo for any source lets the shadow players prepare and play
        // without real audio data.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Records each created player in the per-test list, so players.get(0) is the first player
        // that the test's own actions create.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        set(MusicManager.class, "context", null);
        set(MusicManager.class, "player", null);
        set(MusicManager.class, "currentResId", -1);
        // Music on and volume 0 are the starting settings the tests expect; for example,
        // SettingTest expects the sound switch to show audio_on first.
        MusicManager.musicEnabled = true;
        MusicManager.volume = 0;
        set(ScoreStore.class, "context", null);
        set(ScoreStore.class, "score", 0);
        SelectPersonView.personIndex = 0;
        SelectBgView.bgIndex = 0;
    }

    /**
     * Writes a static field by name even when it is private; the null target works only because
     * the fields are static. A renamed field throws NoSuchFieldException and fails the setup.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
