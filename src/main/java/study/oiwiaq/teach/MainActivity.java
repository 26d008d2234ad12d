/*
 * Main screen, built from a bottom tab strip over a pager of five fragments, with banner ads
 * below. initView runs initTabs, initViewPager and initBanner in that order. All tabs are built on
 * one shared builder, and the fragment list is filled in the same order as the tabs. The pager
 * cannot be swiped, so pages change only through the tabs. The segment is bound to the pager after
 * its tabs already exist. Ads are skipped entirely when they are disabled in the ad config.
 */
package study.oiwiaq.teach;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import study.oiwiaq.teach.ads.AdActivity;
import study.oiwiaq.teach.ads.AdConfig;
import study.oiwiaq.teach.ads.AdManager;
import study.oiwiaq.teach.ads.AdManager2;
import study.oiwiaq.teach.base.BaseFragment;
import study.oiwiaq.teach.fragment.HomeFragment;
import study.oiwiaq.teach.fragment.SettingFragment;
import study.oiwiaq.teach.fragment.Tab2Fragment;
import study.oiwiaq.teach.fragment.Tab3Fragment;
import study.oiwiaq.teach.fragment.Tab4Frament;

import time.quexin.pomodoro.R;

public class MainActivity extends AdActivity {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        initTabs();
        initViewPager();
        initBanner();
    }

    /**
     * Relies on initTabs having run first, because the segment is bound to this pager with the
     * tabs it already holds.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();

        // 添加页面
        fragments.add(new HomeFragment());
        fragments.add(new Tab3Fragment());
        fragments.add(new Tab4Frament());
        fragments.add(new Tab2Fragment());
        fragments.add(new SettingFragment());


        // With swiping off, only tab taps move between pages.
        viewPager.setSwipeable(false);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));

        //绑定TabSegment
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all five tabs: the typeface, icon scale and text size, 13sp
        // for both normal and selected, are set once and carry into every build. Only the
        // drawables and text change per tab.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);//自动颜色变换关闭
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("时间管理");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("日记本");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("视频教学");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setText("个人中心");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("番茄钟");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab5 = tabBuilder.build(this);


        // Tabs are added in page order, which is why tab5 comes third: index 2 puts the 番茄钟 tab
        // over Tab4Frament, and tab3 and tab4 follow at indices 3 and 4.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab5);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // The segment rebuilds its views from the tabs added above.
        tabSegment.notifyDataChanged();

    }

    /**
     * Returns the activity's fragment instances by position; getCount is the list size, five here.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragmentList;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            fragmentList = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

    /**
     * Returns at once when ads are disabled, so no permission prompt and no ad loading happen.
     */
    private void initBanner(){
        if (AdConfig.adsDisabled)
            return;
        AdManager2.getAdManager().requestPermissionIfNecessary(this);
        // 初始化广告管理器
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadFullScreenVideo(false);
        // The second banner container has no bound field, so it is looked up by id here.
        showBannersAfterInterstitial(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
