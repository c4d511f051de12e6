/*
 * Renders BImagePreviewSnippet items in a recycler list and applies partial updates to them.
 * createViewHolder builds one snippet per holder. bindPayloads runs the base binding first, then
 * handles each UpdateImagePreviewData payload. For such a payload, it slides the bottom container
 * up out of view or back down when the visibility implied by the new current state differs from
 * the container's present visibility. It then hands the payload's data to the holder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class BImagePreviewViewRenderer(
    val listener: BImagePreviewInteraction? = null,
    spanCount: Int = 2
) : SnippetRenderer<BImagePreviewSnippetData>(
    BImagePreviewSnippetData::class.java,
    spanCount
) {

    /**
     * The same snippet instance is passed to DataViewHolder twice: once as its view and once as
     * its second argument.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BImagePreviewSnippetData> {
        val context = parent.context
        val snippet = BImagePreviewSnippet(context, listener = listener)
        return DataViewHolder(snippet, snippet)
    }

    override fun bindPayloads(
        item: BImagePreviewSnippetData,
        holder: DataViewHolder<BImagePreviewSnippetData>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            if (it is UpdateImagePreviewData) {
                // If the item view is not a BImagePreviewSnippet, the animation step is skipped,
                // but setData below still runs.
                val item = holder?.itemView as? BImagePreviewSnippet
                item?.let { snippet ->
                    val newState = it.data?.bottomContainerData?.currentState
                    val stateMap = snippet.data?.bottomContainerData?.stateMap
                    // The state map is read from the snippet's existing data, before setData
                    // applies the payload. When that map is null or empty, return@let leaves only
                    // this block, so no animation runs but the data is still updated.
                    if (stateMap.isNullOrEmpty()) return@let
                    val targetView = snippet.binding.bottomContainer.llContainer
                    // Any new state other than "invisible", including null, counts as shown. If
                    // the container already matches the target visibility, neither flag is set and
                    // nothing animates.
                    val shouldHide = targetView.visibility == View.VISIBLE && newState == "invisible"
                    val shouldShow = targetView.visibility != View.VISIBLE && newState != "invisible"

                    // Slide the bottom container out of or into view when its state changes
                    if (shouldHide || shouldShow) {
                        // Both animations last 1000 ms and move only vertically. With a height of
                        // 120 px, hiding moves the container from 0 to -120, and showing moves it
                        // from -120 back to 0.
                        val anim = if (shouldHide) {
                            TranslateAnimation(
                                0f,
                                0f,
                                0f,
                                -targetView.height.toFloat()
                            ).apply { duration = 1000 }
                        } else {
                            TranslateAnimation(
                                0f,
                                0f,
                                -targetView.height.toFloat(),
                                0f
                            ).apply { duration = 1000 }
                        }

                        anim.setAnimationListener(VisibilityAnimationListener(targetView, shouldHide))
                        targetView.startAnimation(anim)
                    }
                }
                // Runs for every matching payload, whether or not an animation started.
                holder?.setData(it.data)
            }
        }
    }

}
