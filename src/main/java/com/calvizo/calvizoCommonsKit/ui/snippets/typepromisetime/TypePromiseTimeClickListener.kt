/*
 * A single View.OnClickListener serves several tap targets on ImageTextSnippetTypePromiseTime. The
 * clickType fixed at construction picks which interaction callback receives the view's
 * currentData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.animateClick

class TypePromiseTimeClickListener(
    private val view: ImageTextSnippetTypePromiseTime,
    private val clickType: Int
) : View.OnClickListener {

    /**
     * For type 1 the container plays a click animation first. Any value other than 0, 1 or 2
     * animates the whole snippet and reports right image 1. The animations run even when
     * interaction is null; only the callbacks are skipped.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                view.interaction?.onTypePromiseTimeRightImageClicked(view.currentData)
            }

            1 -> {
                view.binding.container.animateClick()
                view.interaction?.onTypePromiseTimeClicked(view.currentData)
            }

            2 -> {
                view.interaction?.onTypePromiseTimeRightImageClicked(view.currentData)
            }

            else -> {
                view.animateClick()
                view.interaction?.onTypePromiseTimeRightImage1Clicked(view.currentData)
            }
        }
    }
}
