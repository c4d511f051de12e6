/*
 * Implements a one-argument callback that casts its argument to ConstraintType and pins one edge
 * of it to the anchor image view's id, with kind choosing which edge.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType

// kind 0 aligns the top with the anchor view, any other kind aligns the bottom
class ImageTextConstraintSetter(
    val anchorView: BShapeableImageView,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                // A non-ConstraintType argument makes this cast throw ClassCastException.
                val titleLeftConstraintSetter = t as ConstraintType
                titleLeftConstraintSetter.topToTopOf = anchorView.id
            }
            else -> {
                val subtitleLeftConstraintSetter = t as ConstraintType
                subtitleLeftConstraintSetter.bottomToBottomOf = anchorView.id
            }
        }
    }
}
