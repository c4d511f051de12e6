/*
 * Adapts the type 38 snippet interaction for a tooltip: a tap on the snippet's right icon calls
 * onTooltipShown on the tooltip view's interaction, which is skipped when that interaction is
 * null, and taps on the snippet body do nothing.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.ZV3ImageTextSnippetType38

class TooltipSnippetClickListener(val tooltipView: ZTooltipView) :
    ZV3ImageTextSnippetType38.SnippetInteraction {
    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        // do nothing
    }

    override fun onV3ImageTextSnippetType38RightIconClicked(type: V3ImageTextSnippetDataType38?) {
        tooltipView.interaction?.onTooltipShown()
    }
}
