/*
 * Pairs a mutable show-highlight flag with the fixed highlight payload from the network.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import java.io.Serializable

data class TabHighlightData(var showHighlight: Boolean,
                            val highlightNetworkData: TabHighlightNetworkData) : Serializable
