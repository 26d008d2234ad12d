/*
 * Shows the profile page title and sends each of four tapped rows to its screen: about and
 * feedback open their activities, and the two policy rows open PrivacyActivity.
 */
package study.oiwiaq.teach.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.oiwiaq.teach.activty.AboutActivity;
import study.oiwiaq.teach.activty.FeedbackActivity;
import study.oiwiaq.teach.activty.PrivacyActivity;
import study.oiwiaq.teach.base.BaseFragment;

import time.quexin.pomodoro.R;

public class MineFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("个人中心");
    }

    @OnClick
    public void onClick(View view) {
        // userrule passes 1 and privacy passes 0 to PrivacyActivity.start, the same mapping
        // SettingFragment uses for policy and layoutPrivacy; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;

            case R.id.userrule:
                PrivacyActivity.start(getActivity(), 1);
                break;

            case R.id.privacy:
                PrivacyActivity.start(getActivity(), 0);
                break;

            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }
}
