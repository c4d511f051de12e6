/*
 * Routes a click on one part of the accordion to the behaviour chosen by the clickType fixed at
 * construction. The expand type shows or hides the extra titles itself and flips the expand flag
 * stored on the bound data. The other types forward the matching piece of snippetData to the
 * accordion's interaction. The accordion is read at click time, so each click uses whatever
 * setData bound last.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import android.view.View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class AccordionSnippetType17ClickListener(val accordion: ZAccordionSnippetType17, val clickType: Int):
    View.OnClickListener {
    /**
     * Click types, which ZAccordionSnippetType17 passes one per listener it registers.
     */
    companion object {
        const val EXPAND = 0
        const val BUTTON = 1
        const val CONTAINER = 2
        const val RIGHT_ICON = 3
    }
    override fun onClick(p0: View?) {
        when(clickType){
            EXPAND ->{
                // The flag written below lives on the shared data object, so a later setData with
                // that same object restores the chosen state.
                if(accordion.snippetData?.defaultIsExpanded == true){
                    ViewVisibilityUtils.setGone(accordion.extraVerticalTitles)
                    accordion.expandCollapseButton.updateVisibility(accordion.snippetData?.expandButtonConfig?.button, marginRes = R.dimen.sushi_spacing_micro)
                    accordion.snippetData?.defaultIsExpanded = false
                }else {
                    ViewVisibilityUtils.setVisible(accordion.extraVerticalTitles)
                    accordion.expandCollapseButton.updateVisibility(accordion.snippetData?.collapseButtonConfig?.button, marginRes = R.dimen.sushi_spacing_micro)
                    accordion.snippetData?.defaultIsExpanded = true
                }
            }
            BUTTON ->{
                accordion.interaction?.onAccordionSnippetType17ButtonClick(accordion.snippetData?.button)
            }
            CONTAINER ->{
                accordion.interaction?.onZAccordionSnippetType17ContainerClicked(accordion.snippetData)
            }
            else ->{
                // Reached for RIGHT_ICON and for any other unlisted clickType; with no interaction
                // set, the click does nothing.
                accordion.interaction?.onAccordionSnippetType17RightIconClick(accordion.snippetData?.rightIcon?.clickAction)
            }
        }
    }
}
