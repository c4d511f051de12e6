/*
 * Wraps one of three SearchBarWithToggle callbacks as a Kotlin Function0, picked by the kind given
 * at construction. Kind 0 builds a TouchDispatchListener for the bar. Kind 1 forwards a mic click
 * to the bar's listener, and any other kind forwards a bar click, each with the bar's data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchBarWithToggleAction implements Function0 {
    public final int kind;
    public final SearchBarWithToggle toggle;

    public SearchBarWithToggleAction(SearchBarWithToggle searchBarWithToggle, int kind) {
        this.kind = kind;
        this.toggle = searchBarWithToggle;
    }

    @Override
    public final Object invoke() {
        SearchBarWithToggle searchBarWithToggle = this.toggle;
        // The kind is fixed per instance, so each object always takes the same branch. Both
        // listener branches just return Unit when no listener is set.
        switch (this.kind) {
            case 0:
                int initMarker = SearchBarWithToggle.INIT_MARKER;
                return new com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener(searchBarWithToggle, 8);
            case 1:
                SearchBarWithToggle.SearchBarWithToggleListener searchBarWithToggleListener = searchBarWithToggle.listener;
                if (searchBarWithToggleListener != null) {
                    searchBarWithToggleListener.onSearchBarMicClicked(searchBarWithToggle.data);
                }
                return Unit.INSTANCE;
            default:
                SearchBarWithToggle.SearchBarWithToggleListener searchBarWithToggleListener2 = searchBarWithToggle.listener;
                if (searchBarWithToggleListener2 != null) {
                    searchBarWithToggleListener2.onSearchBarClicked(searchBarWithToggle.data);
                }
                return Unit.INSTANCE;
        }
    }
}
