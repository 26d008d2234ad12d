/*
 * Shows settings rows for feedback, the two policy pages and a personalized-recommendation switch
 * whose state lives in AdManager2. initView paints the switch icon from the stored flag. Each tap
 * on the switch flips the flag and the icon together, so the picture keeps matching the setting.
 */
package study.oiwiaq.teach.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.oiwiaq.teach.activty.FeedbackActivity;
import study.oiwiaq.teach.activty.PrivacyActivity;
import study.oiwiaq.teach.ads.AdFragment;
import study.oiwiaq.teach.ads.AdManager2;

import time.quexin.pomodoro.R;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.bao)
    ImageView bao;
    @BindView(R.id.feedback)
    ImageView feedback;
    @BindView(R.id.layoutPrivacy)
    ImageView layoutPrivacy;
    @BindView(R.id.policy)
    ImageView policy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("个人中心");
        // The icon is read from AdManager2 each time the view is built, so it reflects whatever
        // value is stored at that moment.
        if (AdManager2.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // The icon and the flag are both set from the value read here; for example, when
                // the flag is true the icon becomes the closed picture, the flag becomes false and
                // the closed toast is shown.
                if (AdManager2.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager2.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager2.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.policy:
                // policy passes 1 and layoutPrivacy passes 0, matching the userrule and privacy
                // rows in MineFragment.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
