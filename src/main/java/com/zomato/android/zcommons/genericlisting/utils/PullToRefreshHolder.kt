/*
 * Holds a pull-to-refresh helper that is built once from the given interaction and kept for the
 * holder's lifetime.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshHelper
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshInteraction

class PullToRefreshHolder(interaction: PullToRefreshInteraction) {

    val pullToRefresh = PullToRefreshHelper(interaction)
}
