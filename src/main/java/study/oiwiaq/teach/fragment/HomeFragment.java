/*
 * Builds a home screen of two featured article cards, a banner and a RecyclerView of articles, and
 * sends every article tap through the ad step from AdFragment. A tap first stores the chosen
 * Tab1Model in selectedArticle and calls showAdThenProceed. onAdDone later opens
 * ArticleDetailActivity for that record and clears it. The banner is the one path that skips the
 * ad step and starts SimplePlayer directly.
 */
package study.oiwiaq.teach.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

import study.oiwiaq.teach.activty.ArticleDetailActivity;
import study.oiwiaq.teach.activty.SimplePlayer;
import study.oiwiaq.teach.ads.AdFragment;
import study.oiwiaq.teach.adapter.ArticleAdapter;
import study.oiwiaq.teach.entity.Tab1Model;

import time.quexin.pomodoro.R;

/**
 * 文章列表Fragment
 */
public class HomeFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private ArticleAdapter menuAdapter;
    /**
     * articles backs the two cards and menuItems backs the four menu ids handled in onClick, so
     * they must hold at least two and four items, or get() throws IndexOutOfBoundsException.
     */
    private ArrayList<Tab1Model> articles, menuItems;
    @BindView(R.id.article1)
    View article1;
    @BindView(R.id.article2)
    View article2;
    @BindView(R.id.banner)
    ImageView banner;
    private int clickedId;

    /**
     * 记录用户点击的文章
     */
    private Tab1Model selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.framgment_home_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("时间管理技巧");
        // Only the banner listener is set here; the listeners for the cards and menu views come
        // from HomeFragment_ViewBinding.
        banner.setOnClickListener(v -> playDemoVideo(v));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuAdapter = new ArticleAdapter(Tab1Model.getData3());
        list.setAdapter(menuAdapter);
        // The list does not open the article itself; it stores the tapped item and leaves the
        // start to onAdDone.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedArticle = menuAdapter.getItem(position);
            showAdThenProceed();
        });

        // Card one shows index 0 and card two shows index 1, the same indices onClick uses for
        // article1 and article2, so each card's text matches what it opens.
        articles = Tab1Model.getData1();
        menuItems = Tab1Model.getData2();
        ImageView img = article1.findViewById(R.id.img);
        TextView title = article1.findViewById(R.id.title);
        TextView nick = article1.findViewById(R.id.nick);
        TextView readCount = article1.findViewById(R.id.readCount);
        // Glide ties the load to this fragment's lifecycle and shows the placeholder until the
        // cover arrives.
        Glide.with(this).load(articles.get(0).cover).placeholder(R.drawable.placeholder).into(img);
        title.setText(articles.get(0).title);
        nick.setText(articles.get(0).nick);
        readCount.setText(articles.get(0).readCount);

        ImageView img2 = article2.findViewById(R.id.img);
        TextView title2 = article2.findViewById(R.id.title);
        TextView nick2 = article2.findViewById(R.id.nick);
        TextView readCount2 = article2.findViewById(R.id.readCount);
        Glide.with(this).load(articles.get(1).cover).placeholder(R.drawable.placeholder).into(img2);
        title2.setText(articles.get(1).title);
        nick2.setText(articles.get(1).nick);
        readCount2.setText(articles.get(1).readCount);
    }

    @Override
    protected void onAdDone() {
        // Posting to topBar runs the start on the main thread once the current message has been
        // handled.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedArticle != null) {
                    ArticleDetailActivity.start(getActivity(), selectedArticle);
                }
                // Clearing after each run means a later onAdDone without a fresh tap opens
                // nothing.
                selectedArticle = null;
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        // The binding attaches onClick only to these six ids, so each call picks one record; for
        // example, menu3 selects menuItems.get(2).
        int id = view.getId();
        clickedId = id;
        if (id == R.id.article1) {
            selectedArticle = articles.get(0);
        } else if (id == R.id.article2) {
            selectedArticle = articles.get(1);
        } else if (id == R.id.menu1) {
            selectedArticle = menuItems.get(0);
        } else if (id == R.id.menu2) {
            selectedArticle = menuItems.get(1);
        } else if (id == R.id.menu3) {
            selectedArticle = menuItems.get(2);
        } else if (id == R.id.menu4) {
            selectedArticle = menuItems.get(3);
        }
        showAdThenProceed();
    }

    private void playDemoVideo(View view) {
        SimplePlayer.start(requireContext(), "时间管理，究竟管理的是什么？", "https://vd2.bdstatic.com/mda-mc7qqrgpv0k2hwfv/sc/cae_h264_clips/1615196970/mda-mc7qqrgpv0k2hwfv.mp4?auth_key=1634092492-0-0-22e271300e32cf7c0978bdc271e4423a&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=");
    }
}
