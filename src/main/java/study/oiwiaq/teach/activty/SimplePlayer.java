/*
 * Plays one video whose title and source come from intent extras written by start, and fills two
 * containers with banner ads through the AdActivity helpers. initView builds and starts the player
 * before it requests ads. onDestroy releases the player through NiceVideoPlayerManager before the
 * base class runs its own teardown.
 */
package study.oiwiaq.teach.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import study.oiwiaq.teach.ads.AdActivity;

import time.quexin.pomodoro.R;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        initPlayer();
        // bannerView2 is not a bound field, so it is looked up here. A missing id yields null,
        // which the render callback in AdManager checks for before adding a view.
        ViewGroup bottomBanner = findViewById(R.id.bannerView2);
        // Depending on AdConfig.adMode, this call may also request an interstitial ad besides the
        // two banners.
        showBannersAfterInterstitial(bannerView, bottomBanner);
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The "rawId" extra holds the url given to start. It is passed to setUp as the video
        // source, with no headers map.
        String vid = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(vid, null);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);

        videoPlayer.setController(controller);
        // Playback begins as soon as the screen opens, and the controller is already attached so
        // that it shows the title.
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the manager's current player before super.onDestroy, which also unregisters
        // this activity from EventBus.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBackPressed() {
        // In full screen, back only leaves full screen and the screen stays open.
        // Otherwise the default back handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.handleBackPressed();
        }
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", url);
        context.startActivity(intent);
    }
}
