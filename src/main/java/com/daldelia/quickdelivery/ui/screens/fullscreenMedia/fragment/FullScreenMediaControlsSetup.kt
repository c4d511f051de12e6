/*
 * Wires a click listener onto the ZIconFontTextView passed to invoke, turning this class's mode
 * into the listener's mode: 0 gives 4, 1 gives 3, and any other value gives 2. Only mode 1 also
 * changes the icon before the listener is set.
 */
package com.daldelia.quickdelivery.ui.screens.fullscreenMedia.fragment

import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.updateIconData

// Binds one of the full screen media control icons; mode picks which control and which click action it gets.
class FullScreenMediaControlsSetup(
    private val fragment: FullScreenMediaFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if p1 is null or is not a ZIconFontTextView; the same holds in
                // every branch.
                val component = p1 as ZIconFontTextView
                with(FullScreenMediaClickListener(fragment, 4)) {
                    component.setOnClickListener(this)
                }
            }

            1 -> {
                val component = p1 as ZIconFontTextView
                // Replaces the icon with the collapse glyph from resources.
                component.updateIconData(
                    IconData(
                        ResourceUtils.getString(R.string.qd_icon_collapse)
                    )
                )
                with(FullScreenMediaClickListener(fragment, 3)) {
                    component.setOnClickListener(this)
                }
            }

            else -> {
                val component = p1 as ZIconFontTextView
                with(FullScreenMediaClickListener(fragment, 2)) {
                    component.setOnClickListener(this)
                }
            }
        }
    }
}
