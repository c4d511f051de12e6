/*
 * Supplies spacing for one position of ZInputTextType4's top list, reading the item from the
 * parent's adapter on each call. Items of ImageTextSnippetDataType13 get sushi_spacing_base on the
 * left and right. Every other side and item returns Int.MIN_VALUE, and the SpacingItemDecoration
 * that uses it decides what that means.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

class ZInputTextType4SpacingConfiguration(
    private val parent: ZInputTextType4,
    private val position: Int,
) : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        val item = parent.adapter?.getItem(position)
        return if (item is ImageTextSnippetDataType13) {
            parent.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        val item = parent.adapter?.getItem(position)
        return if (item is ImageTextSnippetDataType13) {
            parent.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
