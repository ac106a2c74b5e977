/*
 * Robolectric tests of the consent flow on first launch and of the policy pages. StartActivity
 * shows a consent dialog that a back press does not close. Agreeing starts LauncherActivity and
 * finishes, and a later launch goes straight there without a new dialog, so the choice is
 * remembered. Disagreeing finishes with nothing started. PrivacyActivity picks its title, asset
 * page and script call from the int extra "type" (0 to 2), and closes from the top bar's right
 * button.
 */
package com.melneria.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.melneria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * The dialog hands the button's action to the main looper rather than running it in the click,
     * so idle() runs it before the caller asserts.
     */
    private static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void agreeingOnceStartsTheSplashFromThenOn() {
        StartActivity first = start();
        // The dialog is still showing afterwards, so it must not be cancelable by back.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LauncherActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        StartActivity second = start();
        // The count stays at one, the first launch's dialog, so this launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeingFinishesWithNothingStarted() {
        StartActivity start = start();
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void policyPagesShowTitlePageAndNames() {
        // The row index equals the type extra: column 0 is the expected title, column 1 the asset
        // file name.
        String[][] pages = {{"隐私政策", "privacy_policy"}, {"用户协议", "user_agreement"}, {"购买须知", "vip"}};
        for (int type = 0; type < 3; type++) {
            Intent intent = new Intent().putExtra("type", type);
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            // The title is the top bar's first child, the view the QMUITopBarLayout stub adds in
            // its constructor.
            assertEquals(pages[type][0], ((TextView) page.topBar.getChildAt(0)).getText().toString());
            ShadowWebView webView = shadowOf(page.webView);
            assertEquals("file:///android_asset/" + pages[type][1] + ".html", webView.getLastLoadedUrl());
            // Robolectric does not finish page loads itself, so the test fires onPageFinished to
            // trigger the script call.
            webView.getWebViewClient().onPageFinished(page.webView, webView.getLastLoadedUrl());
            assertEquals("textModify('星座物语')", webView.getLastEvaluatedJavascript());
            page.findViewById(R.id.topbar_right_btn).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
