/*
 * Lazily supplies one of four values from a type 43 image-text snippet as a Kotlin no-argument
 * function, and the integer kind fixed at construction chooses which value. Each invoke reads the
 * snippet's data afresh through getSnippetData, so the result reflects whatever data is bound when
 * the function is called, not when it was created.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43;

import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

import kotlin.jvm.functions.Function0;

public final class ImageTextType43Getter implements Function0 {
    public final int kind;
    public final ZV3ImageTextSnippetType43 snippet;

    public ImageTextType43Getter(ZV3ImageTextSnippetType43 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        ZV3ImageTextSnippetType43 zV3ImageTextSnippetType43 = this.snippet;
        // Kind 0 yields the title's suffix icon and kind 1 the whole snippet data. Kind 2 yields
        // the bottom button, and any other value yields the top-right image. Kinds 2 and above
        // return null when no snippet data is bound.
        switch (this.kind) {
            case 0:
                V3ImageTextSnippetDataType43 v3ImageTextSnippetDataType43 = zV3ImageTextSnippetType43.getSnippetData();
                TextData textData;
                BaseTrackingData suffixIcon;
                // Falls back to the snippet data when the title has no suffix icon
                if (v3ImageTextSnippetDataType43 == null || (textData = v3ImageTextSnippetDataType43.getTitleData()) == null || (suffixIcon = textData.getSuffixIcon()) == null) {
                    // The fallback is a fresh getSnippetData call, so the result here is the
                    // snippet data object itself, held in the BaseTrackingData-typed variable,
                    // rather than an icon.
                    suffixIcon = zV3ImageTextSnippetType43.getSnippetData();
                }
                return suffixIcon;
            case 1:
                return zV3ImageTextSnippetType43.getSnippetData();
            case 2:
                V3ImageTextSnippetDataType43 v3ImageTextSnippetDataType432 = zV3ImageTextSnippetType43.getSnippetData();
                if (v3ImageTextSnippetDataType432 != null) {
                    return v3ImageTextSnippetDataType432.getBottomButton();
                }
                return null;
            default:
                V3ImageTextSnippetDataType43 v3ImageTextSnippetDataType433 = zV3ImageTextSnippetType43.getSnippetData();
                if (v3ImageTextSnippetDataType433 != null) {
                    return v3ImageTextSnippetDataType433.getTopRightImage();
                }
                return null;
        }
    }
}
