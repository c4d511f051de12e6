/*
 * Returns a value from a showcase view holder chosen by the action code fixed at construction.
 * Code 0 gives the view model's video id, and every other code gives the holder's adapter
 * position, read at call time.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase;

import kotlin.jvm.functions.Function0;

public final class ShowcaseInvoker implements Function0 {
    public final int action;
    public final ShowcaseViewHolder viewHolder;

    public ShowcaseInvoker(ShowcaseViewHolder viewHolder, int action) {
        this.action = action;
        this.viewHolder = viewHolder;
    }

    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.viewHolder.getVideoViewModel().getVideoId();
            case 1:
                return this.viewHolder.getAdapterPosition();
            default:
                ShowcaseDefaults defaults = ShowcaseDefaults.INSTANCE;
                return this.viewHolder.getAdapterPosition();
        }
    }
}
