/*
 * A Kotlin Function0 that supplies values from a BStoriesSnippetType1VH when invoked. Type 0
 * builds the combined list of the snippet's click actions, and any other type returns the holder's
 * background video player. Both are read at invoke time, so they reflect the holder's current data
 * and player.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1;

import java.util.List;

import com.calvizo.calvizoCommonsKit.utils.extensions.ListExtensionsKt;

import kotlin.jvm.functions.Function0;

public final class BStoriesSnippetType1Invoker implements Function0 {
    public final int type;
    public final BStoriesSnippetType1VH vh;

    public BStoriesSnippetType1Invoker(BStoriesSnippetType1VH bStoriesSnippetType1VH, int type) {
        this.type = type;
        this.vh = bStoriesSnippetType1VH;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        BStoriesSnippetType1VH bStoriesSnippetType1VH = this.vh;
        switch (type) {
            case 0:
                BStoriesSnippetType1Data bStoriesSnippetType1Data = bStoriesSnippetType1VH.data;
                // The primary click action, or null when the holder has no data, goes through
                // toListOrNull. The result is joined with the secondary click actions by
                // concatLists.
                List list = ListExtensionsKt.toListOrNull(bStoriesSnippetType1Data != null ? bStoriesSnippetType1Data.getClickAction() : null);
                BStoriesSnippetType1Data secondaryData = bStoriesSnippetType1VH.data;
                return ListExtensionsKt.concatLists(list, secondaryData != null ? secondaryData.getSecondaryClickActions() : null);
            default:
                return bStoriesSnippetType1VH.getBgVideoPlayer();
        }
    }
}
