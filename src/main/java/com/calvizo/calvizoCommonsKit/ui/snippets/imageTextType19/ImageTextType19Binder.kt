/*
 * Fills one child view of a ZV3ImageTextSnippetType19 from the snippet's current stateData.
 * viewIndex picks the view: 0 sizes and loads the Lottie view, 1 binds subtitleData, and any other
 * index binds titleData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.text.ZTextData

class ImageTextType19Binder(
    val snippet: ZV3ImageTextSnippetType19,
    val viewIndex: Int
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (viewIndex) {
            // The passed state is cast to the view type expected for each index, so a mismatched
            // view throws ClassCastException.
            0 -> ZV3ImageTextSnippetType19.updateLottieView(
                snippet,
                state as ZLottieAnimationView
            )
            1 -> {
                val view = state as CalvizoTextView
                view.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        23,
                        snippet.stateData?.subtitleData
                    )
                )
            }
            else -> {
                val view = state as CalvizoTextView
                view.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        23,
                        snippet.stateData?.titleData
                    )
                )
                // Int.MIN_VALUE is treated like a missing value, so both it and null give zero
                // minimum lines.
                val minLines = snippet.stateData?.titleMinLines.takeIf { it != Int.MIN_VALUE } ?: 0
                view.minLines = minLines
            }
        }
    }
}
