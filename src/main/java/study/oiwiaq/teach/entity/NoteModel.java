/*
 * A note saved through LitePal, holding an id, a date as a long, text content and image paths
 * joined into one semicolon-separated string; imgList is left out of the table, and getImgList
 * rebuilds the list from imgs on every call without reading that field.
 */
package study.oiwiaq.teach.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class NoteModel extends LitePalSupport implements Serializable {

    private long id;//主键
    private long date;//日期
    private String content;
    private String imgs;
    @Column(ignore = true)
    private List<String> imgList;

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public List<String> getImgList() {
        // Returns null rather than an empty list when imgs is null or empty; "a.jpg;b.jpg" yields
        // a fixed-size list of two, and split drops trailing empty parts, so "a.jpg;" gives one.
        if (TextUtils.isEmpty(imgs)) return null;
        return Arrays.asList(imgs.split(";"));
    }

    public String getImgs() {
        return imgs;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
