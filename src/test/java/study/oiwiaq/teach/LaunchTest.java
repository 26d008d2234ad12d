/*
 * Checks StartActivity's privacy agreement, LauncherActivity's handling of remote config, and
 * MainActivity's tabs. Each test points ApiConfig.baseUrl at a local ConfigServer that serves one
 * JSON document keyed by APP_KEY or a stored version. launch() then runs LauncherActivity until it
 * starts MainActivity and reads the static AdConfig and AdActivity values it set. reset() restores
 * those statics before each test, and stop() shuts the server down afterwards. serve() and check()
 * both rely on that pair to begin from a known state.
 */
package study.oiwiaq.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import study.oiwiaq.teach.activty.LauncherActivity;
import study.oiwiaq.teach.activty.StartActivity;
import study.oiwiaq.teach.ads.AdActivity;
import study.oiwiaq.teach.ads.AdConfig;
import study.oiwiaq.teach.entity.ApiConfig;
import study.oiwiaq.teach.fragment.HomeFragment;
import study.oiwiaq.teach.fragment.SettingFragment;
import study.oiwiaq.teach.fragment.Tab2Fragment;
import study.oiwiaq.teach.fragment.Tab3Fragment;
import study.oiwiaq.teach.fragment.Tab4Frament;

import time.quexin.pomodoro.R;

/** Launch: privacy agreement, remote config rules of LauncherActivity, splash, main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The config key used on a first launch. A later launch asks with the stored config version
     * instead.
     */
    private static final String APP_KEY = "time.quexin.pomodoro";
    /**
     * The current config server. It is replaced by each serve() call and stopped in stop().
     */
    private ConfigServer server;

    @Before
    public void reset() {
        // Baseline statics: version "1", an empty native id, ads on, mode 0 and a 120000 ms
        // interval.
        AdConfig.setConfigVersion("1");
        AdConfig.setNativeCodeId("");
        AdConfig.adsDisabled = false;
        AdConfig.adMode = 0;
        AdActivity.adIntervalMillis = 120000;
    }

    @After
    public void stop() {
        // runs ButterKnife's posted re-enable of clicks, a static shared by later tests
        shadowOf(Looper.getMainLooper()).idle();
        if (server != null) {
            server.stop();
        }
    }

    private void serve(String json) throws Exception {
        // Stops any server left from an earlier serve(), so one check() after another never leaves
        // two running.
        stop();
        // Single quotes in the test JSON become double quotes, which lets it be written inline.
        server = new ConfigServer(json.replace('\'', '"'));
        server.start(0);
        ApiConfig.baseUrl = server.baseUrl() + "m/";
    }

    /** Runs LauncherActivity until it starts the next screen, which must be MainActivity. */
    private static Intent launch(Intent intent) throws Exception {
        ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        ShadowActivity a = shadowOf(c.get());
        // Polls up to 200 times. Each pass advances the looper 100 ms and sleeps 20 ms so the
        // config request can finish on its own thread.
        for (int i = 0; i < 200 && a.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        c.pause().stop().destroy();
        Intent next = a.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private Dialog agreementOf() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeThenConfigSplashAndMainTabs() throws Exception {
        // Fields shared by both entries. Only baidu differs, 4 under APP_KEY and 3 under v2, which
        // shows which entry each launch read.
        String obj = "'appName':'v2','huawei':'887','vivo':'946','xiaomi':'947','oppo':'948','status':'1'";
        serve("{'" + APP_KEY + "':{'obj':{" + obj + ",'baidu':'4'}},'v2':{'obj':{" + obj + ",'baidu':'3'}}}");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = agreementOf();
        // Agreeing closes the dialog and moves on to the launcher.
        dialog.findViewById(R.id.privacy_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
        Intent intent = launch(shadowOf(start).getNextStartedActivity());
        // The first launch reads the APP_KEY entry: appName becomes the version, and huawei, vivo,
        // xiaomi and oppo become the native, full-screen, interstitial and banner ids.
        assertEquals("v2", AdConfig.getConfigVersion());
        assertEquals("887", AdConfig.getNativeCodeId());
        assertEquals("946", AdConfig.getFullScreenCodeId());
        assertEquals("947", AdConfig.getInterstitialCodeId());
        assertEquals("948", AdConfig.getBannerCodeId());
        assertFalse(AdConfig.adsDisabled);
        // baidu is in minutes: 4 becomes 240000 ms.
        assertEquals(240000, AdActivity.adIntervalMillis);

        // later launch: no dialog, and the config is asked for with the version key
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The latest dialog is still the one from before, so no new agreement dialog was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(start.isFinishing());
        launch(shadowOf(start).getNextStartedActivity());
        // This launch read the v2 entry: baidu 3 becomes 180000 ms.
        assertEquals(180000, AdActivity.adIntervalMillis);

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = c.get();
        // Tab captions and page classes are listed in the same order, matched index by index
        // below.
        String[] tabs = {"时间管理", "日记本", "番茄钟", "视频教学", "个人中心"};
        Class<?>[] pages = {HomeFragment.class, Tab3Fragment.class, Tab4Frament.class,
            Tab2Fragment.class, SettingFragment.class};
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) main.viewPager.getAdapter();
        assertEquals(5, main.tabSegment.getTabCount());
        assertEquals(5, adapter.getCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(tabs[i], main.tabSegment.getTab(i).getText().toString());
            assertSame(pages[i], adapter.getItem(i).getClass());
        }
        c.pause().stop().destroy();
    }

    /**
     * One config entry, served under key (APP_KEY: first launch, else a later launch with that
     * version); the flags start opposite to / apart from the expected values.
     */
    private void check(String key, String entry, boolean disabled, int mode, long interval) throws Exception {
        // Serves only the given key. Other keys, such as the version "v" that "none" maps to, get
        // no entry.
        serve("{'" + key + "':" + entry + "}");
        reset();
        if (!APP_KEY.equals(key)) {
            // A later launch is set up by storing a version and a native id. "none" stores "v",
            // which is not served.
            AdConfig.setConfigVersion(key.equals("none") ? "v" : key);
            AdConfig.setNativeCodeId("887");
        }
        // Starts each flag away from its expected value, so an assert can pass only if the config
        // set it.
        AdConfig.adsDisabled = !disabled;
        AdConfig.adMode = 7;
        AdActivity.adIntervalMillis = 1000;
        launch(new Intent());
        // The entry is the failure message, which shows which case failed.
        assertEquals(entry, disabled, AdConfig.adsDisabled);
        assertEquals(entry, mode, AdConfig.adMode);
        assertEquals(entry, interval, AdActivity.adIntervalMillis);
    }

    @Test
    public void configRules() throws Exception {
        // status "0" with "1.1" under the channel turns ads off; status "0" forces mode 0; baidu in minutes
        check("v", "{'obj':{'status':'0','huawei':'1.1','baidu':'5'},'vacation':2}", true, 0, 300000);
        // huawei channel follows closeAd, not the "1.1" value
        check("v", "{'obj':{'status':'1','huawei':'1.1'},'vacation':2}", false, 2, 1000);
        // On a first launch closeAd 1 turns ads off. baidu "x" is not a number, so the interval
        // keeps its 1000.
        check(APP_KEY, "{'obj':{'huawei':'887','status':'0','meizu':'1','baidu':'x'},'closeAd':1,'vacation':2}",
            true, 1, 1000);
        // closeAd -1 takes the other channels' rule: "1.1" under the channel
        check(APP_KEY, "{'obj':{'huawei':'1.1','meizu':'2'},'closeAd':-1}", true, 2, 1000);
        // huawei is not "1.1", so ads stay on. vacation 3 becomes the mode and baidu 1 becomes
        // 60000 ms.
        check("v", "{'obj':{'huawei':'887','baidu':'1'},'closeAd':-1,'vacation':3}", false, 3, 60000);
        // no obj: only closeAd counts
        check("v", "{'closeAd':1,'vacation':2}", true, 7, 1000);
        // code 0 (unknown key) still goes on, with ads on
        check("none", "{'closeAd':1}", false, 7, 1000);
    }

    @Test
    public void failingServerIsRetriedThenPassed() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", ex -> {
            calls.incrementAndGet();
            // Answers every request with 500 and no body. A length of -1 means no response body.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        ApiConfig.baseUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/m/";
        try {
            launch(new Intent());
            // A first launch makes three tries, then turns ads off and still reaches MainActivity.
            assertEquals(3, calls.get());
            assertTrue(AdConfig.adsDisabled);
            // later launch (version key): the same three tries, then the splash ad and main
            AdConfig.setConfigVersion("v");
            AdConfig.setNativeCodeId("887");
            AdConfig.adsDisabled = false;
            launch(new Intent());
            // Three more tries on the later launch bring the total to 6.
            assertEquals(6, calls.get());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void refusingClosesAndAsksAgain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Refusing finishes the activity and starts nothing.
        agreementOf().findViewById(R.id.privacy_refuse).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // The agreement was never accepted, so the next start shows the dialog again.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
