/*
 * Tests the hero and background pickers with one shared routine. Each picker opens from a menu
 * button, changes its image on a fling, and on Confirm or Cancel finishes and either stores or
 * keeps its static index. A picker opened again must start on the stored choice. first, second and
 * last are the drawables the picker is expected to show at indexes 0, 1 and the final one.
 */
package com.cylanor.shakemangames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.GestureDetector;
import android.widget.ImageView;

import com.cylanor.shakemangames.HostTest;
import com.cylanor.shakemangames.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.IntSupplier;

public class SelectTest extends HostTest {

    @Test
    public void heroSwipeConfirmAndCancel() {
        // Hero images are expected in the order lxl, master, then pucca as the final one.
        check(SelectPersonView.class, R.id.button_select_peson, R.id.select_hero, R.id.ib_hero_comfirm,
                R.id.ib_hero_cancel, () -> SelectPersonView.personIndex,
                R.drawable.lxl, R.drawable.master, R.drawable.pucca);
    }

    @Test
    public void backgroundSwipeConfirmAndCancel() {
        check(SelectBgView.class, R.id.button_select_bg, R.id.select_bg, R.id.ib_bg_comfirm,
                R.id.ib_bg_cancel, () -> SelectBgView.bgIndex,
                R.drawable.selectbg1, R.drawable.selectbg2, R.drawable.selectbg4);
    }

    /** Previous from the first shows the last and Cancel keeps the first; next and Confirm keep the second. */
    private static void check(Class<? extends Activity> type, int menuButton, int image, int confirm,
            int cancel, IntSupplier index, int first, int second, int last) {
        MenuView menu = Robolectric.setupActivity(MenuView.class);

        Activity screen = open(menu, menuButton, type);
        assertEquals(first, shown(screen, image));
        ((GestureDetector.OnGestureListener) screen).onFling(null, null, 800, 0);
        // A fling with positive X velocity, a move to the right, goes back one, and from the first
        // image it wraps to the last.
        assertEquals(last, shown(screen, image));
        screen.findViewById(cancel).performClick();
        assertTrue(screen.isFinishing());
        // Cancel leaves the index at HostTest's 0 even though the shown image changed.
        assertEquals(0, index.getAsInt());

        screen = open(menu, menuButton, type);
        assertEquals(first, shown(screen, image));
        ((GestureDetector.OnGestureListener) screen).onFling(null, null, -800, 0);
        // A negative X velocity moves forward one image.
        assertEquals(second, shown(screen, image));
        screen.findViewById(confirm).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, index.getAsInt());

        // Reopening shows the confirmed second image, so the picker reads the stored index.
        assertEquals(second, shown(open(menu, menuButton, type), image));
    }

    private static Activity open(MenuView menu, int menuButton, Class<? extends Activity> type) {
        menu.findViewById(menuButton).performClick();
        return Robolectric.buildActivity(type, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static int shown(Activity screen, int image) {
        // getCreatedFromResId tells which drawable resource the ImageView currently holds.
        return shadowOf(((ImageView) screen.findViewById(image)).getDrawable()).getCreatedFromResId();
    }
}
