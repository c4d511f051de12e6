package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Groups whose children sit in a horizontal list; a null result means there are no items. The
 * state of the last "load more" request of the list is kept with it, so a rebound list resumes it.
 */
interface HorizontalListProvider : RvItemGroup {
    val horizontalListItems: List<UniversalRvData>?

    var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState?
}
