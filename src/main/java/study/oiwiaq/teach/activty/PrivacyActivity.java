/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the int "type" extra that start
 * writes and initView reads, and sets a matching title on the top bar. JavaScript is enabled so
 * that, after each page finishes loading, the activity can call two functions the page defines,
 * textModify and setCompany, with the app name and company name string resources. The top bar's
 * back button only finishes the screen.
 */
package study.oiwiaq.teach.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.oiwiaq.teach.base.BaseActivity;

import time.quexin.pomodoro.R;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing extra reads as 0, so opening this screen without start shows the privacy
        // policy.
        int type = intent.getIntExtra("type", 0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // The client is installed before loadUrl below, so its onPageFinished hook also runs for
        // the first page load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The string resource is placed as it is between single quotes in the script text,
                // and the empty callback ignores the returned value.
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });

        // Value 0 gives the privacy policy and 2 gives the purchase notes in vip.html. Every other
        // value, such as 1, gives the user agreement.
        if (type == 0){
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else if (type == 2) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        }
        else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * The type value is read back in initView as 0, 2, or anything else.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
