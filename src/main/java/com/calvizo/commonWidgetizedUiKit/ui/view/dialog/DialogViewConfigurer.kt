/*
 * Acts as a one-argument callback whose work is picked by mode. Mode 0 binds the outer media into
 * a BMediaView and, for the three bottom positions, applies constraints through a nested
 * configurer in mode 1, 3 or 2. Modes 1 to 3 set the start and end anchors of a ConstraintType
 * against the fragment container. Modes 4 and 5 place the target below the outer icon or the outer
 * media. Any other mode makes the media view clickable through DialogModeClickListener in mode 0.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import com.calvizo.calvizoCommonsKit.utils.extensions.applyConstraints

class DialogViewConfigurer(private val fragment: CwDialogFragment<*>, private val mode: Int) : (Any?) -> Unit {

    /**
     * p1 has to match the mode: a BMediaView for mode 0 and the fallback, a ConstraintType for
     * modes 1 to 5; otherwise the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            // Binds the outer media and aligns it horizontally to the dialog container
            0 -> {
                val mediaView = p1 as BMediaView
                with(fragment) {
                    mediaView.bindMedia(data.config.outerUIData?.media)
                    // A null or unlisted position leaves the media bound, but no constraints are
                    // applied to it.
                    when (data.config.outerUIData?.position) {
                        "BOTTOM_LEFT" -> {
                            mediaView.applyConstraints(DialogViewConfigurer(fragment, 1))
                        }
                        "BOTTOM_RIGHT" -> {
                            mediaView.applyConstraints(DialogViewConfigurer(fragment, 3))
                        }
                        "BOTTOM_CENTER" -> {
                            mediaView.applyConstraints(DialogViewConfigurer(fragment, 2))
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                p1 as ConstraintType
                with(fragment) {
                    p1.startToStartOf = binding.fragmentContainer.id
                    // Only the start side is tied to the container and end is set to -1, which is
                    // the BOTTOM_LEFT case.
                    p1.endToEndOf = -1
                }
            }
            2 -> {
                p1 as ConstraintType
                with(fragment) {
                    p1.startToStartOf = binding.fragmentContainer.id
                    // Tying both sides to the container gives the BOTTOM_CENTER placement.
                    p1.endToEndOf = binding.fragmentContainer.id
                }
            }
            3 -> {
                p1 as ConstraintType
                with(fragment) {
                    // Mirror of mode 1: only the end side is tied to the container, for
                    // BOTTOM_RIGHT.
                    p1.startToStartOf = -1
                    p1.endToEndOf = binding.fragmentContainer.id
                }
            }
            4 -> {
                p1 as ConstraintType
                with(fragment) {
                    // Puts the target's top directly under the outer icon.
                    p1.topToBottomOf = binding.outerIcon.id
                }
            }
            5 -> {
                p1 as ConstraintType
                with(fragment) {
                    // Same as mode 4, but the anchor is the outer media.
                    p1.topToBottomOf = binding.outerMedia.id
                }
            }
            else -> {
                val mediaView = p1 as BMediaView
                // A tap on the media then runs the mode-0 path, which queues the outer media's
                // actions and dismisses.
                mediaView.setOnClickListener(DialogModeClickListener(fragment, 0))
            }
        }
    }
}
