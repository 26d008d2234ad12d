/*
 * Shows one article in a web view. start() passes a model under "model", and initView reads the
 * URL from it, shows a banner, sets the process-wide HTTPS socket factory and starts the load.
 * Loading shows a spinner and then fetches and parses the page with Jsoup on a new thread. Images
 * are resized, links and iframes are stripped, and info and page-navigation blocks are removed.
 * Only the inner HTML of the "uc-text" elements is kept. The result, or a failure tip, is posted
 * back to the main thread through the top bar, which also hides the spinner.
 */
package study.oiwiaq.teach.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import study.oiwiaq.teach.ads.AdActivity;
import study.oiwiaq.teach.entity.Tab1Model;
import study.oiwiaq.teach.view.ProgressWebView;

import time.quexin.pomodoro.R;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.bar_backicon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // The extra must be a Tab1Model under "model", as start puts it. If it is missing, the
        // call fails at model.url.
        Tab1Model model = (Tab1Model) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        showBannerAfterInterstitial(bannerView);
        try {
            // SSL setup failures are only printed; the article still loads with whatever default
            // socket factory was already set.
            setupSsl();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        loadArticle(model.url);
    }

    //使用系统默认的证书校验
    private void setupSsl() throws KeyManagementException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            factory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            // Wrapped so that the method throws only the two exception types initView catches.
            throw new KeyManagementException(e);
        }

        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(null, factory.getTrustManagers(), new SecureRandom());
        // This is a static default, so it applies to every HttpsURLConnection opened afterwards in
        // the process, not only on this screen.
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }

    private void loadArticle(String url){
        showLoading("加载中...");
        // Jsoup's get() does blocking network I/O, which Android forbids on the main thread. Views
        // are touched only through topBar.post, which runs its code on the main thread.
        new Thread(){
            @Override public void run() {
                super.run();
                try {
                    Document doc = Jsoup.connect(url).get();
                    // Captured before the removals below, but the list holds the live nodes, so
                    // removing descendants afterwards still changes what elements.html() returns.
                    Elements elements = doc.getElementsByClass("uc-text");
                    Elements imgs = doc.getElementsByTag("img");
                    for (Element element : imgs) {  //设置图片样式
                        // Dropping the inline style and setting width 100% makes images fit the
                        // view's width; height auto keeps their aspect ratio.
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements as = doc.getElementsByTag("a");
                    for (Element element : as) {  //移除链接
                        // The link text stays visible, but tapping it goes nowhere.
                        element.removeAttr("href");
                    }
                    Elements iframes = doc.getElementsByTag("iframe");
                    if (iframes != null){
                        iframes.remove();
                    }
                    Elements infoEls = doc.getElementsByClass("uc-under");
                    if (infoEls != null){
                        infoEls.remove();
                    }
                    Elements infoEls2 = doc.getElementsByClass("uc-info");
                    if (infoEls2 != null){
                        infoEls2.remove();
                    }
                    Elements infoEls3 = doc.getElementsByClass("pagenav");
                    if (infoEls3 != null){
                        infoEls3.remove();
                    }
                    // With several "uc-text" elements, their inner HTML is joined in document
                    // order.
                    String html = elements.html();
                    topBar.post(new Runnable() {
                        @Override public void run() {
                            hideLoading();
                            // With a null base URL, relative image and link paths do not resolve
                            // against the article's address.
                            webView.loadDataWithBaseURL(null,html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // Network and HTTP failures from Jsoup land here; the spinner is hidden before
                    // the failure tip is shown.
                    topBar.post(new Runnable() {
                        @Override public void run() {
                            hideLoading();
                            showFailTip(topBar,"加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Puts the model under "model", the key initView reads back with getSerializableExtra, so the
     * model must travel as a Serializable.
     */
    public static void start(Context context, Tab1Model tab1Model){
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model",tab1Model);
        context.startActivity(intent);
    }



}
