/*
 * Binds article rows: each row gets its title text and its cover loaded by Glide into the image
 * view.
 */
package study.oiwiaq.teach.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.oiwiaq.teach.entity.Tab1Model;

import time.quexin.pomodoro.R;

/**
 * Article rows: cover image and title.
 */
public class ArticleAdapter extends BaseQuickAdapter<Tab1Model, BaseViewHolder> {

    public ArticleAdapter(List<Tab1Model> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab1Model item) {
        holder.setText(R.id.title, item.title);
        ImageView img = holder.getView(R.id.img);
        // The placeholder shows while the cover loads, and Glide also replaces an image left over
        // in a recycled row.
        Glide.with(getContext()).load(item.cover).placeholder(R.drawable.placeholder).into(img);
    }
}
