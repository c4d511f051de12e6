/*
 * Exposes type 32 snippet data as a no-argument Kotlin function: id 0 returns the whole data
 * object, any other id the bottom container's button. Each call rereads the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32;

import kotlin.jvm.functions.Function0;

public final class SnippetType32Provider implements Function0 {
    public final int classId;

    public final ZV3ImageTextSnippetType32 snippet;

    public SnippetType32Provider(ZV3ImageTextSnippetType32 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        ZV3ImageTextSnippetType32 snippet = this.snippet;
        switch (this.classId) {
            case 0:
                return snippet.getSnippetData();
            default:
                ZV3ImageTextSnippetDataType32 snippetData = snippet.getSnippetData();
                // Null data or a missing bottom container makes the call return null rather than
                // throw.
                if (snippetData != null) {
                    ZV3Type32BottomContainerData bottomContainerData = snippetData.getBottomContainerData();
                    if (bottomContainerData != null) {
                        return bottomContainerData.getButton();
                    }
                    return null;
                }
                return null;
        }
    }
}
