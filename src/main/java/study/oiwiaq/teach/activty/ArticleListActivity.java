/*
 * Shows one of several fixed article lists chosen by the int extra "type", titles the top bar to
 * match, and opens ArticleDetailActivity for whichever row is tapped.
 */
package study.oiwiaq.teach.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import study.oiwiaq.teach.ads.AdActivity;
import study.oiwiaq.teach.adapter.ArticleAdapter;
import study.oiwiaq.teach.entity.Tab1Model;

import time.quexin.pomodoro.R;

public class ArticleListActivity extends AdActivity {
  private ArticleAdapter adapter;
  private Tab1Model selectedModel;
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.list)
  RecyclerView list;


  private void onBackClicked(View v) {

    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_article_list_ui;
  }

  @Override
  protected void initView() {

    // A missing extra means 0; a type outside 0 to 3 matches no branch and leaves the top bar text
    // untouched and the getData2 list in place.
    int type = getIntent().getIntExtra("type", 0);
    // getData2 is only the fallback; each recognised type replaces it before the adapter is built.
    List<Tab1Model> data = Tab1Model.getData2();
    if (type == 0) {
      topBar.setTitle("时间规划");
      data = Tab1Model.getData3();
    } else if (type == 1) {
      topBar.setTitle("碎片化时间");
      data = Tab1Model.getData4();
    } else if (type == 2) {
      topBar.setTitle("时间记录");
      data = Tab1Model.getData5();
    } else if (type == 3) {
      topBar.setTitle("时间管理");
      data = Tab1Model.getData6();
    }
    // The back button just finishes, returning to whatever screen started this one.
    topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    list.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ArticleAdapter(data);
    list.setAdapter(adapter);
    // The lambda's own adapter parameter shadows the field, so the item is read through the field
    // via ArticleListActivity.this; the tapped model is kept in selectedModel before the detail
    // screen opens.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      selectedModel = ArticleListActivity.this.adapter.getItem(position);
      ArticleDetailActivity.start(ArticleListActivity.this, selectedModel);
    });

  }
}
