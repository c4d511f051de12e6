/*
 * Holds the child views of a text snippet row, each looked up once when the holder is built, so an
 * adapter can bind them without repeated searches; the listener is kept for whoever binds the row.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

open class TextSnippetType6ViewHolder(
    val root: View,
    val listener: TextSnippetType6Interaction?
) : RecyclerView.ViewHolder(root) {

    val iconLeft: ZIconFontTextView? = root.findViewById(R.id.iftv_left)
    val title: ZTextView? = root.findViewById(R.id.tv_title)
    val subtitle: ZTextView? = root.findViewById(R.id.tv_subtitle)
    val subtitle2: ZTextView? = root.findViewById(R.id.tv_subtitle2)
    val iconRight: ZIconFontTextView? = root.findViewById(R.id.iftv_right)
    /**
     * These two are declared non-null, so a layout lacking either id fails as soon as the holder
     * is built.
     */
    val container: ConstraintLayout = root.findViewById(R.id.ll_container)
    val leftContainer: LinearLayout = root.findViewById(R.id.ll_left_container)

    companion object{
        const val VIEW_TYPE = 0
    }

    /**
     * Nothing in this holder calls it; the binding code has to route clicks to it.
     */
    interface TextSnippetType6Interaction {
        fun onTextSnippetType10Clicked(clickItem: TextSnippetType10Data)
    }

}
