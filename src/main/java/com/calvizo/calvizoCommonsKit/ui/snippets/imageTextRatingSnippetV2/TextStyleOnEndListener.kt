/*
 * Animator listener that, when an animation ends, binds the stored TextData to the text view as
 * type 21 in grey 900. That matches ImageTextRatingTextAction's mode 0 style without animation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataConfig
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

class TextStyleOnEndListener(val textView: CalvizoTextView, val data: TextData?) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        textView.bindTextDataConfig(
            ZTextData.create(
                type = 21,
                data = data,
                textColorId = R.color.sushi_grey_900
            )
        )
        // This runs after the text has been restyled.
        super.onAnimationEnd(animation)
    }
}
