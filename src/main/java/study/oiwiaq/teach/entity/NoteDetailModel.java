/*
 * A list row for a note's detail screen, either an image row built from a path or a text row built
 * from date, week and content; getItemType returns the stored type, IMG (1) or CONTENT (0), so a
 * multi-type adapter can choose the layout. Fields a constructor does not set stay null.
 */
package study.oiwiaq.teach.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class NoteDetailModel implements MultiItemEntity, Serializable {

    public String path;
    public String date;
    public String week;
    public String content;
    public int type;//布局类型
    public static final int IMG = 1;
    public static final int CONTENT = 0;

    public NoteDetailModel(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public NoteDetailModel(String date, String week, String content, int type) {
        this.date = date;
        this.week = week;
        this.content = content;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
