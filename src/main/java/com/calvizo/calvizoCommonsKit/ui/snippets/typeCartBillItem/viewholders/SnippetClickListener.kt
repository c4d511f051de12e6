/*
 * A debounced click listener that dispatches clicks for several snippet kinds. The constructor
 * fixes clickType, and onDebouncedClick uses it to cast snippetView and run that snippet's
 * behaviour. Clicks on a bill item show its tooltip. Clicks on a crystal snippet forward its
 * action or show the left image's tooltip. Clicks on the image-text snippets either toggle a
 * button or give haptic feedback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ZV2ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ZV2ImageTextSnippetType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType24

class SnippetClickListener : DebouncedOnClickListener {

    // Selects which kind of snippet the click is handled for
    val clickType: Int
    /**
     * Stored as a ViewGroup and cast back in onDebouncedClick, so a clickType that does not match
     * the real view type throws ClassCastException.
     */
    val snippetView: ViewGroup

    /**
     * General form: the caller must pair clickType with a view of the matching class, for example
     * 2 with ZV2ImageTextSnippetType1.
     */
    constructor(snippetView: ViewGroup, clickType: Int) : super() {
        this.clickType = clickType
        this.snippetView = snippetView
    }

    /**
     * Bill item form: it always uses clickType 0 and passes the caller's interval to the
     * superclass.
     */
    constructor(holder: BillDetailItemVH, interval: Long) : super(interval) {
        clickType = 0
        snippetView = holder
    }

    /**
     * Crystal snippet form: it always uses clickType 1 and passes 300L to the superclass.
     */
    constructor(snippet: CrystalSnippetV2Type2) : super(300L) {
        clickType = 1
        snippetView = snippet
    }

    override fun onDebouncedClick(v: View) {
        when (clickType) {
            0 -> (snippetView as BillDetailItemVH).showTooltip()
            1 -> {
                if (v != null) {
                    (snippetView as CrystalSnippetV2Type2).let {
                        // A direct clickAction wins. The tooltip fallback runs only when
                        // clickAction is null and the left image's actionData is a
                        // TooltipActionData. It anchors the tooltip to the snippet's image.
                        it.data?.clickAction?.let { action ->
                            it.interaction?.onCrystalSnippetV2Type2Clicked(action)
                        } ?: kotlin.run {
                            (it.data?.leftImage?.clickAction?.actionData as? TooltipActionData)?.let { data ->
                                it.interaction?.showTooltip(data, it.image.id, it.image)
                            }
                        }
                    }
                }
            }

            2 -> {
                val snippet = snippetView as ZV2ImageTextSnippetType1
                val mData: V2ImageTextSnippetDataType1? = snippet.snippetData
                mData?.rightToggleButton?.let {
                    // Inside apply, `this` is the interaction, which is handed to the helper along
                    // with the button and its uniqueId.
                    snippet.interaction.apply {
                        ToggleButtonHelper.onToggleClicked(
                            it, this, it.uniqueId
                        )
                    }
                }
            }

            3 -> {
                val snippet = snippetView as ZV2ImageTextSnippetType39
                // Feedback is enabled first, so the CONTEXT_CLICK haptic is not skipped when the
                // view had it turned off.
                snippet.voteButton.isHapticFeedbackEnabled = true
                snippet.voteButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                snippet.interaction
            }

            else -> {
                // Every clickType other than 0 to 3, such as 4 or -1, lands here and expects a
                // ZV3ImageTextSnippetType24.
                val snippet = snippetView as ZV3ImageTextSnippetType24
                val mData: V3ImageTextSnippetDataType24? = snippet.snippetData
                // With no data or no rightToggleButton, the click does nothing.
                mData?.rightToggleButton?.let {
                    ToggleButtonHelper.onToggleClicked(
                        it,
                        snippet.interaction,
                        it.uniqueId
                    )
                }
            }
        }
    }
}
