/*
 * Fills constraint targets on a ConstraintType with anchor ids from the view's binding, picking
 * the layout by the mode fixed at construction, for use as a (ConstraintType) -> Unit block. Each
 * branch writes only the fields it names, so the rest keep whatever the ConstraintType already
 * held.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType

class CompoundButtonConstraintsSetter(
    private val view: CompoundButtonTypeImageText,
    private val mode: Int,
) : (ConstraintType) -> Unit {

    override fun invoke(infoType: ConstraintType) {
        when (mode) {
            // Places the item between startAnchor and endAnchor horizontally, above subtitle1,
            // with its top on topAnchor.
            0 -> with(view.binding) {
                infoType.startToEndOf = startAnchor.id
                infoType.bottomToTopOf = subtitle1.id
                infoType.endToStartOf = endAnchor.id
                infoType.topToTopOf = topAnchor.id
            }

            1 -> with(view.binding) {
                infoType.bottomToBottomOf = bottomAnchor.id
                // -1 goes into the start slot instead of an anchor id, while the end is tied to
                // endAlignAnchor, giving an end-aligned layout spanning topAnchor to bottomAnchor;
                // mode 2 repeats it.
                infoType.startToStartOf = -1
                infoType.topToTopOf = topAnchor.id
                infoType.endToEndOf = endAlignAnchor.id
            }

            2 -> with(view.binding) {
                infoType.bottomToBottomOf = bottomAnchor.id
                infoType.startToStartOf = -1
                infoType.topToTopOf = topAnchor.id
                infoType.endToEndOf = endAlignAnchor.id
            }

            3 -> with(view.binding) {
                infoType.topToTopOf = topAnchor.id
                infoType.bottomToBottomOf = bottomAnchor.id
            }

            4 -> with(view.binding) {
                infoType.endToEndOf = endAlignAnchor.id
            }

            5 -> with(view.binding) {
                infoType.endToEndOf = endAlignAnchor.id
            }

            6 -> with(view.binding) {
                infoType.endToEndOf = endAlignAnchor.id
                infoType.topToTopOf = topAnchor.id
                infoType.bottomToBottomOf = bottomAnchor.id
            }

            7 -> with(view.binding) {
                infoType.endToEndOf = endAlignAnchor.id
                infoType.topToTopOf = topAnchor.id
                infoType.bottomToBottomOf = bottomAnchor.id
            }

            8 -> with(view.binding) {
                infoType.bottomToBottomOf = bottomAnchor.id
                infoType.startToStartOf = startAlignAnchor.id
                infoType.topToTopOf = topAnchor.id
                // Mirror of modes 1 and 2: start-aligned to startAlignAnchor, with -1 in the end
                // slot; the else branch repeats it for every other mode.
                infoType.endToEndOf = -1
            }

            else -> with(view.binding) {
                infoType.bottomToBottomOf = bottomAnchor.id
                infoType.startToStartOf = startAlignAnchor.id
                infoType.topToTopOf = topAnchor.id
                infoType.endToEndOf = -1
            }
        }
    }
}
