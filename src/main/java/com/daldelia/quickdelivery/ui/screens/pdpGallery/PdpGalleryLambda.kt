/*
 * Packs several video control binding callbacks for a gallery holder into one function class and
 * picks the behaviour by index. Index 0 writes a time string into the subtitle stub, 1 and 2 set
 * up the sound and play/pause icon views, 3 rebinds the holder's controls, and any other index
 * shows or hides a timer text view. Each branch casts the argument, so its type must match the
 * index.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.daldelia.quickdelivery.base.action.ActionBranchCallback
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpImageAdapter.ImageViewHolder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class PdpGalleryLambda(
    val owner: ImageViewHolder,
    val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // A null or non-String argument throws at this cast.
                val time = p1 as String
                owner.binding.subtitleStub.setData {
                    ActionBranchCallback(
                        12,
                        time,
                        owner
                    ).invoke(this)
                }
            }

            1 -> {
                val view = p1 as ZIconFontTextView
                // The sound view gets VideoControlClickListener index 0, and the play/pause view
                // below gets index 1.
                view.setOnClickListener(
                    VideoControlClickListener(
                        owner,
                        view,
                        0
                    )
                )
                // Without a video view model, the icon text is set to null.
                view.setText(
                    if (owner.videoViewModel != null) {
                        VideoControlsViewModel.getSoundIcon()
                    } else {
                        null
                    }
                )
                // The sound icon's visibility follows isMuteVisible, while the play/pause and
                // timer views follow shouldShowControls.
                view.setVisibility(
                    if (owner.isMuteVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
            }

            2 -> {
                val view = p1 as ZIconFontTextView
                view.setOnClickListener(
                    VideoControlClickListener(
                        owner,
                        view,
                        1
                    )
                )
                view.setText(owner.videoViewModel?.getPlayPauseIcon())
                view.setVisibility(
                    if (owner.shouldShowControls) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
            }

            3 -> {
                // Only index 3 accepts a null argument.
                val videoData = p1 as BaseVideoData?
                owner.bindControls()
            }

            else -> {
                val textView = p1 as CalvizoTextView
                textView.setVisibility(
                    if (owner.shouldShowControls) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
            }
        }
    }
}
