/*
 * Grid adapter for image paths: each cell loads its path with Glide, and a tap on its delete
 * button passes that same path to the listener set through setOnDeleteListener.
 */
package study.oiwiaq.teach.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import time.quexin.pomodoro.R;

/**
 * Grid of picked image paths; each cell's delete button reports its path.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface OnDeleteListener {
        void onDelete(String path);
    }

    private OnDeleteListener onDeleteListener;

    public ImageAdapter(List<String> paths) {
        super(R.layout.item_image_grid, paths);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView image = holder.getView(R.id.imageThumb);
        Glide.with(getContext()).load(item).placeholder(R.drawable.placeholder).centerCrop().into(image);
        // The listener is read when the tap happens, so one set after binding still works; with no
        // listener, the tap does nothing.
        holder.getView(R.id.imageDelete).setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(item);
            }
        });
    }
}
