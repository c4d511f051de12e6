/*
 * Wraps one ZTextData as a list item, adding the spacing, background colour, top and bottom corner
 * radii and highlight that it overrides from the holder interfaces it implements.
 */
package com.zomato.ui.atomiclib.data.text

import androidx.annotation.Keep
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder

/**
 * Only textData is required. Every other property has a default, so a bare item has null spacing,
 * background, radii and highlight, isInactive and shouldAddLetterSpacing false, and
 * shouldShowHighlight true.
 */
@Keep
class ZTextRvData(
    val textData: ZTextData,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var isInactive: Boolean = false,
    override var bgColor: ColorData? = null,
    val shouldAddLetterSpacing: Boolean = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    val shouldShowHighlight: Boolean = true
) : UniversalRvData,
    SpacingConfigurationHolder,
    SpanAwareMarker,
    BgColorHolder,
    CornerRadiusHolder,
    HighlightDataHolder
