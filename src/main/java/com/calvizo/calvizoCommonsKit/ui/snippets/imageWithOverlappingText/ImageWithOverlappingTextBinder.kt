/*
 * Forwards one ButtonData to a view whose class is chosen by the type code: 0 binds a
 * CalvizoTextView and sets its horizontal padding, 1 and 2 set text on a ZTextView, 3 and 4 bind a
 * ZButton, and any other code shows the button's suffix icon on a CalvizoIconView.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText

import com.calvizo.base.core.R
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.setButtonData
import com.calvizo.base.core.extensions.setIconData
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextFromButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Used as a plain function on a view; a view whose class does not match the type code makes the
 * cast throw ClassCastException.
 */
class ImageWithOverlappingTextBinder(val buttonData: ButtonData, val type: Int) : (Any) -> Unit {
    override fun invoke(view: Any) {
        when (type) {
            0 -> {
                (view as CalvizoTextView).setButtonData(buttonData)
                // Start and end padding become size_8, while the top and bottom padding are kept
                // as they were.
                val leftRightPadding = ResourceUtils.getDimen(R.dimen.size_8)
                view.setPadding(leftRightPadding, view.paddingTop, leftRightPadding, view.paddingBottom)
            }
            1 -> {
                (view as ZTextView).setTextFromButton(buttonData)
            }
            2 -> {
                (view as ZTextView).setTextFromButton(buttonData)
            }
            3 -> {
                (view as ZButton).setData(buttonData)
            }
            4 -> {
                (view as ZButton).setData(buttonData)
            }
            else -> {
                (view as CalvizoIconView).setIconData(buttonData.suffixIcon)
            }
        }

    }
}
