/*
 * Turns search bar events into calls on the bar's Interaction, returning Unit as a Kotlin
 * Function0. Kind 0 reports a tap on the bar with its data, which may be null, and any other kind
 * reports a mic tap. A null interaction drops either event.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QdSearchBarClickAction implements Function0 {
    // Selects which search bar action this function forwards.
    public final int kind;
    public final QdSearchBar owner;

    public QdSearchBarClickAction(QdSearchBar qdSearchBar, int kind) {
        this.kind = kind;
        this.owner = qdSearchBar;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                QdSearchBar qdSearchBar = this.owner;
                QdSearchBar.Interaction interaction = qdSearchBar.interaction;
                if (interaction != null) {
                    interaction.onSearchBarClicked(qdSearchBar.data);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                QdSearchBar qdSearchBar2 = this.owner;
                QdSearchBar.Interaction interaction2 = qdSearchBar2.interaction;
                if (interaction2 != null) {
                    QdSearchBarData qdSearchBarData = qdSearchBar2.data;
                    // The mic data comes from the bar's data when present. A bar with no data
                    // still reports the mic tap, passing null.
                    interaction2.onSearchMicClicked(qdSearchBarData != null ? qdSearchBarData.getMicData() : null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
