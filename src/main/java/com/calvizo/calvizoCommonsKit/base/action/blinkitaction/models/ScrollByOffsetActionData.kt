/*
 * ActionData for a scroll, with no Gson annotations; it defaults to offset 0, direction 1 and
 * non-smooth scrolling.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.zomato.ui.atomiclib.data.action.ActionData

data class ScrollByOffsetActionData(
    val offset: Int = 0,
    val direction: Int = 1,
    val isSmoothScroll: Boolean = false
) : ActionData
