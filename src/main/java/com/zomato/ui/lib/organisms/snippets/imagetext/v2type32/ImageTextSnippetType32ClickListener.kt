/*
 * Routes a click on a type-32 image-text snippet to its interaction callback, picked by the
 * clickType fixed at construction; for the action button it also sets the data's progress flag and
 * shows or hides the snippet's progress bar to match.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.view.View

class ImageTextSnippetType32ClickListener(
    val snippet: ZV2ImageTextSnippetType32,
    val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any value other than 0 or 1 goes to the second-image branch.
        when (clickType) {
            // Image click
            0 -> {
                val data = snippet.data ?: return
                snippet.interaction?.onImageTextSnippetDataType32Clicked(data)
            }
            // Action button click
            1 -> {
                val data = snippet.data ?: return
                // Ignore taps while the action is already in progress
                if (data.isShowingActionProgressBar) return

                snippet.data?.apply {
                    // True only if showLoaderOnButtonClick is true and the button's action has
                    // actionData, since the guard above leaves the old flag false.
                    isShowingActionProgressBar = showLoaderOnButtonClick == true && snippet.data?.button
                        ?.clickAction?.actionData?.let {
                              data.isShowingActionProgressBar == false
                        } ?: false
                }

                snippet.interaction?.onImageTextSnippetDataType32ActionButtonClicked(data)

                snippet.progressBar.apply {
                    // Null data defaults to shown.
                    val isShowingActionProgressBar = snippet.data?.isShowingActionProgressBar ?: true
                    if (isShowingActionProgressBar) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            // Second image click
            else -> {
                snippet.data?.apply {
                    snippet.interaction?.onImageTextSnippetDataType32Image2Clicked(this)
                }
            }
        }
    }

}
