/*
 * Sealed event type for filter type 6, whose DataLoaded case carries the loaded FilterDataType6.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

sealed class FilterType6Event {
    class DataLoaded(
        val data: FilterDataType6,
    ) : FilterType6Event()
}
