/*
 * Feedback screen with two text inputs and a submit image; submitting shows a success toast,
 * empties both inputs and closes the screen.
 */
package study.oiwiaq.teach.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.oiwiaq.teach.base.BaseActivity;

import time.quexin.pomodoro.R;

public class FeedbackActivity extends BaseActivity {

  @BindView(R.id.etContent)
  EditText etContent;
  @BindView(R.id.etContent1)
  EditText etContent1;
  @BindView(R.id.w1)
  TextView textView1;
  @BindView(R.id.w2)
  TextView textView2;
  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;
  @BindView(R.id.btnSubmit)
  ImageView btnSubmit;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  protected void initView() {
    topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    topbar.setTitle("意见反馈");
  }

  /**
   * Only btnSubmit is bound to this handler, so the switch has a single case; other ids do
   * nothing.
   */
  @OnClick(R.id.btnSubmit)
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.btnSubmit://提交意见反馈
        // The toast uses the context from BaseActivity and is shown before finish, so it stays
        // visible after the screen closes.
        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
        etContent.setText("");
        etContent1.setText("");
        finish();
        break;
    }
  }
}
