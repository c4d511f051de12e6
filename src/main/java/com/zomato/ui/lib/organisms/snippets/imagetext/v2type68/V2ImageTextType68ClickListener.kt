/*
 * Handles clicks on a type-68 image-text snippet, with the constructor's type value choosing the
 * branch. Type 0 tracks the bottom-right icon and forwards it to the snippet's listener. Any other
 * type flips the video sound state: it reads the stored preference, applies the inverse to the
 * view, saves it under the parent id and reports it to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class V2ImageTextType68ClickListener(
    @JvmField val snippet: ImageTextSnippetView,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type is fixed at construction, so each listener instance always takes the same branch.
        when (type) {
            0 -> {
                // Tracking runs before the listener callback, and both get the same
                // bottomRightIcon, which may be null.
                AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(
                    snippet.data?.bottomRightIcon
                )
                snippet.listener?.onV2Type68BottomRightIconClicked(
                    snippet.data?.bottomRightIcon
                )
            }
            else -> {
                // A non-blank parentId reads its own saved preference, otherwise the global
                // default is used. The result is negated, so a preference of true gives isSoundOff
                // false.
                val isSoundOff =
                    !(
                        if (!snippet.data?.parentId.isNullOrBlank()) {
                            VideoPreferences.isEnabledFor(
                                snippet.data?.parentId!!
                            )
                        } else {
                            VideoPreferences.defaultEnabled
                        }
                        )

                snippet.setSoundState(isSoundOff)
                // Only a non-null parentId gets an override entry, so a snippet without one
                // changes only its own view state.
                snippet.data?.parentId?.let { VideoPreferences.snippetOverrides[it] = isSoundOff }
                snippet.listener?.onMuteButtonClicked(snippet.data, isSoundOff)
            }
        }
    }
}
