/*
 * Checks the menu's quit dialog and share button. The dialog opens from both the Back key and the
 * quit button; its positive button only closes it, and its negative button stops the music and
 * finishes the menu. Share must start a chooser around a plain-text send intent whose text holds
 * the saved best score.
 */
package com.cylanor.shakemangames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.cylanor.shakemangames.HostTest;
import com.cylanor.shakemangames.R;
import com.cylanor.shakemangames.data.MusicManager;
import com.cylanor.shakemangames.data.ScoreStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends HostTest {

    @Test
    public void quitAsksAndOnlyConfirmCloses() {
        MenuView menu = Robolectric.setupActivity(MenuView.class);

        // Back on the menu opens the quit dialog instead of leaving.
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The buttons are swapped from the usual order: cancel (取消) sits on the positive slot.
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dismissal posted by the click before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        // Music is started first so the test can see the confirm button stop it.
        MusicManager.play(menu, R.raw.storyofus, true);
        menu.findViewById(R.id.button_quit).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(players.get(0).isPlaying());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void shareCarriesTheBestScore() {
        MenuView menu = Robolectric.setupActivity(MenuView.class);
        // ScoreStore needs a context before saveScore can write anything.
        ScoreStore.initialize(menu);
        ScoreStore.saveScore(17);
        menu.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("17"));
    }
}
