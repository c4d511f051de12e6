/*
 * Supplies the grid layout manager with the blur dialog's adapter item at each position, so span
 * decisions can use the item data.
 */
package com.zomato.android.zcommons.dialogs

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class BlurItemProvider(val fragment: ZBlurDialogFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
