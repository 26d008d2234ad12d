/*
 * Despite its name, this is a list adapter for notes, and its two static helpers format
 * timestamps. Each row shows the date as yyyy-MM-dd, the time as HH:mm, the text and the first
 * image, or hides the image view when there is none.
 */
package study.oiwiaq.teach.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import study.oiwiaq.teach.entity.NoteModel;

import time.quexin.pomodoro.R;

/**
 * Rows of the diary list (date, time, text and the first image); also formats note dates.
 */
public class DateUtils extends BaseQuickAdapter<NoteModel, BaseViewHolder> {

    public DateUtils(List<NoteModel> data) {
        super(R.layout.item_note_list, data);
    }

    public static String formatDate(long time, String pattern) {
        // A new SimpleDateFormat on every call, in the device locale; for example, a time at 14:05
        // local with "HH:mm" gives "14:05".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatTime(long time) {
        return formatDate(time, "HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteModel item) {
        holder.setText(R.id.noteDate, formatDate(item.getDate(), "yyyy-MM-dd"));
        holder.setText(R.id.noteTime, formatTime(item.getDate()));
        holder.setText(R.id.noteContent, item.getContent());
        List<String> images = item.getImgList();
        ImageView image = holder.getView(R.id.noteImg);
        // Recycled rows may still hold an earlier note's picture, so the Glide load is cleared
        // before the view is hidden.
        if (images == null || images.isEmpty()) {
            Glide.with(getContext()).clear(image);
            holder.setGone(R.id.noteImg, true);
        } else {
            holder.setGone(R.id.noteImg, false);
            Glide.with(getContext()).load(images.get(0)).placeholder(R.drawable.placeholder).centerCrop().into(image);
        }
    }
}
