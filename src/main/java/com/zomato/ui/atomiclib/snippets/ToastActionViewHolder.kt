/*
 * Holds a toast layout's title, subtitle, button, two icon views and an image view. Each is looked
 * up once by id from the given view and kept with a listener that receives an ActionItemData for
 * button interactions.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.R

class ToastActionViewHolder(val view: View, val listener: ActionClickListener?) {
    /**
     * Each lookup is nullable, so if the layout lacks one of these ids, that field is null and
     * construction still succeeds.
     */
    val titleView: ZTextView? = view.findViewById(R.id.title)
    val subtitleView: ZTextView? = view.findViewById(R.id.subtitle)
    val rightActionButton: ZButton? = view.findViewById(R.id.right_action_button)
    val iconView: ZIconFontTextView? = view.findViewById(R.id.icon)
    val icon2View: ZIconFontTextView? = view.findViewById(R.id.icon2)
    val imageView: ZRoundedImageView? = view.findViewById(R.id.image)

    interface ActionClickListener {
        fun handleButtonClickInteraction(data: ActionItemData)
    }
}
