/*
 * Wraps one of three actions on a type-1 crystal video snippet as a Runnable so it can be posted
 * or scheduled: code 0 starts playback, code 1 runs the snippet's progress-update task once, and
 * any other value hides the video controls.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet;

public final class CrystalVideoSnippetType1Runnable implements Runnable {
    public final int actionType;
    public final CrystalVideoSnippetType1 snippet;

    public CrystalVideoSnippetType1Runnable(CrystalVideoSnippetType1 crystalVideoSnippetType1, int actionType) {
        this.actionType = actionType;
        this.snippet = crystalVideoSnippetType1;
    }

    @Override
    public final void run() {
        CrystalVideoSnippetType1 crystalVideoSnippetType1 = this.snippet;
        switch (this.actionType) {
            case 0:
                crystalVideoSnippetType1.playVideo();
                return;
            // Runs the progress task synchronously inside this run call; it does not schedule it.
            case 1:
                crystalVideoSnippetType1.getProgressUpdateRunnable().run();
                return;
            default:
                int i = CrystalVideoSnippetType1.DEFAULT_INDEX;
                // false hides the controls; resetTimer is passed as FALSE.
                crystalVideoSnippetType1.handleVideoControlsVisibility(false, Boolean.FALSE);
                return;
        }
    }
}
