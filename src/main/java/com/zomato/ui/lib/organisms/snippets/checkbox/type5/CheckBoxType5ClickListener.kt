/*
 * Sends a tap on one region of a type-5 checkbox snippet either to toggling its checkbox or to one
 * of the snippet's interaction callbacks, along with a click action from its data. Each instance
 * is bound to one snippet and one region code. onClick reads the snippet's data afresh on every
 * tap.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.view.View

/**
 * clickType 0 is the body, 1 the bottom container, 2 the bottom button and 3 the inner body; any
 * other value is treated as the suffix icon.
 */
class CheckBoxType5ClickListener(
    val snippet: ZCheckboxType5Snippet,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // These codes are local to onClick, so whoever builds the listener must pass these same
        // raw integers.
        @Suppress("LocalVariableName")
        val CLICK_TYPE_BODY = 0

        @Suppress("LocalVariableName")
        val CLICK_TYPE_BOTTOM_CONTAINER = 1

        @Suppress("LocalVariableName")
        val CLICK_TYPE_BOTTOM_BUTTON = 2

        @Suppress("LocalVariableName")
        val CLICK_TYPE_INNER_BODY = 3
        when (clickType) {
            CLICK_TYPE_BODY -> {
                // An enabled checkbox toggles; a disabled one reports its click action instead.
                if (snippet.data?.topContainerData?.checkBoxData != null && snippet.data?.topContainerData?.checkBoxData?.isDisabled != true) {
                    snippet.checkbox.toggle()
                } else if (snippet.data?.topContainerData?.checkBoxData?.isDisabled == true) {
                    snippet.interaction?.onZCheckBoxType5Clicked(
                        snippet.data?.topContainerData?.checkBoxData?.clickActionData ?: snippet.data?.topContainerData?.clickAction
                    )
                }
            }
            // Both bottom regions report the same button action, which may be null.
            CLICK_TYPE_BOTTOM_CONTAINER, CLICK_TYPE_BOTTOM_BUTTON -> {
                snippet.interaction?.onBottomContainerButtonClicked(
                    snippet.data?.bottomContainerData?.buttonData?.clickAction
                )
            }
            CLICK_TYPE_INNER_BODY -> {
                // Unlike the body, an enabled checkbox toggles here only if it has
                // clickActionData; without one the tap is ignored.
                if (snippet.data?.topContainerData?.checkBoxData?.clickActionData != null && snippet.data?.topContainerData?.checkBoxData?.isDisabled != true) {
                    snippet.checkbox.toggle()
                } else if (snippet.data?.topContainerData?.checkBoxData?.isDisabled == true) {
                    snippet.interaction?.onZCheckBoxType5Clicked(
                        snippet.data?.topContainerData?.checkBoxData?.clickActionData ?: snippet.data?.topContainerData?.clickAction
                    )
                }
            }
            else -> {
                snippet.interaction?.onZCheckBoxType5SuffixIconClicked(
                    snippet.data?.topContainerData?.suffixIconData?.clickAction
                )
            }
        }
    }
}
