/*
 * Lets the span-config grid layout manager read the adapter's current item at a position.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ScreenSpanItemProvider(
    val screen: BaseScreenWithRvInitializerImpl<*>
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return screen.getAdapter().getItem(position)
    }
}
