/*
 * Two-type note adapter: each NoteDetailModel's item type picks either the text layout or the
 * image layout, and convert fills the matching views.
 */
package study.oiwiaq.teach.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.multi.MultiItemAdapter;

import study.oiwiaq.teach.entity.NoteDetailModel;

import time.quexin.pomodoro.R;

/**
 * Rows of one note: a text row (date, time, content), then one row per image.
 */
public class NoteDetailAdapter extends MultiItemAdapter<NoteDetailModel, BaseViewHolder> {

    public NoteDetailAdapter(List<NoteDetailModel> data) {
        super(data);
        // Each item type is mapped to its layout here, and convert below relies on this same
        // mapping.
        addItemType(NoteDetailModel.CONTENT, R.layout.item_note_detail_text);
        addItemType(NoteDetailModel.IMG, R.layout.item_note_detail_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteDetailModel item) {
        // Any type other than IMG gets the text layout's views, so only IMG rows load a picture.
        if (item.getItemType() == NoteDetailModel.IMG) {
            ImageView image = holder.getView(R.id.noteDetailImg);
            Glide.with(getContext()).load(item.path).placeholder(R.drawable.placeholder).into(image);
        } else {
            holder.setText(R.id.noteDetailDate, item.date);
            // The week field goes into the time view, next to the date.
            holder.setText(R.id.noteDetailTime, item.week);
            holder.setText(R.id.noteDetailContent, item.content);
        }
    }
}
