/*
 * Lists notes stored with LitePal and keeps that list in step with two child screens. The top-bar
 * button sets pendingAction and runs the ad step, after which onAdDone opens AddNoteActivity with
 * request 100. Tapping a row opens NoteDetailActivity with request 101, passing the note and its
 * row index. onActivityResult edits notes and then sends noteAdapter the matching change
 * notification.
 */
package study.oiwiaq.teach.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import study.oiwiaq.teach.activty.AddNoteActivity;
import study.oiwiaq.teach.activty.NoteDetailActivity;
import study.oiwiaq.teach.ads.AdFragment;
import study.oiwiaq.teach.adapter.DateUtils;
import study.oiwiaq.teach.entity.NoteModel;

import time.quexin.pomodoro.R;

/**
 * 日记列表
 */
public class Tab3Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private DateUtils noteAdapter;
    private List<NoteModel> notes;
    private int pendingAction = -1; // 1=写新日记

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("日记");
        topbar.addRightImageButton(R.mipmap.tab2_add_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 1;
                showAdThenProceed();
            }
        });

        // findAll's order is reversed so that new notes inserted at index 0 keep the list in one
        // direction; for example, records A, B, C show as C, B, A, and a new D goes above C.
        notes = LitePal.findAll(NoteModel.class);
        Collections.reverse(notes);
        noteAdapter = new DateUtils(notes);
        noteAdapter.setOnItemClickListener((adapter, view, position) -> openNoteDetail(adapter, view, position));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(noteAdapter);
        noteAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void onAdDone() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Only action 1 opens the editor; resetting to -1 afterwards means a later
                // onAdDone without a button tap opens nothing.
                if (pendingAction == 1) {
                    Intent intent = new Intent(getActivity(), AddNoteActivity.class);
                    startActivityForResult(intent, 100);
                }
                pendingAction = -1;
            }
        });
    }

    private void openNoteDetail(BaseQuickAdapter adapter, View view, int position) {
        NoteModel model = noteAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), NoteDetailActivity.class);
        intent.putExtra("model", model);
        // The row index goes out with the note so that the detail result can name which entry to
        // remove.
        intent.putExtra("position", position);
        startActivityForResult(intent, 101);
    }

    /**
     * Only Activity.RESULT_OK changes anything. Request 100 adds the returned
     * note at the top. Any other request counts as a deletion and removes the index returned in
     * position, which defaults to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                NoteModel model = (NoteModel) data.getSerializableExtra("model");
                // With no notes the adapter is showing the empty view, so it is fully refreshed
                // rather than told of a one-row insert.
                if (notes.size() == 0) {
                    notes.add(model);
                    noteAdapter.notifyDataSetChanged();
                } else {
                    notes.add(0, model);
                    noteAdapter.notifyItemRangeInserted(0, 1);
                    list.scrollToPosition(0);
                }
            } else {
                int position = data.getIntExtra("position", 0);
                // The index comes back from the detail screen; for example, opening row 2 sends
                // position 2, and removing it shifts later rows up by one, which notifyItemRemoved
                // reports.
                notes.remove(position);
                noteAdapter.notifyItemRemoved(position);
            }
        }
    }
}
