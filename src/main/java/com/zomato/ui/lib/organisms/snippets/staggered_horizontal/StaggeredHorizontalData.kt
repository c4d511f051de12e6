/*
 * Holds the settings for a staggered list snippet: span count, items or sections, background
 * colour, gradient or image, spacing and list height, which defaults to wrap content. It
 * implements the shared row-data interfaces so the universal adapters and spacing helpers can read
 * it.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData

data class StaggeredHorizontalData(
    val spanCount: Int? = null,
    var sectionsData: List<SectionsData>? = null,
    var itemList: List<UniversalRvData>? = null,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var gradientColorData: GradientColorData? = null,
    var bgImage: ImageData? = null,
    var rvHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
) : UniversalRvData, BgColorHolder, SpacingConfigurationHolder, RvItemHelper, SnippetData {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; it
     * starts at Int.MIN_VALUE.
     */
    var rvWidth: Int = Int.MIN_VALUE
}
