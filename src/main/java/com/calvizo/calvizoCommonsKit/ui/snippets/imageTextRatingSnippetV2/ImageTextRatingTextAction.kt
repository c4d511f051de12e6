/*
 * Function object that styles the CalvizoTextView it is invoked with, using the stored TextData.
 * When mode is 0 it binds the text as type 21 in grey 900, allows at most two lines and applies
 * the snippet's titlePadding margins. Any other mode binds type 11 in grey 600. If animate is
 * true, the text goes through ImageTextRatingSnippetV2.crossfadeText instead of being bound
 * directly. In both modes gravity follows the text alignment, or START when there is none.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2

import android.view.Gravity
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataConfig
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getGravity

class ImageTextRatingTextAction(
    val animate: Boolean?,
    val snippet: ImageTextRatingSnippetV2,
    val textData: TextData?,
    val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // The cast throws if this is called with anything other than a CalvizoTextView.
        val textView = it as CalvizoTextView

        // Only mode 0 caps lines and applies margins. Any other value, not just 1, takes the
        // second branch.
        when (mode) {
            0 -> {
                with(textView) {
                    maxLines = 2
                    // animate is nullable, so both null and false bind the text at once without a
                    // crossfade.
                    if (animate == true) {
                        // Trigger  crossFade here
                        ImageTextRatingSnippetV2.crossfadeText(textView, textData)
                    } else {
                        // Type 21 with grey 900 is the same style TextStyleOnEndListener binds
                        // when an animation ends.
                        bindTextDataConfig(
                            text = ZTextData.create(
                                type = 21,
                                data = textData,
                                textColorId = R.color.sushi_grey_900
                            )
                        )
                    }
                    // Gravity falls back to Gravity.START when textData is null or its alignment
                    // is null.
                    val textAlignment = textData?.alignment
                    if (textAlignment != null) {
                        gravity = textAlignment.getGravity()
                    } else {
                        gravity = Gravity.START
                    }
                    // When createMarginConfig returns null, the view's existing margins are left
                    // as they are.
                    CommonUtils.createMarginConfig(snippet.snippetData?.titlePadding)?.let {
                        ViewUtils2.applyLayoutConfigMargins(textView, it)
                    }
                }
            }

            else -> {
                // Unlike mode 0, maxLines is not set here, so the view keeps whatever limit it
                // already had.
                with(textView) {
                    if (animate == true) {
                        // Trigger  crossFade here
                        ImageTextRatingSnippetV2.crossfadeText(textView, textData)
                    } else {
                        bindTextDataConfig(
                            text = ZTextData.create(
                                type = 11,
                                data = textData,
                                textColorId = R.color.sushi_grey_600
                            )
                        )
                    }
                    val textAlignment = textData?.alignment
                    if (textAlignment != null) {
                        gravity = textAlignment.getGravity()
                    } else {
                        gravity = Gravity.START
                    }
                }
            }
        }
    }

}
