package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.View

/**
 * One click listener for the views of [ZV3ImageTextSnippetType34], the view chosen by [kind]:
 * 0 the expand/collapse top container, 1 the right icon, 2 the snippet itself, 3 the bottom
 * button, 4 the right button, 5 the checkbox title, 6 the checkbox lottie, 7 the second right
 * button, 8 the switch container, 9 the tooltip button and any other value the tooltip body.
 * Each reads the snippet's data at click time, so a rebind after attaching is seen.
 */
class V3ImageTextClickListener(
    private val snippet: ZV3ImageTextSnippetType34,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val data = snippet.currentData
        val interaction = snippet.interaction
        when (kind) {
            0 -> {
                // The header flips between collapsed and expanded: the flag on the data, the
                // header's title for the new state and the chevron's rotation (180 when collapsed).
                data ?: return
                data.isCollapsed = data.isCollapsed != true
                snippet.updateExpandCollapseTitle()
                snippet.rightIcon.rotation = if (data.isCollapsed == true) 180f else 0f
            }
            1 -> interaction?.onV3ImageTextSnippetType34RightIconClicked(data)
            2 -> interaction?.onV3ImageTextSnippetType34Clicked(data)
            3 -> interaction?.onV3ImageTextSnippetType34BottomButtonClicked(data)
            4 -> interaction?.onV3ImageTextSnippetType34RightButtonClicked(data)
            // The checkbox's title and its lottie toggle the checkbox itself, whose change
            // listener then stores the state and reports it.
            5, 6 -> snippet.checkBox.isChecked = !snippet.checkBox.isChecked
            7 -> interaction?.onV3ImageTextSnippetType34RightButton2Clicked(data)
            8 -> {
                // A tap on the switch outside its items moves to the first item not yet applied.
                val item = data?.switchData?.items?.firstOrNull { it.isApplied != true } ?: return
                interaction?.onV3ImageTextSnippetType34SwitchItemClicked(item, data.id)
            }
            else -> interaction?.onV3ImageTextSnippetType34TooltipButtonClicked(data)
        }
    }
}
