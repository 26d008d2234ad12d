/*
 * Screen for writing a diary entry with pictures. The add-image button asks for a storage
 * permission and then opens a media picker. Picked paths go into imagePaths, which the grid
 * adapter reads directly, and tapping delete on a tile removes that path. Save requires text and
 * at least one image. It then fills the note with the text, the current time and the joined paths,
 * saves it, and returns it to the caller under "model" with RESULT_OK. Cancel just finishes and
 * sets no result.
 */
package study.oiwiaq.teach.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaItem;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaOptions;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.ArrayList;
import java.util.List;

import study.oiwiaq.teach.adapter.ImageAdapter;
import study.oiwiaq.teach.ads.AdActivity;
import study.oiwiaq.teach.entity.NoteModel;
import study.oiwiaq.teach.util.PermissionHelper;

import time.quexin.pomodoro.R;

public class AddNoteActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;

    private NoteModel noteModel;
    /**
     * The adapter is given this same list, so adding or removing here changes the grid once
     * notifyDataSetChanged is called.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageAdapter adapter;

    private ActivityResultLauncher<PickMediaOptions> pickMediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addnote;
    }

    @Override
    protected void initView() {
        topBar.setTitle("新日记");
        topBar.addLeftTextButton("取消", R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.addRightTextButton("保存", R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created only on the first save tap and reused if a later tap follows a failed
                // validation.
                if (noteModel == null) {
                    noteModel = new NoteModel();
                }
                String content = input.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showWarningTip(topBar, "请输入日记内容");
                    return;
                }
                if (imagePaths.size() == 0) {
                    showWarningTip(topBar, "至少需要插入一张图片哦！");
                    return;
                }
                noteModel.setContent(content);
                noteModel.setDate(System.currentTimeMillis());
                StringBuilder sb = new StringBuilder();
                // Paths are joined with ';' and no trailing separator, so paths a, b, c become
                // "a;b;c", and a single path stays as it is.
                for (int i = 0; i < imagePaths.size(); i++) {
                    sb.append(imagePaths.get(i));
                    if(i < imagePaths.size() - 1){
                        sb.append(";");
                    }
                }
                noteModel.setImgs(sb.toString());
                // Saved before it goes into the result, so the caller gets a note that has already
                // been stored.
                noteModel.save();
                Intent intent = new Intent();
                intent.putExtra("model", noteModel);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        adapter = new ImageAdapter(imagePaths);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        adapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String path) {
                // remove(Object) drops only the first equal path, so if one picture was picked
                // twice, one copy stays.
                imagePaths.remove(path);
                adapter.notifyDataSetChanged();
            }
        });
        // Registered inside initView because AndroidX only allows registerForActivityResult before
        // the activity is STARTED.
        pickMediaLauncher = registerForActivityResult(new PickMediaContract(), result -> {
            onPickResult(result);
        });
        showBannersAfterInterstitial(bannerView,bannerView2);
    }

    private void onPickResult(PickMediaResult result) {
        // Only successful results of type 1, the type set in the picker options, are used.
        // Anything else leaves the grid as it was. The limit of 9 applies per pick, and each
        // accepted pick appends to the paths already there.
        if (result.isSuccess() && result.getType() == 1) {
            for (MediaItem media : result.getMediaList()) {
                imagePaths.add(media.getPath());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The generated binding calls this from the addImg view through a debouncing listener.
     */
    @OnClick({R.id.addImg})
    public void onClick(View view) {
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // The picker is launched only from onGranted, that is, once the permission is held.
        PermissionHelper.request(activity, new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                PickMediaOptions options = new PickMediaOptions();
                options.selectImages();
                options.setMaxCount(9);
                options.setType(1);
                pickMediaLauncher.launch(options);
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }
}
