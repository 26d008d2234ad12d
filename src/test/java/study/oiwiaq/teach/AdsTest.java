/*
 * Robolectric tests that drive MainActivity's tabs and SimplePlayer. They watch prompts through
 * ShadowAlertDialog, started screens through the activity shadow, and banners through the child
 * counts of their containers. The ad settings live in static fields of AdConfig and AdActivity,
 * which are shared by tests in the same JVM, so setUp puts them back to fixed values before each
 * test. Every activity built is kept in controllers, and tearDown runs pending looper work, then
 * destroys each one.
 */
package study.oiwiaq.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import study.oiwiaq.teach.activty.SimplePlayer;
import study.oiwiaq.teach.ads.AdActivity;
import study.oiwiaq.teach.ads.AdConfig;
import study.oiwiaq.teach.ads.AdManager2;
import study.oiwiaq.teach.ads.DislikeDialog;
import study.oiwiaq.teach.fragment.SettingFragment;
import study.oiwiaq.teach.fragment.Tab2Fragment;
import study.oiwiaq.teach.fragment.Tab4Frament;

import time.quexin.pomodoro.R;

/**
 * Ads: tab actions through AdFragment.showAdThenProceed in each ad mode, banners and their
 * dislike dialog, and the Settings tab's personalized-recommendation switch.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Every activity built by a test, so tearDown can destroy them all.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() {
        // Ads on, mode 0, and no ad screen marked as showing: the starting point each test
        // assumes.
        AdConfig.adsDisabled = false;
        AdConfig.adsEnabled = true;
        AdConfig.adMode = 0;
        // A last show time of 0 with a 120000 ms interval; modeOneAsksOnlyAfterTheInterval moves
        // the time back by one interval to get past it.
        AdActivity.lastAdShowTime = 0;
        AdActivity.askBeforeAd = true;
        AdActivity.adIntervalMillis = 120000;
        AdActivity.showingActivityName = null;
    }

    @After
    public void tearDown() {
        idle(); // runs ButterKnife's posted re-enable of clicks, a static shared by later tests
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity newMain() {
        // setup() takes the activity through create, start and resume; the idle then runs posted
        // work such as fragment transactions.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** Shows tab page {@code index} of a new MainActivity and returns its view. */
    private View page(int index, Class<? extends Fragment> type) {
        main = newMain();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(index);
        idle();
        // Finds the tab's fragment by type among the added fragments; fails with the class when
        // the pager did not create it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError(type);
    }

    /** Taps the first video row; the action goes through the ad step. */
    private void tapVideo(View videos) {
        RecyclerView list = videos.findViewById(R.id.list);
        // The row exists only once the list is laid out; without it,
        // findViewHolderForAdapterPosition returns null.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Whether the tapped video started playing since the last check. */
    private boolean played() {
        idle();
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // screens started since the previous one.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next != null && SimplePlayer.class.getName().equals(next.getComponent().getClassName());
    }

    private static AlertDialog prompt() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert was ever shown or the latest one is closed, so assertNull means no
        // prompt is open.
        return d != null && d.isShowing() ? d : null;
    }

    private static void press(int button) {
        // Expects an open prompt; without one, this throws a NullPointerException.
        prompt().getButton(button).performClick();
    }

    /** Mode 0, Videos tab: cancel neither proceeds nor stops the asking; once accepted, no prompts. */
    @Test
    public void modeZeroAsksUntilAcceptedAndCancelDoesNotProceed() {
        View videos = page(3, Tab2Fragment.class);
        tapVideo(videos);
        assertNotNull(prompt());
        // Cancel closes the prompt without playing the video.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(played());
        assertNull(prompt());

        // Asked again, since cancel did not count as accepting.
        tapVideo(videos);
        assertNotNull(prompt());
        assertFalse(played());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(played());

        // After one accepted ad, mode 0 plays with no prompt.
        tapVideo(videos);
        assertNull(prompt());
        assertTrue(played());
    }

    /** Mode 1: proceeds without a prompt within the interval after an accepted ad, asks after it. */
    @Test
    public void modeOneAsksOnlyAfterTheInterval() {
        AdConfig.adMode = 1;
        View videos = page(3, Tab2Fragment.class);
        tapVideo(videos);
        // The first tap still asks, because lastAdShowTime starts at 0.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(played());

        // Within the interval after the accepted ad, the video plays with no prompt.
        tapVideo(videos);
        assertNull(prompt());
        assertTrue(played());

        // Moves the last show time back a full interval so the next tap falls outside it and asks
        // again.
        AdActivity.lastAdShowTime -= AdActivity.adIntervalMillis;
        tapVideo(videos);
        assertNotNull(prompt());
        assertFalse(played());
    }

    /** Other modes, Pomodoro tab: no prompt; the timer starts only once the video ad closes. */
    @Test
    public void otherModePlaysTheVideoAdThenStartsTheTimer() {
        AdConfig.adMode = 2;
        View pomodoro = page(2, Tab4Frament.class);
        TextView tv = pomodoro.findViewById(R.id.tv);
        // The cancel button starts the timer through the ad step; the label stays unchanged until
        // the looper runs the ad and its close.
        pomodoro.findViewById(R.id.cancel).performClick();
        assertNull(prompt());
        assertEquals("开始", tv.getText().toString());
        idle();
        assertEquals("放弃", tv.getText().toString());
        // No ad screen is still marked as showing once the timer has started.
        assertNull(AdActivity.showingActivityName);
    }

    /** Ads disabled: no prompt, no banner, the action proceeds. */
    @Test
    public void disabledAdsProceedAtOnceWithoutBanner() {
        AdConfig.adsDisabled = true;
        View videos = page(3, Tab2Fragment.class);
        tapVideo(videos);
        assertNull(prompt());
        assertTrue(played());
        // With ads disabled, the banner container stays empty.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
    }

    /** Main and player screens get their banners; a dislike pick (flattened reasons) removes one. */
    @Test
    public void bannerShowsAndADislikePickRemovesIt() {
        main = newMain();
        ViewGroup banner = main.findViewById(R.id.bannerView);
        // Both banner containers on the main screen hold one ad each.
        assertEquals(1, banner.getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView2)).getChildCount());

        // Clicking the banner view opens the DislikeDialog, whose list holds the reasons flattened
        // into one level.
        banner.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DislikeDialog && dialog.isShowing());
        ListView reasons = dialog.findViewById(R.id.lv_dislike_custom);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            names.add(((FilterWord) reasons.getAdapter().getItem(i)).getName());
        }
        assertEquals(List.of("内容重复", "内容质量差", "看过了", "遮挡内容"), names);
        // Picking the second reason closes the dialog and removes the banner from its container.
        reasons.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals(0, banner.getChildCount());

        // The player is built with a title and a loopback address as rawId, then checked for a
        // banner in both containers.
        ActivityController<SimplePlayer> player = Robolectric.buildActivity(SimplePlayer.class,
                new Intent().putExtra("title", "t").putExtra("rawId", "http://127.0.0.1/v.mp4"));
        controllers.add(player.setup());
        idle();
        for (int id : new int[] {R.id.bannerView, R.id.bannerView2}) {
            assertEquals(1, ((ViewGroup) player.get().findViewById(id)).getChildCount());
        }
    }

    /** Settings tab: the notice switch flips icon and stored flag; a new screen shows the flag. */
    @Test
    public void noticeSwitchFlipsIconAndFlagAndIsReadBack() {
        ImageView notice = page(4, SettingFragment.class).findViewById(R.id.qib_user_notice);
        // The switch starts open, because isPersonalizedEnabled defaults to true.
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        notice.performClick();
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        assertFalse(AdManager2.isPersonalizedEnabled());

        // A fresh MainActivity must read the stored flag back, then switch it on again.
        ImageView fresh = page(4, SettingFragment.class).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(fresh));
        fresh.performClick();
        assertEquals(R.mipmap.icon_set_notice_open, icon(fresh));
        assertTrue(AdManager2.isPersonalizedEnabled());
    }

    private static int icon(ImageView view) {
        // Icons are compared by the resource id the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
