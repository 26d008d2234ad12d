package study.oiwiaq.teach.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown that shows the time left as mm:ss in its text view. onFinish is left to the caller.
 */
public abstract class TomatoCountDownTimer extends CountDownTimer {

    private TextView textView;

    public TomatoCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView == null) {
            return;
        }
        // Rounded to the nearest second, since ticks arrive a few ms before or after each one.
        long seconds = (millisUntilFinished + 500) / 1000;
        // Minutes are not wrapped at 60, so 90 minutes shows as 90:00.
        textView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
