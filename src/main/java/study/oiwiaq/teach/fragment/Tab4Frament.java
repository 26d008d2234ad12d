/*
 * Shows a pomodoro countdown screen whose start/abandon button and time-setting dialog both go
 * through showAdThenProceed, after which onAdDone acts on the pendingAction recorded before the
 * ad. The text of tv doubles as the running flag: "放弃" while counting, "开始" after stopTimer, so
 * one button either starts a countdown or asks to end it. startTimer builds a fresh Timer,
 * TomatoCountDownTimer, Handler and TimerTask on each run, and stopTimer cancels the timers and
 * resets the display. onStop calls stopTimer, so leaving the screen ends the countdown rather than
 * pausing it.
 */
package study.oiwiaq.teach.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Timer;
import java.util.TimerTask;

import study.oiwiaq.teach.ads.AdFragment;
import study.oiwiaq.teach.util.TomatoCountDownTimer;

import time.quexin.pomodoro.R;

public class Tab4Frament extends AdFragment {

    /**
     * Created in startTimer, because a cancelled Timer cannot schedule again and stopTimer
     * cancels and nulls it.
     */
    private Timer timer;
    private TomatoCountDownTimer countDownTimer;
    private TimerTask timerTask;
    private Handler handler;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tomatoView)
    TextView tomatoView;
    @BindView(R.id.cancel)
    QMUIAlphaImageButton btnCancel;
    @BindView(R.id.bg1)
    ImageView bg1;
    @BindView(R.id.bg2)
    ImageView bg2;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;

    // 待处理操作，1: 点击开始/放弃按钮
    private int pendingAction = -1;
    private int pendingValue = -1;


    /**
     * Countdown length in minutes; only startTimer reads it, so a value set while counting applies
     * to the next start, not the running one.
     */
    private int minutes = 60;


    /**
     * Builds a numeric input dialog: input that parses sets minutes and shows the ad, and empty
     * input shows a toast and closes the dialog. Text that fails to parse, such as a value above
     * Integer.MAX_VALUE, shows a toast and returns before dismiss, so the dialog stays open for
     * correction.
     */
    private void showTimeSetDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext());
        builder.setTitle("请设置时间");
        builder.setPlaceholder("输入时长(分钟)");
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                CharSequence text = builder.getEditText().getText();
                if (!TextUtils.isEmpty(text)) {
                    try {
                        minutes = Integer.parseInt(text.toString());
                        Log.d("TAG", "onClick: "+minutes);
                        // pendingAction is not set here, so onAdDone only runs an action if one
                        // was already pending.
                        showAdThenProceed();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                        return;
                    }

                } else {
                    Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        });
        builder.create().show();

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topBar.setTitle("番茄钟");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the ad so that onAdDone knows the button triggered it.
                pendingAction = 1;
                showAdThenProceed();
            }
        });

        //设置时间
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSetDialog();
            }
        });
    }

    @Override
    protected void onAdDone() {
        super.onAdDone();
        // View.post queues the work on the main thread's message queue, so the dialogs and view
        // updates run on the UI thread whichever thread onAdDone is called from.
        topBar.post(new Runnable() {
            @Override
            public void run() {

                if (pendingAction != -1) {
                    if (pendingAction == 1) {
                        //取消
                        if (tv.getText().toString().equals("放弃")) {
                            QMUIDialog.MessageDialogBuilder dialogBuilder = new QMUIDialog.MessageDialogBuilder(getContext());
                            dialogBuilder.setMessage("提示");
                            dialogBuilder.setTitle("结束关注吗?");
                            dialogBuilder.addAction("结束", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    stopTimer();
                                    dialog.dismiss();
                                }
                            });
                            dialogBuilder.addAction("继续计时", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                            dialogBuilder.show();
                        } else {
                            startTimer();
                        }
                    } else if (pendingValue != -1) {
                    }
                }

                // Cleared after each ad so that a later ad completion does not repeat the same
                // action.
                pendingAction = -1;

            }
        });

    }


    //计时器
    private void startTimer() {
        tv.setText("放弃");
        btnCancel.setImageResource(R.mipmap.tab3_stop);
        timer = new Timer();

        // Computed in long milliseconds, e.g. 60 minutes gives 3,600,000 ms with 1,000 ms ticks.
        countDownTimer = new TomatoCountDownTimer(minutes * 60 * 1000L, 1000) {
            @Override
            public void onFinish() {
                QMUIDialog.MessageDialogBuilder dialogBuilder = new QMUIDialog.MessageDialogBuilder(getContext());
                dialogBuilder.setMessage("提示");
                dialogBuilder.setTitle("恭喜您，专注成功");
                // Back presses and outside taps cannot close this dialog, so the user must press
                // 确认, whose stopTimer resets the label to "开始".
                dialogBuilder.setCancelable(false);
                dialogBuilder.setCanceledOnTouchOutside(false);
                dialogBuilder.addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        stopTimer();
                    }
                });
                dialogBuilder.show();
            }
        };

        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so sendMessage from the Timer's background thread is delivered there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0x01;
                handler.sendMessage(message);
            }
        };

        countDownTimer.setTextView(tomatoView);
        countDownTimer.start();

        // First run after 2000 ms, then every 1000 ms on the Timer's own thread until stopTimer
        // cancels it.
        timer.schedule(timerTask, 2000, 1000);


    }

    //停止计时器
    private void stopTimer() {
        // The null checks let stopTimer run from onStop before any countdown was started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Resetting tv to "开始" makes the next button press take the start branch in onAdDone.
        tomatoView.setText("00:00");
        tv.setText("开始");
        btnCancel.setImageResource(R.mipmap.tab3_start);
    }

    @Override
    public void onStop() {
        super.onStop();
        //退出时停止倒计时
        stopTimer();
    }

}
