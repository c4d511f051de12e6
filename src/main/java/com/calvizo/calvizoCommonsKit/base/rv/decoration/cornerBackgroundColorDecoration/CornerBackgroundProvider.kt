/*
 * Declares the per-position styling lookups that a RecyclerView decoration can query. It extends
 * the snippet style contract with border width, config and colors, stroke and divider widths,
 * gradient color, spacing and gradient-capable item data. Every lookup takes an adapter position
 * and returns a nullable value.
 */
package com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration

import com.calvizo.calvizoCommonsKit.GradientColorProvider
import com.calvizo.calvizoCommonsKit.ui.spacing.models.SpacingConfigModel
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

interface CornerBackgroundProvider : SnippetHelper.SnippetStyleProvider {
    fun getBorderWidth(position: Int): Float?

    fun getBorderConfig(position: Int): Border.Config?

    fun getBorderColor(position: Int): Int?

    // this should be used for gradient borders
    fun getBorderColors(position: Int): ArrayList<Int>?
    fun getStrokeWidth(position: Int): Float?

    fun getGradientColor(position: Int): Int?

    fun getSpacingConfig(position: Int): SpacingConfigModel?

    fun getCalvizoRvItemData(position: Int): GradientColorProvider?

    fun getDividerWidth(position: Int): Float?
}
