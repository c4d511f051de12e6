/*
 * Lazily supplies the bottom-container data of a type-6 ticket snippet as a Kotlin Function0
 * result. The snippet's data field is read on each invoke call rather than at construction, so
 * later changes to that field are seen.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6;

import kotlin.jvm.functions.Function0;

public final class TicketSnippetType6BottomContainerProvider implements Function0 {
    public final ZTicketSnippetType6 snippet;

    // Selects which value this instance provides
    public final int variant;

    public TicketSnippetType6BottomContainerProvider(ZTicketSnippetType6 zTicketSnippetType6, int variant) {
        this.variant = variant;
        this.snippet = zTicketSnippetType6;
    }

    @Override
    public final Object invoke() {
        // The default branch and variant 1 return the same value, so every variant gives the
        // bottom container, or null while the snippet has no data.
        return switch (variant) {
            default -> {
                TicketSnippetType6Data data = snippet.data;
                yield data != null
                        ? data.getBottomContainerData()
                        : null;
            }

            case 1 -> {
                TicketSnippetType6Data data2 = snippet.data;
                yield data2 != null
                        ? data2.getBottomContainerData()
                        : null;
            }
        };
    }
}
