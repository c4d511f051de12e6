/*
 * Lazily supplies a button's data from a toggle-vote snippet. Variant 0 gives the left button
 * view's current data, and any other variant gives the right button from the snippet data, or null
 * when there is no data.
 */
package com.zomato.ui.lib.organisms.snippets.toggle;

import kotlin.jvm.functions.Function0;

public final class ToggleVoteRightButtonProvider implements Function0 {
    public final ToggleVoteSnippet snippet;

    // Selects which value this instance provides
    public final int variant;

    public ToggleVoteRightButtonProvider(ToggleVoteSnippet toggleVoteSnippet, int variant) {
        this.variant = variant;
        this.snippet = toggleVoteSnippet;
    }

    @Override
    public final Object invoke() {
        return switch (variant) {
            default -> {
                ToggleVoteSnippetData snippetData = snippet.getSnippetData();
                yield snippetData != null ? snippetData.getRightButton() : null;
            }

            case 0 -> {
                // Reads from the left button view itself rather than from the snippet data, so it
                // reflects whatever that view holds at invoke time.
                yield snippet.getLeftButton().getCurrentData();
            }
        };
    }
}
