/*
 * Drives the article and video screens under Robolectric and checks the result of each tap. The
 * reader tests run ArticleDetailActivity against a local HttpServer: one serves PAGE and inspects
 * the HTML handed to the WebView, and one points at a closed port to get the failure tip. The list
 * tests add HomeFragment or Tab2Fragment to a bare FragmentActivity, or start ArticleListActivity,
 * then tap views or rows. Each tap is checked by the Intent it starts: ArticleDetailActivity with
 * a Tab1Model, or SimplePlayer with title and rawId extras. A further test walks the player's
 * full-screen and back handling.
 */
package study.oiwiaq.teach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import study.oiwiaq.teach.activty.*;
import study.oiwiaq.teach.ads.AdConfig;
import study.oiwiaq.teach.entity.*;
import study.oiwiaq.teach.fragment.*;
import time.quexin.pomodoro.R;

/**
 * Articles and videos: Home and Videos taps, the article list, the article reader and the player.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesVideosTest {
    /**
     * Page served to the reader. Only the body of the uc-text div may survive: the text KEEP and
     * LINK stays, while the link target, iframe, inline style, the nested uc-under, uc-info and
     * pagenav blocks and the outer OUTSIDE paragraph must all go. The image must come out sized as
     * width="100%" and height="auto".
     */
    private static final String PAGE = "<html><body><div class=\"uc-text\"><p>KEEP</p>"
            + "<a href=\"http://127.0.0.1/x\">LINK</a><iframe src=\"http://127.0.0.1/f\"></iframe>"
            + "<img src=\"http://127.0.0.1/i.png\" style=\"width:9px\"><div class=\"uc-under\">UNDER</div>"
            + "<div class=\"uc-info\">INFO</div><div class=\"pagenav\">NAV</div></div><p>OUTSIDE</p></body></html>";

    @Before
    public void setUp() {
        // Sets the static ad switch before each test, because LaunchTest sets it back to false in
        // its own setup.
        AdConfig.adsDisabled = true;
    }

    @After
    public void tearDown() {
        // runs ButterKnife's posted re-enable of clicks, a static shared by later tests
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailShowsCleanedContentAfterLoadingTip() throws Exception {
        // Holds the server's reply until the loading dialog has been checked. Without it, the page
        // could arrive and close the dialog first.
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 binds any free loopback port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        ActivityController<ArticleDetailActivity> c = detail("http://127.0.0.1:" + server.getAddress().getPort() + "/a");
        try {
            Dialog loading = ShadowDialog.getLatestDialog();
            // The loading tip must be up while the reply is still held.
            assertTrue(loading.isShowing() && PomodoroTest.find(loading.getWindow().getDecorView(), "加载中...") != null);
            release.countDown();
            View web = c.get().findViewById(R.id.webView);
            // The page is fetched off the main thread, so this polls and idles the looper until
            // the WebView has been given data.
            waitFor(() -> shadowOf((android.webkit.WebView) web).getLastLoadDataWithBaseURL() != null);
            String html = shadowOf((android.webkit.WebView) web).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("KEEP") && html.contains("LINK")
                    && html.contains("width=\"100%\"") && html.contains("height=\"auto\""));
            // Each of these strings appears in PAGE only in a part that must be removed.
            for (String gone : new String[] {"href", "iframe", "UNDER", "INFO", "NAV", "OUTSIDE", "style"}) {
                assertFalse(gone, html.contains(gone));
            }
            // The loading tip closes once the content is shown.
            assertFalse(loading.isShowing());
        } finally {
            c.pause().stop().destroy();
            server.stop(0);
        }
    }

    @Test
    public void detailShowsFailTipWhenPageCannotBeFetched() throws Exception {
        // Binds a free port and closes it straight away, so the URL names a port with nothing
        // listening and the fetch fails.
        ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int port = s.getLocalPort();
        s.close();
        ActivityController<ArticleDetailActivity> c = detail("http://127.0.0.1:" + port + "/a");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && PomodoroTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败，请重试！") != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // Advances the clock 1.6 s. The fail tip must close itself within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(tip.isShowing());
        c.pause().stop().destroy();
    }

    @Test
    public void homeTapsOpenTheTappedArticleOrTheDemoVideo() {
        ActivityController<FragmentActivity> c = host(new HomeFragment());
        Activity a = c.get();
        // Each tap maps to an entry by index: article2 to getData1() entry 1, menu3 to getData2()
        // entry 2, and list row 4 to getData3() entry 4.
        a.findViewById(R.id.article2).performClick();
        assertArticle(a, Tab1Model.getData1().get(1));
        a.findViewById(R.id.menu3).performClick();
        assertArticle(a, Tab1Model.getData2().get(2));
        tapRow(a, 4);
        assertArticle(a, Tab1Model.getData3().get(4));
        // The banner opens the player on a fixed video, not on an article.
        a.findViewById(R.id.banner).performClick();
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("rawId").contains("mda-mc7qqrgpv0k2hwfv"));
        c.pause().stop().destroy();
    }

    @Test
    public void videosTapPlaysTheTappedVideo() {
        ActivityController<FragmentActivity> c = host(new Tab2Fragment());
        Activity a = c.get();
        // Row 3 must start the player with entry 3's title and its url as rawId.
        tapRow(a, 3);
        Intent next = shadowOf(a).getNextStartedActivity();
        VideoModel v = VideoModel.getData().get(3);
        assertEquals(SimplePlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(v.title, next.getStringExtra("title"));
        assertEquals(v.url, next.getStringExtra("rawId"));
        c.pause().stop().destroy();
    }

    @Test
    public void articleListTitlesByTypeAndOpensTappedRow() {
        // Type 0 picks the list's title and its 11 rows, both checked below.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class).putExtra("type", 0);
        ActivityController<ArticleListActivity> c = Robolectric.buildActivity(ArticleListActivity.class, in).setup();
        Activity a = c.get();
        assertEquals("时间规划", title(a).toString());
        assertEquals(11, ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount());
        tapRow(a, 3);
        // Rows here map to getData3() by the same index.
        assertArticle(a, Tab1Model.getData3().get(3));
        c.pause().stop().destroy();
    }

    @Test
    public void playerBackLeavesFullScreenFirstAndReleasesOnLeaving() {
        // The port in rawId has no server, so the player is never meant to play.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "T1").putExtra("rawId", "http://127.0.0.1:1/v.mp4");
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class, in).setup();
        SimplePlayer a = c.get();
        assertEquals("T1", title(a).toString());
        NiceVideoPlayer p = a.findViewById(R.id.video_player);
        int children = p.getChildCount();
        // The full-screen control is found by its visible text.
        PomodoroTest.find(p, "全屏").performClick();
        assertTrue(p.isFullScreen());
        // The first back press only leaves full screen. The second finishes the activity.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertFalse(p.isFullScreen());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // release drops the video surface view, leaving only the controller
        assertEquals(children - 1, p.getChildCount());
    }

    /**
     * The Tab1Model's third argument is the page URL the reader fetches, the field that
     * assertArticle compares as url.
     */
    private static ActivityController<ArticleDetailActivity> detail(String url) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", new Tab1Model("t", "", url));
        return Robolectric.buildActivity(ArticleDetailActivity.class, in).setup();
    }

    private static ActivityController<FragmentActivity> host(Fragment f) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once. The idle then runs whatever its views posted.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static CharSequence title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTitleView().getText();
    }

    private static void tapRow(Activity a, int pos) {
        RecyclerView list = a.findViewById(R.id.list);
        // Lays the list out 20000 px tall so that every row index tapped here has a view holder.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Runs work posted by the click, such as a delayed start of the next activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertArticle(Activity a, Tab1Model want) {
        // Idles first so a start posted by the click is recorded before the Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        Tab1Model got = (Tab1Model) next.getSerializableExtra("model");
        assertEquals(want.title, got.title);
        assertEquals(want.url, got.url);
    }

    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Tries up to 250 times with 20 ms sleeps, which allows about 5 s of wall time for network
        // threads. The final assert fails the test if the condition never held.
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(cond.getAsBoolean());
    }
}
