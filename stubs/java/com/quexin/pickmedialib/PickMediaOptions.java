// Stand-in for pickmedialib's com.quexin.pickmedialib.PickMediaOptions, which no registry serves:
// what PickMediaContract asks the system picker for.
package com.quexin.pickmedialib;

public class PickMediaOptions {
    private String mimeType = "image/*";
    private int maxCount = 1;
    private int type;

    /**
     * Images only (the only kind this stand-in picks).
     */
    public PickMediaOptions selectImages() {
        mimeType = "image/*";
        return this;
    }

    /**
     * At most this many items per pick.
     */
    public PickMediaOptions setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * The caller's own tag, handed back in PickMediaResult.getType().
     */
    public PickMediaOptions setType(int type) {
        this.type = type;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getType() {
        return type;
    }
}
