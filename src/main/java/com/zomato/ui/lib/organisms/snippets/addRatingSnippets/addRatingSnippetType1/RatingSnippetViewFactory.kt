/*
 * Supplies the text views that a ViewSwitcher swaps between. The two view types give either
 * centred plain text views or text views styled from the container's subtitle2 data.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79

// viewType 0 builds views for an AddRatingSnippetType1, any other value for a ZV2ImageTextSnippetType79.
class RatingSnippetViewFactory(val container: ViewGroup, val viewType: Int) : ViewSwitcher.ViewFactory {

    /**
     * ViewSwitcher calls this when its factory is set, once for each of its two children, so every
     * call must return a new view.
     */
    override fun makeView(): View? {
        return when (viewType) {
            0 -> {
                ZTextView(container.context).also {
                    it.gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            else -> {
                // Any non-zero viewType requires the container to be a ZV2ImageTextSnippetType79,
                // otherwise this cast throws.
                val snippet = container as ZV2ImageTextSnippetType79
                val data = ZTextData.create(13, snippet.data?.subtitle2Data)
                ZTextView(snippet.context).also {
                    it.setTextData(data)
                }
            }
        }
    }

}
