/*
 * Opens the score screen twice and checks it shows 0 before any best score is saved, then 42 after
 * one is. The score is loaded on another thread and delivered through the main looper, so the
 * helper polls.
 */
package com.cylanor.shakemangames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.cylanor.shakemangames.HostTest;
import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.data.ScoreStore;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScoreTest extends HostTest {

    @Test
    public void showsTheSavedBestOrZero() throws Exception {
        MenuView menu = Robolectric.setupActivity(MenuView.class);
        // HostTest reset the stored score to 0, so nothing saved shows as 0.
        assertEquals("0", shownScore(menu));
        ScoreStore.saveScore(42);
        assertEquals("42", shownScore(menu));
    }

    /** Opens the score screen from the menu and waits for the loading thread's message. */
    private static String shownScore(MenuView menu) throws InterruptedException {
        menu.findViewById(R.id.button_score).performClick();
        ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        TextView text = screen.findViewById(R.id.tvScore);
        // Each pass sleeps and then idles the main looper so the loading thread's message gets
        // handled; empty text means it has not arrived yet, and the wait stops after about five
        // seconds.
        for (int i = 0; i < 500 && text.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text.getText().toString();
    }
}
