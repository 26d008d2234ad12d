// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager, which no registry serves: remembers the
// player that started last, so a screen can release it when it closes.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return current;
    }

    /**
     * Called by a player when it starts; a different player that was playing is released.
     */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /**
     * Called by a player once it has released itself.
     */
    void clear(NiceVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
