/*
 * Lists the videos from VideoModel.getData and plays the tapped one after the ad step from
 * AdFragment. An item click only saves the VideoModel in selectedVideo and calls
 * showAdThenProceed. onAdDone reads it, starts SimplePlayer with its title and url, then clears
 * it.
 */
package study.oiwiaq.teach.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import study.oiwiaq.teach.activty.SimplePlayer;
import study.oiwiaq.teach.ads.AdFragment;
import study.oiwiaq.teach.adapter.VideoAdapter;
import study.oiwiaq.teach.entity.VideoModel;

import time.quexin.pomodoro.R;

/**
 * 视频列表Fragment
 */
public class Tab2Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private VideoAdapter videoAdapter;
    private VideoModel selectedVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("视频教学");
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoAdapter = new VideoAdapter(VideoModel.getData());
        list.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem(position) maps the tapped row to its model, so row order follows the
                // order VideoModel.getData returns.
                selectedVideo = videoAdapter.getItem(position);
                showAdThenProceed();
            }
        });
    }

    @Override
    protected void onAdDone() {
        // The player is started from a runnable posted to topBar, which runs on the main thread;
        // resetting selectedVideo afterwards keeps a later onAdDone from replaying the same video.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedVideo != null) {
                    SimplePlayer.start(getActivity(), selectedVideo.title, selectedVideo.url);
                }
                selectedVideo = null;
            }
        });
    }
}
