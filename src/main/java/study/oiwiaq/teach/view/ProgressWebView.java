/*
 * WebView that adds a horizontal ProgressBar as a child pinned at its top-left and updates it from
 * its own WebChromeClient: shown with the progress under 100, hidden at 100.
 */
package study.oiwiaq.teach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar on top that follows page loading and hides when done.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        // 3 dp turned into pixels and rounded; for example, density 2.75 gives 8.25 + 0.5 = 8.75,
        // truncated to 8 px.
        int height = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        // WebView lays out its children as an AbsoluteLayout, so x = 0, y = 0 fixes the bar at the
        // top, at full width.
        addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once the progress reaches 100.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }
}
