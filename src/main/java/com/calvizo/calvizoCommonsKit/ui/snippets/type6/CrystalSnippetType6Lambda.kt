/*
 * Acts as a function object whose kind fixes what p1 must be. Kind 0 expects a View, and the other
 * kinds expect a ConstraintType. The casts are unchecked, so an argument of the wrong type throws
 * ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType

// kind 0 handles the snippet click, 1 and 2 set the bottom container constraints
class CrystalSnippetType6Lambda(
    val owner: CrystalSnippetType6,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it: View = p1 as View
                owner.interaction?.onCrystalSnippetType6Clicked(owner.data)
            }
            1 -> {
                val it: ConstraintType = p1 as ConstraintType
                // This anchors the top below innerLayout and sets bottomToTopOf to -1.
                it.topToBottomOf = owner.binding.innerLayout.id
                it.bottomToTopOf = -1
            }
            else -> {
                val it: ConstraintType = p1 as ConstraintType
                // Both edges point at overlayContainer's id.
                it.topToBottomOf = owner.binding.overlayContainer.id
                it.bottomToTopOf = owner.binding.overlayContainer.id
            }
        }
    }

}
