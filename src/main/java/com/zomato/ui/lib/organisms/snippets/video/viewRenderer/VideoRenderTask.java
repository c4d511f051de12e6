package com.zomato.ui.lib.organisms.snippets.video.viewRenderer;

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsFader;

public final class VideoRenderTask implements Runnable {
    public final int action;
    public final VideoControlsViewModel renderer;

    public VideoRenderTask(VideoControlsViewModel renderer, int action) {
        this.action = action;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        // Action 0 is the auto-hide task: it disables the controls and fades them out. Any other
        // value refreshes the time displays.
        if (action == 0) {
            renderer.setControlsEnabled(false);
            ControlsFader fader = renderer.getControlsFader();
            if (fader != null) {
                fader.fadeViews(0f);
            }
        } else {
            renderer.updateTimeDisplays();
        }
    }
}
