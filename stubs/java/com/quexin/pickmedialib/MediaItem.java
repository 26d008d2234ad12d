// Stand-in for pickmedialib's com.quexin.pickmedialib.MediaItem, which no registry serves: one
// picked item.
package com.quexin.pickmedialib;

public class MediaItem {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    /**
     * The picked file's path, or its content uri string when no file path could be had.
     */
    public String getPath() {
        return path;
    }
}
