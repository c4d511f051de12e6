/*
 * Shows the progress bar through its interactions, if any are set, and sets it to a fraction from
 * 0 to 1 scaled to percent.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.progressBar;

public final class ProgressUpdateRunnable implements Runnable {
    public final BProgressBar progressBar;
    public final double progress;

    public ProgressUpdateRunnable(BProgressBar bProgressBar, double progress) {
        this.progressBar = bProgressBar;
        this.progress = progress;
    }
    @Override
    public final void run() {
        ProgressInteractions progressInteractions = this.progressBar.getInteractions();
        if (progressInteractions != null) {
            progressInteractions.show();
        }
        // The cast truncates, so 0.456 becomes 45 and 0.999 becomes 99.
        this.progressBar.getBinding().progressBar.setProgress((int) (this.progress * 100));
    }
}
