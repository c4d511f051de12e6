/*
 * Adapts a list and an integer kind into a one-argument function: for kinds 0 to 3 it casts the
 * target to an OverlayBadgeView and hands it the list, otherwise it casts the target to a
 * PrintConfig and returns whether its printId appears in the list.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig

// Kinds 0-3 bind the list as badges; other kinds check whether the print id is in the list.
class BadgeDataInvoker(val items: List<*>, val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?): Any {
        return when (kind) {
            0 -> (target as OverlayBadgeView).setData(items as List<Nothing>)
            1 -> (target as OverlayBadgeView).setData(items as List<Nothing>)
            2 -> (target as OverlayBadgeView).setData(items as List<Nothing>)
            3 -> (target as OverlayBadgeView).setData(items as List<Nothing>)
            4 -> items.contains((target as PrintConfig).printId)
            else -> items.contains((target as PrintConfig).printId)
        }
    }
}
