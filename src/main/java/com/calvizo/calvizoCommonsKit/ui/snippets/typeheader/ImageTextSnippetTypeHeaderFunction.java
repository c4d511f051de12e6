/*
 * Supplies two deferred actions for the image-text header as a Kotlin Function0. Selector 0
 * reports a header click to the interaction config, if one is set, and returns
 * AnimationType.SCALE_EFFECT. Any other selector returns a new AnimationListener bound to the
 * header.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader;

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType;

import kotlin.jvm.functions.Function0;

public final class ImageTextSnippetTypeHeaderFunction implements Function0 {

    /** 0 handles a header click, any other value creates the header's animation listener. */
    public final int type;
    public final ImageTextSnippetTypeHeader header;

    public ImageTextSnippetTypeHeaderFunction(ImageTextSnippetTypeHeader imageTextSnippetTypeHeader, int type) {
        this.type = type;
        this.header = imageTextSnippetTypeHeader;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        ImageTextSnippetTypeHeader imageTextSnippetTypeHeader = this.header;
        switch (type) {
            case 0:
                ImageTextSnippetTypeHeader.ImageTextHeaderConfig imageTextHeaderConfig = imageTextSnippetTypeHeader.getInteraction();
                if (imageTextHeaderConfig != null) {
                    imageTextHeaderConfig.onHeaderClicked(imageTextSnippetTypeHeader.getCurrentData());
                }
                // The return value does not depend on whether a config is set, so the caller gets
                // SCALE_EFFECT on every invoke with type 0.
                return AnimationType.SCALE_EFFECT;
            default:
                int i2 = ImageTextSnippetTypeHeader.DEFAULT_VALUE;
                // A new listener is built on every invoke; nothing is cached here.
                return new ImageTextSnippetTypeHeader.AnimationListener(imageTextSnippetTypeHeader);
        }
    }
}
