package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * What a text badge binds on the PrefixMediaTextView of its [PrefixMediaTextViewStub]: the text
 * with its prefix and suffix images, the view's spacing, the media beside the text (its corner and
 * the starter media's spacing) and the highlight colours of the background and the text.
 */
data class PrefixMediaTextViewStubData(
    val textData: TextData? = null,
    val textViewPadding: LayoutConfigData? = null,
    val accessoryViewCorner: BMediaView.CORNER? = null,
    val starterData: BMediaView.BMediaViewData? = null,
    val highlightBgData: ColorData? = null,
    val highlightTextData: ColorData? = null
)
