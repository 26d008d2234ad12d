/*
 * These tests drive the Pomodoro tab fragment inside a bare FragmentActivity under Robolectric.
 * They find views by id, or by visible text inside the latest dialog, and advance the paused main
 * looper to make the countdown tick without real waiting. Each test attaches a fresh fragment in
 * setUp and follows every click with an idle so that posted work runs. It then checks the
 * countdown text in tomatoView, the label in tv and the icon on the cancel view. Dialogs are
 * reached through ShadowDialog.getLatestDialog, so each press acts on the most recently created
 * dialog.
 */
package study.oiwiaq.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import study.oiwiaq.teach.ads.AdConfig;
import study.oiwiaq.teach.fragment.Tab4Frament;
import time.quexin.pomodoro.R;

/** The Pomodoro tab (Tab4Frament): time dialog, start, give up, finish, stop on leave. */
@RunWith(RobolectricTestRunner.class)
public class PomodoroTest {
    private ActivityController<FragmentActivity> controller;
    private Tab4Frament fragment;
    private View root;

    @Before
    public void setUp() {
        // This static flag is set before the activity and fragment are created, so their code sees
        // it from the start.
        AdConfig.adsDisabled = true;
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new Tab4Frament();
        // commitNow attaches the fragment synchronously, so requireView below already has a view;
        // idle then runs whatever the fragment posted while starting.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
        root = fragment.requireView();
    }

    @After
    public void tearDown() {
        // runs ButterKnife's posted re-enable of clicks, a static shared by later tests
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is torn down only after the looper has drained, so no posted task runs
        // against a destroyed activity.
        controller.pause().stop().destroy();
    }

    @Test
    public void setLengthThenRunToTheEndAndReset() {
        // A length of 1 shows as 01:00 once started, so the dialog's input counts minutes.
        openTimeDialog().setText("1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        press("确定");
        assertFalse(dialog.isShowing());
        tapStart();
        assertEquals("放弃", text(R.id.tv));
        assertEquals(R.mipmap.tab3_stop, icon());
        assertEquals("01:00", text(R.id.tomatoView));
        // One second takes 01:00 to 00:59, 58 more reach 00:01, and the last second reaches zero
        // and raises the done dialog.
        wait(1);
        assertEquals("00:59", text(R.id.tomatoView));
        wait(58);
        assertEquals("00:01", text(R.id.tomatoView));
        wait(1);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        press("确认");
        assertFalse(done.isShowing());
        assertEquals("00:00", text(R.id.tomatoView));
        assertEquals("开始", text(R.id.tv));
        assertEquals(R.mipmap.tab3_start, icon());
    }

    @Test
    public void tappingAgainAsksAndEndStopsTheRun() {
        tapStart();
        // With no length set, a run starts from 60:00.
        assertEquals("60:00", text(R.id.tomatoView));
        // Tapping while a run is going opens a dialog instead of stopping; pressing 继续计时 leaves
        // the countdown running.
        tapStart();
        press("继续计时");
        wait(1);
        assertEquals("放弃", text(R.id.tv));
        assertEquals("59:59", text(R.id.tomatoView));
        tapStart();
        press("结束");
        assertEquals("00:00", text(R.id.tomatoView));
        assertEquals("开始", text(R.id.tv));
        assertEquals(R.mipmap.tab3_start, icon());
        // Five more seconds still show 00:00, so ending left nothing ticking.
        wait(5);
        assertEquals("00:00", text(R.id.tomatoView));
        // A second run after ending needs a fresh Timer.
        tapStart();
        assertEquals("放弃", text(R.id.tv));
        assertEquals("60:00", text(R.id.tomatoView));
    }

    @Test
    public void leavingTheTabStopsTheCountdown() {
        tapStart();
        // FragmentPagerAdapter detaches a page that goes out of range.
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // The reset must happen on detach itself, before any time passes.
        assertEquals("00:00", text(R.id.tomatoView));
        assertEquals("开始", text(R.id.tv));
        wait(5);
        assertEquals("00:00", text(R.id.tomatoView));
    }

    @Test
    public void timeDialogWarnsOnEmptyOrNonNumber() {
        openTimeDialog();
        Dialog empty = ShadowDialog.getLatestDialog();
        // Empty input shows the toast and closes the dialog, while non-numeric input shows the
        // toast but leaves the dialog open.
        press("确定");
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isShowing());
        openTimeDialog().setText("abc");
        Dialog bad = ShadowDialog.getLatestDialog();
        press("确定");
        // The count of two proves the second input raised its own toast, rather than the first
        // toast being read again.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isShowing());
        press("取消");
        assertFalse(bad.isShowing());
        // Neither bad input changed the length, so a run still starts at 60:00.
        tapStart();
        assertEquals("60:00", text(R.id.tomatoView));
    }

    private EditText openTimeDialog() {
        root.findViewById(R.id.iv).performClick();
        idle();
        // Returns the first EditText found depth-first in the dialog's view tree.
        return (EditText) find(dialogView(), v -> v instanceof EditText);
    }

    private void tapStart() {
        // The view with id cancel is the start and give-up control; icon() reads its drawable.
        root.findViewById(R.id.cancel).performClick();
        idle();
    }

    private static void press(String label) {
        find(dialogView(), label).performClick();
        idle();
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static View find(View v, String text) {
        // contentEquals compares characters with any CharSequence, so styled text in a TextView
        // matches too.
        return find(v, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()));
    }

    static View find(View v, Predicate<View> p) {
        // Pre-order depth-first search: a parent is tested before its children, the first match
        // wins, and null means nothing matched.
        if (p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int icon() {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by mipmap id.
        return shadowOf(((ImageView) root.findViewById(R.id.cancel)).getDrawable()).getCreatedFromResId();
    }

    private static void wait(int seconds) {
        // Moves the main looper's fake clock forward and runs each task that comes due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void idle() {
        // Runs the tasks already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
