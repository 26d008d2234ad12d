/*
 * Tests the diary flow end to end with Robolectric and LitePal. Each test starts from an empty
 * NoteModel table and an "ext" external dir. Notes are added by tapping the tab's add button,
 * filling AddNoteActivity, answering its image picker with a file Uri, and saving. Results are
 * handed back to the caller by hand through receiveResult, because nothing delivers them here.
 * Every activity started through start() is kept in controllers and destroyed after the test. The
 * last test checks that the picker opens only after all-files access is granted.
 */
package study.oiwiaq.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import study.oiwiaq.teach.activty.AddNoteActivity;
import study.oiwiaq.teach.activty.NoteDetailActivity;
import study.oiwiaq.teach.ads.AdConfig;
import study.oiwiaq.teach.entity.NoteModel;
import study.oiwiaq.teach.fragment.Tab3Fragment;

import time.quexin.pomodoro.R;

/**
 * Diary: the Diary tab's list, AddNoteActivity (text, picked images, save checks, the
 * storage permission) and NoteDetailActivity (rows, delete).
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * Holds every activity started by start(), so tearDown can pause, stop and destroy them in
     * start order.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        AdConfig.adsDisabled = true;
        // Registers an "ext" external storage dir, the root of the /ext/... paths handed to the
        // picker.
        ShadowEnvironment.addExternalDir("ext");
        // Deletes every stored note, so list counts and LitePal lookups start from zero.
        for (NoteModel note : LitePal.findAll(NoteModel.class)) {
            LitePal.delete(NoteModel.class, note.getId());
        }
    }

    @After
    public void tearDown() {
        // runs ButterKnife's posted re-enable of clicks, a static shared by later tests
        shadowOf(Looper.getMainLooper()).idle();
        // Runs after the looper idle above, so posted work finishes before the activities are torn
        // down.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void addOpenAndDeleteThroughTheDiary() {
        FragmentActivity host = host();
        RecyclerView list = host.findViewById(R.id.list);
        // With no notes, the list shows a single placeholder prompt instead of rows.
        assertTrue(hasText(list, "还没有日记，点击右上角写一篇吧"));
        addNote(host, "first", "/ext/a.jpg");
        addNote(host, "second", "/ext/b.jpg");
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest note comes first: "second" sits at index 0.
        assertEquals("second", text(list, 0, R.id.noteContent));
        assertEquals("first", text(list, 1, R.id.noteContent));
        // A new tab reads the stored notes newest first too.
        RecyclerView reloaded = host().findViewById(R.id.list);
        assertEquals("second", text(reloaded, 0, R.id.noteContent));
        assertEquals("first", text(reloaded, 1, R.id.noteContent));

        // The first stored row is the note "first". Its imgs string is just the one picked path.
        NoteModel first = LitePal.findAll(NoteModel.class).get(0);
        assertEquals("/ext/a.jpg", first.getImgs());
        // Row 1 is "first", because the list is newest first.
        row(list, 1).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        NoteDetailActivity detail = start(NoteDetailActivity.class, open);
        RecyclerView rows = detail.findViewById(R.id.list);
        // The detail shows two rows: a text row with date, time and content, and then an image
        // row.
        assertEquals(2, rows.getAdapter().getItemCount());
        // getDate holds epoch milliseconds, formatted here the same way the row is expected to
        // show it.
        Date date = new Date(first.getDate());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(date), text(rows, 0, R.id.noteDetailDate));
        assertEquals(new SimpleDateFormat("HH:mm").format(date), text(rows, 0, R.id.noteDetailTime));
        assertEquals("first", text(rows, 0, R.id.noteDetailContent));
        assertNotNull(row(rows, 1).findViewById(R.id.noteDetailImg));

        detail.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        idle();
        // Confirms the delete dialog by its button text.
        PomodoroTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        assertTrue(detail.isFinishing());
        // Hands the detail's result back to the tab, whose list must then drop the deleted note.
        shadowOf(host).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("second", text(list, 0, R.id.noteContent));
        List<NoteModel> stored = LitePal.findAll(NoteModel.class);
        assertEquals(1, stored.size());
        assertEquals("second", stored.get(0).getContent());
    }

    @Test
    public void saveRefusesEmptyTextOrNoImage() {
        AddNoteActivity add = start(AddNoteActivity.class, null);
        View save = add.findViewById(R.id.qmui_dialog_edit_right_icon);
        save.performClick();
        idle();
        // Empty text is refused first, before the image check is reached.
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入日记内容"));

        ((EditText) add.findViewById(R.id.input)).setText("text");
        add.findViewById(R.id.addImg).performClick();
        idle();
        pick(add, "/ext/a.jpg");
        RecyclerView grid = add.findViewById(R.id.list);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Removing the only picked image brings the grid back to zero, so the next save fails on
        // the image rule.
        row(grid, 0).findViewById(R.id.imageDelete).performClick();
        idle();
        assertEquals(0, grid.getAdapter().getItemCount());
        save.performClick();
        idle();
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "至少需要插入一张图片哦！"));
        // A refused save keeps the editor open and stores nothing.
        assertFalse(add.isFinishing());
        assertTrue(LitePal.findAll(NoteModel.class).isEmpty());
    }

    @Test
    public void pickerWaitsForAllFilesAccess() {
        AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Denies all-files access, so tapping add image must open the settings page instead of the
        // picker.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), pkg,
                AppOpsManager.MODE_ERRORED);
        AddNoteActivity add = start(AddNoteActivity.class, null);
        // The first pass returns from settings still denied. The second grants access before
        // returning.
        for (boolean allow : new boolean[]{false, true}) {
            add.findViewById(R.id.addImg).performClick();
            idle();
            IntentForResult settings = shadowOf(add).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
            assertEquals("package:" + pkg, settings.intent.getDataString());
            // While access is denied, settings is the only activity started. No picker is queued
            // behind it.
            assertNull(shadowOf(add).getNextStartedActivityForResult());
            if (allow) {
                shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), pkg,
                        AppOpsManager.MODE_ALLOWED);
            }
            // Settings always returns RESULT_CANCELED here, so what happens next depends only on
            // the current app-op mode.
            shadowOf(add).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            idle();
        }
        // Only the allowed return goes on to the picker.
        pick(add, "/ext/a.jpg");
        assertNull(shadowOf(add).getNextStartedActivityForResult());
    }

    /** Adds a note through the tab's add button, the editor, the picker and save. */
    private void addNote(FragmentActivity host, String content, String path) {
        // The tab's top bar right button is the add button.
        host.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AddNoteActivity.class.getName(), started.getComponent().getClassName());
        AddNoteActivity add = start(AddNoteActivity.class, started);
        ((EditText) add.findViewById(R.id.input)).setText(content);
        add.findViewById(R.id.addImg).performClick();
        idle();
        pick(add, path);
        add.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        idle();
        // A successful save finishes the editor. Its result is then passed back to the tab, which
        // refreshes its list.
        assertTrue(add.isFinishing());
        shadowOf(host).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
    }

    /** Answers the image picker, which must be the next started activity, with one file. */
    private void pick(AddNoteActivity add, String path) {
        IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        // The picker allows up to 9 images.
        assertEquals(9, picker.intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0));
        // Answers with a single file Uri as the data of the result.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(path))));
        idle();
    }

    private FragmentActivity host() {
        // Each call builds a new host, which start() tracks for teardown.
        FragmentActivity host = start(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Tab3Fragment()).commitNow();
        idle();
        return host;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. The idle then runs the
        // posts made during startup.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms, so short delayed posts run as well as
        // pending ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View row(RecyclerView list, int position) {
        // Reads the row's view holder, which exists only once the list has laid that position out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * True when PomodoroTest.find locates a view showing this text under view.
     */
    private static boolean hasText(View view, String text) {
        return PomodoroTest.find(view, text) != null;
    }
}
