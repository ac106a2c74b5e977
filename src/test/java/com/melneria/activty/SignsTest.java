/*
 * Robolectric tests of three screens: the main list's entries, the sign cover flow and the fortune
 * page with its ad banner. launch() passes the int extra "pos" and idles the main looper, so work
 * the activity posts during setup, such as ad loads from the stub SDK, has finished before the
 * asserts. assertStarts() clicks an entry and checks the class and one int extra of the intent its
 * activity started. The ad flag is static and is set before each launch that depends on it.
 */
package com.melneria.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melneria.MainActivity;
import com.melneria.R;
import com.melneria.ViewIds;
import com.melneria.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignsTest {
    private static <T extends Activity> T launch(Class<T> type, int pos) {
        T activity = Robolectric.buildActivity(type, new Intent().putExtra("pos", pos)).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * A missing extra reads as -1, which no expected value here uses, so the check fails instead
     * of passing by default.
     */
    private static void assertStarts(View entry, Class<?> type, String extra, int value) {
        entry.performClick();
        Intent next = shadowOf((Activity) entry.getContext()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getIntExtra(extra, -1));
    }

    @Test
    public void mainEntriesStartTheirScreens() {
        ViewGroup list = launch(MainActivity.class, 0).findViewById(R.id.list);
        assertStarts(list.getChildAt(3), Start12Activity.class, "pos", 3);
        // Child 12 + 5 = 17 must open XzysActivity with pos 5, and child 24 + 2 = 26 the purchase
        // terms page (type 2).
        assertStarts(list.getChildAt(12 + 5), XzysActivity.class, "pos", 5);
        assertStarts(list.getChildAt(24 + 2), PrivacyActivity.class, "type", 2);
    }

    @Test
    public void coverFlowShowsTheSelectedSign() {
        Start12Activity signs = launch(Start12Activity.class, 4);
        // pos 4 selects 狮子座; the content text ends in a newline, which the expected string keeps.
        assertEquals("狮子座 7.23-8.22 狮子座是黄道第五宫，象征自信与创造。\n",
                signs.starText.getText() + " " + signs.dateText.getText() + " " + signs.contentText.getText());
        // two cards on and a little past: the nearest one snaps to the centre
        signs.coverFlow.smoothScrollBy(signs.coverFlow.getWidth() / 3 * 2 + 10, 0);
        // Two seconds of looper time let the scroll and the snap finish; 狮子座 at pos 4 plus two
        // cards gives pos 6, 天秤座.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("天秤座", signs.starText.getText().toString());
        signs.backButton.performClick();
        assertTrue(signs.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fortunePageShowsTheSignAndTheBannerFollowsAds() {
        // The flag is read when the page is built, as the second launch below shows, so it must be
        // set before launching.
        AdConfig.adDisabled = false;
        XzysActivity fortune = launch(XzysActivity.class, 7);
        assertEquals("天蝎座 冥王星 神秘坚定，爱憎分明", text(fortune, ViewIds.nameText) + " "
                + text(fortune, ViewIds.shouhuxinText) + " " + text(fortune, ViewIds.dpText));
        for (int id : new int[]{ViewIds.start1Layout, ViewIds.start2Layout, ViewIds.start3Layout}) {
            // Each of the three star rows may hold at most four children.
            assertTrue(((ViewGroup) fortune.findViewById(id)).getChildCount() <= 4);
        }
        // One or two digits and a percent sign, so 0% to 99%.
        assertTrue(text(fortune, ViewIds.percentText1).matches("\\d{1,2}%"));
        ViewGroup banner = fortune.findViewById(ViewIds.xzysBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Exactly the one view the stub SDK delivers; its load is posted to the main looper, so it
        // arrives during launch's idle.
        assertEquals(1, banner.getChildCount());
        AdConfig.adDisabled = true;
        banner = launch(XzysActivity.class, 7).findViewById(ViewIds.xzysBanner);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }
}
