/*
 * Shows the agreement dialog until the user agrees, storing that in the "privacy" preferences. The
 * message gets clickable spans on the titles of the user agreement and the privacy policy; each
 * opens PrivacyActivity with its type. Agree stores the flag and calls onAgree; refuse only calls
 * onRefuse.
 */
package study.oiwiaq.teach.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import study.oiwiaq.teach.activty.PrivacyActivity;

import time.quexin.pomodoro.R;

/**
 * The first-launch agreement dialog. Agreeing is remembered, so it shows only until then.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface AgreementCallback {
        void onAgree();

        void onRefuse();
    }

    /**
     * Returns false at once when the user agreed before. Otherwise shows the dialog, which stays
     * until one of its buttons is tapped, and returns true.
     */
    public static boolean showIfNotAgreed(Activity activity, AgreementCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The stored flag means the user agreed before, so nothing is shown.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        TextView message = view.findViewById(R.id.privacy_message);
        String text = activity.getString(R.string.launch_privacy_message);
        SpannableString spannable = new SpannableString(text);
        // type 1 opens the user agreement, 0 the privacy policy
        link(spannable, text, activity.getString(R.string.launch_privacy_user_agreement), 1);
        link(spannable, text, activity.getString(R.string.launch_privacy_policy), 0);
        message.setText(spannable);
        // Without LinkMovementMethod the ClickableSpans would not get taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());

        // Not cancelable, so Back and taps outside cannot close it; only the two buttons end it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .create();
        view.findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            // The flag is stored before onAgree runs, so later launches skip the dialog even if
            // the callback fails.
            prefs.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            callback.onAgree();
        });
        view.findViewById(R.id.privacy_refuse).setOnClickListener(v -> {
            // Refusing stores nothing, so the dialog comes back on the next call.
            dialog.dismiss();
            callback.onRefuse();
        });
        dialog.show();
        return true;
    }

    private static void link(SpannableString spannable, String text, String title, int type) {
        // Only the first occurrence of the title is linked, and a title missing from the text
        // leaves it plain; for example, a 4-character title at index 10 spans 10 to 14.
        int start = text.indexOf(title);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(widget.getContext(), type);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
