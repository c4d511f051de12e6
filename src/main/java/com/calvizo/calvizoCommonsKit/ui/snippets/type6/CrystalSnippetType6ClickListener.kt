/*
 * Routes every click on a CrystalSnippetType6 through one listener class, picking the branch by
 * kind and passing the owner's current data to its nullable interaction. Some branches change
 * state around the callback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.animateSelectionToggle
import com.calvizo.calvizoCommonsKit.utils.helpers.ContextHelper

// kind selects which of the snippet's click targets this listener serves
class CrystalSnippetType6ClickListener(
    val owner: CrystalSnippetType6,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind is fixed at construction. Any value other than 0 to 3, negatives included, goes to
        // the footer callback.
        when (kind) {
            0 -> {
                // The callback runs before the selection animation. The animation runs whenever
                // rightSelectableIconData exists, even if interaction is null.
                owner.interaction?.onCrystalSnippetType6RightIcon2Clicked(owner.data)
                owner.data?.rightSelectableIconData?.let {
                    with(owner.binding.topRightIconLayout) {
                        it.animateSelectionToggle(animationView, topRightIcon)
                    }
                }
            }
            1 -> {
                owner.data?.toggleData?.toggleButtonData?.let {
                    // This flips the flag in place before the callback, so the host sees the new
                    // state. If toggleButtonData is null, nothing happens and no callback fires.
                    owner.data?.toggleData?.toggleButtonData?.isSelected = it.isSelected.not()
                    owner.interaction?.onToggleButtonClicked(owner.data?.toggleData, owner.data)
                }
            }
            2 -> {
                ContextHelper.hideKeyboard(owner.context)
                owner.interaction?.onCrystalSnippetType6BottomButtonClicked(owner.data)
            }
            3 -> {
                // The flag is set even when no interaction is attached.
                owner.bottomContainerAnimated = true
                owner.interaction?.onCrystalBottomContainerButtonClicked(owner.data)
            }
            else -> {
                owner.interaction?.onFooterButtonClicked(owner.data)
            }
        }
    }

}
