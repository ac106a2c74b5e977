/*
 * Checks the splash screen's ad decisions against a local config server, started on a temporary
 * folder where each case writes the properties file for its key. The helper writes or deletes that
 * file, resets the shared static AdConfig fields, builds a new LauncherActivity and steps the
 * looper. It stops once the splash adds an ad view or finishes. Tests then assert on AdConfig, on
 * the splash's ad container and on which screen it started.
 */
package com.melneria.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melneria.App;
import com.melneria.MainActivity;
import com.melneria.ad.AdConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * A config under which the splash shows an ad; the timing, skip and failed-init tests use it.
     */
    private static final String ADS_ON = "vacation=0\nstatus=1\nhuawei=1.0";
    /**
     * The file name stem for the config; the vacation test changes it to com.melneria together
     * with configKey "1".
     */
    private String key = "com.melneria.ad";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The app finds the server through the melneria.api property, so it must be set before any
        // splash runs.
        server = ConfigServer.start(0, folder.getRoot().toPath());
        System.setProperty("melneria.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // configKey is static and one test changes it, so each test starts again from the default.
        AdConfig.configKey = "com.melneria.ad";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs a splash on this config (null: the key is unknown) until it shows an ad or moves on. */
    private LauncherActivity splash(String config) throws Exception {
        Path file = folder.getRoot().toPath().resolve(key + ".properties");
        Files.deleteIfExists(file);
        if (config != null) {
            Files.writeString(file, config);
        }
        AdConfig.adDisabled = false;
        // -1 is a value the tested configs do not set. For example, vacation=7 leaves meizu and
        // baidu at -1, which shows the run never wrote them.
        AdConfig.vacationType = AdConfig.meizuValue = AdConfig.baiduValue = -1;
        // Drops activities started by earlier runs so that wentToMain sees only this splash's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs up to 250 rounds of 20 ms real time and 100 ms looper time, stopping as soon as an
        // ad view is added or the splash finishes.
        for (int i = 0; i < 250 && splash.mSplashContainer.getChildCount() == 0 && !splash.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return splash;
    }

    private static boolean wentToMain(LauncherActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Finishing is not enough: the next started activity must also be MainActivity.
        return splash.isFinishing() && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void splashAdShowsThenMainAtTimeOver() throws Exception {
        LauncherActivity splash = splash(ADS_ON);
        assertEquals(1, splash.mSplashContainer.getChildCount());
        assertFalse(splash.isFinishing());
        // Three seconds of looper time carry the shown ad to its end.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(wentToMain(splash));
    }

    @Test
    public void skipGoesToMain() throws Exception {
        LauncherActivity splash = splash(ADS_ON);
        ((ViewGroup) splash.mSplashContainer.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(wentToMain(splash));
    }

    /**
     * The config text is the assertion message, so a failure names the case.
     */
    private void assertAdsOff(boolean off, String config) throws Exception {
        LauncherActivity splash = splash(config);
        assertEquals(config, off, AdConfig.adDisabled);
        assertEquals(config, off, splash.isFinishing());
        assertEquals(config, !off, splash.mSplashContainer.getChildCount() == 1);
    }

    @Test
    public void adsOffRules() throws Exception {
        // the huawei channel: closeAd decides over the channel's value
        assertAdsOff(false, "closeAd=0\nhuawei=1.1");
        assertAdsOff(true, "closeAd=1\nhuawei=1.0");
        // without closeAd the channel's "1.1" does
        assertAdsOff(true, "huawei=1.1");
        // status "0" with "1.1" turns ads off whatever closeAd says
        assertAdsOff(true, "closeAd=0\nstatus=0\nhuawei=1.1");
        // a non-200 answer reads only closeAd, which it lacks
        assertAdsOff(false, null);
    }

    private void assertValues(String config, int... vacationMeizuBaidu) throws Exception {
        splash(config);
        int[] actual = {AdConfig.vacationType, AdConfig.meizuValue, AdConfig.baiduValue};
        assertEquals(config, Arrays.toString(vacationMeizuBaidu), Arrays.toString(actual));
    }

    @Test
    public void vacationDefaultsThenOverridesInOrder() throws Exception {
        // The expected triples are vacation, meizu and baidu. Vacation 1 and 2 bring their own
        // pair. status=0 gives 0, 10 and 8. An unknown vacation leaves the pair unset. A numeric
        // meizu overrides, while a non-numeric baidu keeps the default. wandoujia=2 leads to
        // vacation 2.
        assertValues("vacation=1", 1, 3, 3);
        assertValues("vacation=2", 2, 1, 1);
        assertValues("vacation=2\nstatus=0", 0, 10, 8);
        assertValues("vacation=7", 7, -1, -1);
        assertValues("vacation=1\nmeizu=5\nbaidu=x", 1, 5, 3);
        assertValues("vacation=0\nmeizu=5\nbaidu=6\nwandoujia=2", 2, 1, 1);
        assertValues(null, -1, -1, -1);
        // With configKey "1" the request uses the fixed key, so the file for com.melneria is read,
        // and vacation 1 then expects meizu 4.
        AdConfig.configKey = "1";
        key = "com.melneria";
        assertValues("vacation=1", 1, 4, 3);
    }

    @Test
    public void threeNetworkFailuresThenGoesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Replaces the config handler with one that always answers 500 and counts the calls.
        server.removeContext("/api/queryConfigByKey");
        server.createContext("/api/queryConfigByKey", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // Expects three tries, after which the splash still shows an ad.
        assertEquals(1, splash(null).mSplashContainer.getChildCount());
        assertEquals(3, requests.get());
    }

    @Test
    public void failedSdkInitTurnsAdsOff() throws Exception {
        // Marks the SDK's private init flag as failed and clears App.context; the splash is then
        // expected to turn ads off and go straight to main.
        Field initSuccess = TTAdSdk.class.getDeclaredField("initSuccess");
        initSuccess.setAccessible(true);
        initSuccess.set(null, false);
        App.context = null;
        assertTrue(wentToMain(splash(ADS_ON)));
        assertTrue(AdConfig.adDisabled);
    }
}
