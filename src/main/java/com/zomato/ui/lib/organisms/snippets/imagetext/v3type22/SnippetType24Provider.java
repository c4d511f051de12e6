/*
 * Exposes one part of a type 24 snippet's data as a no-argument Kotlin function, chosen by the id
 * fixed at construction: the left button, the right button or the bottom container. Each call
 * rereads the snippet's data, so the result follows later data changes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22;

import kotlin.jvm.functions.Function0;

public final class SnippetType24Provider implements Function0 {
    public final int classId;

    public final ZV3ImageTextSnippetType24 snippet;

    public SnippetType24Provider(ZV3ImageTextSnippetType24 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                V3ImageTextSnippetDataType24 snippetData = this.snippet.getSnippetData();
                // Every branch returns null when the snippet has no data yet.
                if (snippetData != null) {
                    return snippetData.getLeftButton();
                }
                return null;
            case 1:
                V3ImageTextSnippetDataType24 snippetData2 = this.snippet.getSnippetData();
                if (snippetData2 != null) {
                    return snippetData2.getRightButton();
                }
                return null;
            default:
                V3ImageTextSnippetDataType24 snippetData3 = this.snippet.getSnippetData();
                if (snippetData3 != null) {
                    return snippetData3.getBottomContainerData();
                }
                return null;
        }
    }
}
