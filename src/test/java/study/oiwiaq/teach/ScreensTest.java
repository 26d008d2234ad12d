/*
 * These tests check where the taps on the Settings and Mine fragments lead, and what the About,
 * Feedback and Privacy screens show and do. The two tab tests pass tapAll a fragment, its view ids
 * and one expected target per id; tapAll clicks each view and reads the intent the activity
 * started. The screen tests build each activity directly, read the title of the QMUI top bar and
 * close the screen through the bar's back item. The privacy test installs RecordingWebView as a
 * shadow, so every script the page runs after loading is kept in one static list.
 */
package study.oiwiaq.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import study.oiwiaq.teach.activty.AboutActivity;
import study.oiwiaq.teach.activty.FeedbackActivity;
import study.oiwiaq.teach.activty.PrivacyActivity;
import study.oiwiaq.teach.ads.AdConfig;
import study.oiwiaq.teach.fragment.MineFragment;
import study.oiwiaq.teach.fragment.SettingFragment;
import time.quexin.pomodoro.R;

/** The Settings and Mine taps, and the About, Feedback and Privacy screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Keeps every script, since ShadowWebView holds only the last. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * The list is static and shared by all WebViews and tests, so it is cleared before each
         * check that reads it.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calling the parent keeps the stock shadow's record of the last script as well.
            super.evaluateJavascript(script, callback);
        }
    }

    @Before
    public void setUp() {
        // This static flag is set before any activity is built in a test.
        AdConfig.adsDisabled = true;
    }

    @After
    public void tearDown() {
        // runs ButterKnife's posted re-enable of clicks, a static shared by later tests
        idle();
    }

    @Test
    public void settingsTapsOpenTheirScreens() {
        // The three ids map in order to FeedbackActivity, PrivacyActivity with type 1 and
        // PrivacyActivity with type 0.
        tapAll(new SettingFragment(), new int[] {R.id.feedback, R.id.policy, R.id.layoutPrivacy},
                FeedbackActivity.class, 1, 0);
    }

    @Test
    public void mineTapsOpenTheirScreens() {
        // The four ids map in order to AboutActivity, PrivacyActivity type 1, PrivacyActivity type
        // 0 and FeedbackActivity.
        tapAll(new MineFragment(), new int[] {R.id.about, R.id.userrule, R.id.privacy, R.id.feedback},
                AboutActivity.class, 1, 0, FeedbackActivity.class);
    }

    @Test
    public void aboutShowsTitleAndVersionAndBackCloses() {
        ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup();
        assertEquals("关于我们", title(c.get()));
        assertEquals("V1.1", ((TextView) c.get().findViewById(R.id.tvVersion)).getText().toString());
        assertBackCloses(c);
    }

    @Test
    @Config(shadows = RecordingWebView.class)
    public void privacyPicksPageAndTitleByTypeAndFillsNames() {
        // Each row holds a type extra, the asset page and the title. Null means no extra is put,
        // and it gives the same page as 0, so a missing type falls back to the privacy policy.
        Object[][] cases = {
            {null, "privacy_policy.html", "隐私政策"}, {0, "privacy_policy.html", "隐私政策"},
            {1, "user_agreement.html", "用户协议"}, {2, "vip.html", "购买须知"},
        };
        for (Object[] k : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class);
            if (k[0] != null) {
                intent.putExtra("type", (Integer) k[0]);
            }
            ActivityController<PrivacyActivity> c =
                    Robolectric.buildActivity(PrivacyActivity.class, intent).setup();
            WebView web = c.get().findViewById(R.id.webView);
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals("file:///android_asset/" + k[1], url);
            assertEquals(k[2], title(c.get()));
            RecordingWebView.scripts.clear();
            // Robolectric's WebView runs no page, so the test calls onPageFinished itself; the
            // scripts must then be exactly these two calls, in this order.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertEquals(Arrays.asList("textModify('番茄钟')", "setCompany('番茄钟开发团队')"),
                    RecordingWebView.scripts);
            assertBackCloses(c);
        }
    }

    @Test
    public void feedbackSubmitThanksClearsAndCloses() {
        ActivityController<FeedbackActivity> c = Robolectric.buildActivity(FeedbackActivity.class).setup();
        Activity a = c.get();
        EditText content = a.findViewById(R.id.etContent);
        EditText contact = a.findViewById(R.id.etContent1);
        content.setText("太好用了");
        contact.setText("13800000000");
        a.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After submitting, both fields are emptied and the activity is finishing.
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
    }

    /** Taps each view in turn; an expected Integer is a PrivacyActivity type extra. */
    private static void tapAll(Fragment fragment, int[] ids, Object... expected) {
        // The fragment is hosted in a plain FragmentActivity, so every start request lands on this
        // activity's shadow.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
        for (int i = 0; i < ids.length; i++) {
            fragment.requireView().findViewById(ids[i]).performClick();
            idle();
            // getNextStartedActivity consumes the oldest unread started intent, so each tap is
            // checked against its own intent; a tap that starts nothing yields null and fails at
            // getComponent.
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            // An Integer entry means PrivacyActivity with that type extra, and -1 shows that the
            // extra was missing; a Class entry means that activity itself.
            if (expected[i] instanceof Integer) {
                assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(expected[i], next.getIntExtra("type", -1));
            } else {
                assertEquals(((Class<?>) expected[i]).getName(), next.getComponent().getClassName());
            }
        }
        c.pause().stop().destroy();
    }

    private static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    private static void assertBackCloses(ActivityController<? extends Activity> c) {
        // This is the QMUI top bar's own back-button id, so the test taps the bar's back item.
        c.get().findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
