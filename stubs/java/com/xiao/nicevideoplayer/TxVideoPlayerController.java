// Stand-in for NiceVideoPlayer's TxVideoPlayerController, which no registry serves: an overlay on
// the player with the title, a play/pause button, a full-screen toggle and a status line.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Offers only a title, a play/pause button, a full-screen toggle and a status line. The library's
 * controller also has a cover image, a seek bar with play time and duration, a loading view and
 * retry and replay panels, none of which exist here.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final ImageView playPause;
    private final TextView status;
    private final TextView fullScreen;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        // Taps on the overlay stop here, so views under a full-screen player get none.
        setClickable(true);
        int pad = dp(12);

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x66000000);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playPause = new ImageView(context);
        playPause.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        playPause.setOnClickListener(v -> togglePlay());
        addView(playPause, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setPadding(pad, pad, pad, pad);
        addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));

        fullScreen = new TextView(context);
        fullScreen.setTextColor(Color.WHITE);
        fullScreen.setPadding(pad, pad, pad, pad);
        fullScreen.setOnClickListener(v -> toggleFullScreen());
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        update();
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
        update();
    }

    /**
     * Shows the player's current state; the player calls it on every change.
     */
    void update() {
        int state = player == null ? NiceVideoPlayer.STATE_IDLE : player.getState();
        boolean playing = state == NiceVideoPlayer.STATE_PLAYING;
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPause.setContentDescription(playing ? "暂停" : "播放");
        if (state == NiceVideoPlayer.STATE_PREPARING) {
            status.setText("加载中…");
        } else if (state == NiceVideoPlayer.STATE_ERROR) {
            status.setText("播放出错");
        } else if (state == NiceVideoPlayer.STATE_COMPLETED) {
            status.setText("播放结束");
        } else {
            status.setText("");
        }
        fullScreen.setText(player != null && player.isFullScreen() ? "退出全屏" : "全屏");
    }

    private void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    private void toggleFullScreen() {
        if (player == null) {
            return;
        }
        if (player.isFullScreen()) {
            player.exitFullScreen();
        } else {
            player.enterFullScreen();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
