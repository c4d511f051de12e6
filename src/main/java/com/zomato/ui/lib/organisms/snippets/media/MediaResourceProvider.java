/*
 * Supplies a resource read from the media view model's root view, with the mode integer choosing
 * which one. Modes 0 and 1 return a dimension pixel offset boxed as a Float. Mode 2 and every
 * other mode return an icon-font string.
 */
package com.zomato.ui.lib.organisms.snippets.media;

import com.zomato.ui.lib.R;

import kotlin.jvm.functions.Function0;

public final class MediaResourceProvider implements Function0 {
    public final int mode;
    public final MediaSnippetType1ViewModel media;

    public MediaResourceProvider(MediaSnippetType1ViewModel mediaSnippetType1ViewModel, int mode) {
        this.mode = mode;
        this.media = mediaSnippetType1ViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // getDimensionPixelOffset yields a whole pixel count, so the Float never carries a
                // fraction.
                return Float.valueOf(((float) this.media.getRootView().getResources().getDimensionPixelOffset(R.dimen.dimen_12)));
            case 1:
                return Float.valueOf(((float) this.media.getRootView().getResources().getDimensionPixelOffset(R.dimen.dimen_13)));
            case 2:
                return this.media.getRootView().getResources().getString(R.string.icon_font_play);
            default:
                return this.media.getRootView().getResources().getString(R.string.icon_font_mer_pause);
        }
    }
}
