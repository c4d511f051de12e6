/*
 * Configures a view that arrives as a plain function argument: by kind, it either gives a button a
 * click listener tied to the strip or hands the strip's interaction to a custom strip view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D

import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.zomato.ui.atomiclib.atom.ZButton

class AtcStripViewAction(val strip: ProductAtcStripType3DView, val kind: Int) : (Any?) -> Unit {

    // Kinds 0 and 1 attach click listeners to a button; any other kind wires the strip's interaction.
    override fun invoke(view: Any?) {
        // The cast throws if the view is null or is not the type the kind expects.
        when (kind) {

            // The codes are swapped: kind 0 builds the listener with code 2, and kind 1 builds it
            // with code 1.
            0 -> (view as ZButton).setOnClickListener(
                ProductAtcStripType3DClickListener(
                    strip,
                    2
                )
            )

            1 -> (view as ZButton).setOnClickListener(
                ProductAtcStripType3DClickListener(
                    strip,
                    1
                )
            )

            else -> (view as CustomStripView).interaction = strip.interaction
        }
    }
}
