/*
 * Binds video rows: each row gets its title and its img URL loaded by Glide into the row's image
 * view.
 */
package study.oiwiaq.teach.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.oiwiaq.teach.entity.VideoModel;

import time.quexin.pomodoro.R;

/**
 * Video rows: cover image and title.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        holder.setText(R.id.title, item.title);
        ImageView img = holder.getView(R.id.img);
        // The placeholder shows until the image loads, and the load also replaces whatever a
        // recycled row showed before.
        Glide.with(getContext()).load(item.img).placeholder(R.drawable.placeholder).into(img);
    }
}
