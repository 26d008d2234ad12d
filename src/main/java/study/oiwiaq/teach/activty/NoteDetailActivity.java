/*
 * Shows one saved note, passed as the serializable extra "model", as a list with a date-and-text
 * row followed by one row per image, and offers deletion from the top bar. Confirming the delete
 * removes the note's database row through LitePal and returns the caller's "position" extra with
 * RESULT_OK so the caller can drop that entry. initView also hands both banner containers to the
 * AdActivity banner logic.
 */
package study.oiwiaq.teach.activty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import study.oiwiaq.teach.ads.AdActivity;
import study.oiwiaq.teach.adapter.DateUtils;
import study.oiwiaq.teach.adapter.NoteDetailAdapter;
import study.oiwiaq.teach.entity.NoteDetailModel;
import study.oiwiaq.teach.entity.NoteModel;

import time.quexin.pomodoro.R;

public class NoteDetailActivity extends AdActivity {
  private NoteModel note;
  private NoteDetailAdapter detailAdapter;
  private List<NoteDetailModel> detailItems;
  /**
   * Index of the note in the caller's list, echoed back on delete; 0 when the extra is missing.
   */
  private int position;

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.list)
  RecyclerView list;
  @BindView(R.id.bannerView)
  ViewGroup bannerView;

  private void onBackClicked(View v) {

    finish();
  }


  /**
   * Rebuilds the rows from note, so note must be set first: a note with no images yields just the
   * single content row, and three images yield four rows.
   */
  private void loadDetailItems() {
    detailItems = new ArrayList<>();
    String date = DateUtils.formatDate(note.getDate(), "yyyy-MM-dd");
    String time = DateUtils.formatTime(note.getDate());
    detailItems.add(new NoteDetailModel(date, time, note.getContent(), NoteDetailModel.CONTENT));
    for (String image : note.getImgList()) {
      detailItems.add(new NoteDetailModel(image, NoteDetailModel.IMG));
    }
    detailAdapter.setList(detailItems);
  }

  private void showDeleteDialog() {
    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
    builder.setTitle("删除提示");
    builder.setMessage("确定要删除该条日记吗？");
    builder.addAction("取消", new QMUIDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
      }
    });
    builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        Toast.makeText(NoteDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
        // Deletes by id only; the note object and the shown rows are left as they are, and the
        // screen closes right after.
        LitePal.delete(NoteModel.class, note.getId());
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    });
    builder.create(R.style.QMUI_Dialog).show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_notedetail_ui;
  }

  @Override
  protected void initView() {
    topBar.setTitle("详情");
    topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

    // The "model" extra must hold a NoteModel; loadDetailItems reads it without a null check.
    note = (NoteModel) getIntent().getSerializableExtra("model");
    position = getIntent().getIntExtra("position", 0);
    detailAdapter = new NoteDetailAdapter(null);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(detailAdapter);
    topBar.addRightImageButton(R.mipmap.tab3_del_icon, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        showDeleteDialog();
      }
    });
    loadDetailItems();
    // bannerView2 is not a bound field, so it is looked up here by id.
    showBannersAfterInterstitial(bannerView, findViewById(R.id.bannerView2));
  }
}
