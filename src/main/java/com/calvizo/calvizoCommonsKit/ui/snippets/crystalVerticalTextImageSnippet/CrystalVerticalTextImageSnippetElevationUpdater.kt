/*
 * Styles an icon view that sits over the snippet's centre media. It takes the icon's visibility
 * from the video view model and sets its elevation one dp above the media background's elevation.
 * Modes 0 and 1 behave identically, setting the sound icon and mute visibility. Mode 2, chosen by
 * the secondary constructor, sets the expand icon and the expandable visibility.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet

import com.calvizo.base.utility.extensions.floatOrZero
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaViewVideoVM
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel

internal class CrystalVerticalTextImageSnippetElevationUpdater(
    private val viewModel: BMediaViewVideoVM,
    private val viewHolder: CrystalVerticalTextImageSnippetVH,
    private val mode: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        when (mode) {
            0 -> (value as ZIconFontTextView).apply {
                text = VideoControlsViewModel.getSoundIcon()
                visibility = viewModel.getMuteVisibility()
                // Example: a bgConfig elevation of 4 gives 5 dp, which is then converted to
                // pixels. A null data, config or elevation counts as 0, which gives 1 dp.
                elevation =
                    (viewHolder.data?.centerMediaV2?.bgConfig?.elevation.floatOrZero() + 1).dpToPx().toFloat()
            }
            1 -> (value as ZIconFontTextView).apply {
                text = VideoControlsViewModel.getSoundIcon()
                visibility = viewModel.getMuteVisibility()
                elevation =
                    (viewHolder.data?.centerMediaV2?.bgConfig?.elevation.floatOrZero() + 1).dpToPx().toFloat()
            }
            else -> (value as ZIconFontTextView).apply {
                elevation =
                    (viewHolder.data?.centerMediaV2?.bgConfig?.elevation.floatOrZero() + 1).dpToPx().toFloat()
                // expandIcon is read through nullable data, so null is passed on when the view
                // holder has no data.
                ViewUtils2.setIconData(this, viewHolder.data?.expandIcon)
                visibility = viewModel.getExpandableVisibility()
            }
        }

    }

    constructor(
        viewModel: BMediaViewVideoVM,
        viewHolder: CrystalVerticalTextImageSnippetVH
    ) : this(viewModel, viewHolder, 2)

}
