package com.zomato.ui.lib.organisms.snippets.video.viewRenderer;

public final class VideoRenderTask implements Runnable {
    public final int action;
    public final VideoPlaybackController renderer;

    public VideoRenderTask(VideoPlaybackController renderer, int action) {
        this.action = action;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        // Action 0 shows the frame; any other value hides it.
        if (action == 0) {
            renderer.showFrame();
        } else {
            renderer.hideFrame();
        }
    }
}
