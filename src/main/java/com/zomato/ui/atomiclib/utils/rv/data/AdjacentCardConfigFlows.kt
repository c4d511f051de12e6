/*
 * Names the known flow values that AdjacentCardConfig matches by enum name.
 */
package com.zomato.ui.atomiclib.utils.rv.data

enum class AdjacentCardConfigFlows {
    LIVE_TAB
}
