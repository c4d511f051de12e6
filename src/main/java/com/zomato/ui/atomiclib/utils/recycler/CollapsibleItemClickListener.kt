/*
 * Callback that reports a click on a collapsible button, whose data may be null.
 */
package com.zomato.ui.atomiclib.utils.recycler

import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData

interface CollapsibleItemClickListener {
    fun onCollapsibleItemClicked(buttonData: ZCollapsibleButtonRendererData?)
}
