// Stand-in for pickmedialib's com.quexin.pickmedialib.PickMediaResult, which no registry serves:
// the answer of PickMediaContract.
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {
    private final boolean success;
    private final int type;
    private final List<MediaItem> mediaList;

    public PickMediaResult(boolean success, int type, List<MediaItem> mediaList) {
        this.success = success;
        this.type = type;
        this.mediaList = mediaList;
    }

    /**
     * True when the user picked at least one item.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * The type the request's PickMediaOptions carried.
     */
    public int getType() {
        return type;
    }

    /**
     * The picked items, empty when nothing was picked.
     */
    public List<MediaItem> getMediaList() {
        return mediaList;
    }
}
