/*
 * Ties one edge to the view id held in offsetRef, which is read when invoke runs, so writes to the
 * ref after construction take effect. Mode 0 puts the end before that view, between topAnchor and
 * bottomAnchor; other modes put the start after it, above subtitle1.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import kotlin.jvm.internal.Ref

class CompoundButtonOffsetConstraintsSetter(
    private val offsetRef: Ref.IntRef,
    private val view: CompoundButtonTypeImageText,
    private val mode: Int,
) : (ConstraintType) -> Unit {

    override fun invoke(infoType: ConstraintType) {
        when (mode) {
            0 -> with(view.binding) {
                infoType.endToStartOf = offsetRef.element
                infoType.topToTopOf = topAnchor.id
                infoType.bottomToBottomOf = bottomAnchor.id
            } else -> with(view.binding) {
                infoType.startToEndOf = offsetRef.element
                infoType.bottomToTopOf = subtitle1.id
                infoType.topToTopOf = topAnchor.id
            }
        }
    }
}
