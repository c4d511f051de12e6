/*
 * Acts as a single callback whose kind value decides how its untyped argument is treated, reading
 * state from the owning ImageTextSnippetTypeHeader. Kinds 0 to 2 cast the argument to a view and
 * then bind the background image data, bind the underlined subtitle text or attach a click
 * listener. Kind 3 and every other kind cast it to ConstraintType and anchor it to the header's
 * upperView or lowerView. The header's currentData is read when the callback runs, so the result
 * depends on the data bound at that moment.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.ZTextData

// kind selects which header view or constraint this callback configures
class ImageTextHeaderConfigurer(
    val header: ImageTextSnippetTypeHeader,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val bgImageView = t as BShapeableImageView
                // When currentData is null, null image data is what gets passed here.
                bgImageView.bindImageData(header.currentData?.bgImageData, null, null, null, null, null, null, null, null, 0, ScaleType.FIT_XY, null, false)
            }
            1 -> {
                val subtitleLeft = t as CalvizoTextView
                subtitleLeft.bindTextDataWithDefaults(ZTextData.create(12, header.currentData?.leftUnderlinedSubtitleData, null, null, null, null, null, 0, R.color.sushi_black, null, 0, 0, null, null, 0, 0, 0, 0, 1, null, null, null, null, null), false, 4, false, null, null)
            }
            2 -> {
                val rightButtonZTextView = t as ZTextView
                // Clicks on the right button go to HeaderRightButtonClickListener with kind 2.
                rightButtonZTextView.setOnClickListener(HeaderRightButtonClickListener(header, 2))
            }
            3 -> {
                val subtitleLeftConstraintSetter = t as ConstraintType
                subtitleLeftConstraintSetter.topToBottomOf = header.binding.upperView.id
            }
            else -> {
                // Any kind outside 0 to 3 lands here, so an unexpected kind quietly configures the
                // lower-view constraint instead of failing.
                val subtitleRightConstraintSetter = t as ConstraintType
                subtitleRightConstraintSetter.bottomToTopOf = header.binding.lowerView.id
            }
        }
    }
}
