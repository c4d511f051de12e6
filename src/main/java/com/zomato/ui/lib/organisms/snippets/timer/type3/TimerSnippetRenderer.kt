/*
 * Renders TimerSnippetDataType3 items as TimerSnippetType3 views in a grid list and applies
 * partial updates through payloads instead of full rebinds. Each payload is a TimerState: time
 * updates set text and progress, animation toggles switch lotties, visibility changes set shimmer
 * flags and animate two lottie views, and data updates merge non-empty fields. Most payloads write
 * into the bound data as well as the view, so a later full bind shows the same state.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

/**
 * The interaction is handed to every view this renderer creates.
 */
class TimerSnippetRenderer(val interaction: TimerSnippetInteraction) :
    GridRenderer<TimerSnippetDataType3>(TimerSnippetDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<TimerSnippetDataType3> {
        val type3 = TimerSnippetType3(parent.context, timerInteraction = interaction)
        // One TimerSnippetType3 instance is passed for all three holder arguments.
        return WindowAwareViewHolder(type3, type3, type3)
    }

    override fun bindPayloads(
        item: TimerSnippetDataType3,
        holder: AbstractDataViewHolder<TimerSnippetDataType3>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first, and the payload-specific changes below are applied on top
        // of it.
        super.bindPayloads(item, holder, payloads)
        (holder?.itemView as? TimerSnippetType3)?.apply {
            // Payloads are handled in list order, so a later payload of the same kind overrides an
            // earlier one.
            for (payload in payloads) {
                // Read into a local once per payload so the null check further down allows a smart
                // cast.
                val progressiveBorderView = borderView
                if (payload is TimerState.TimeUpdateState) {
                    // Writes to the data model as well as to the view, so a full rebind keeps the
                    // latest time.
                    data?.rightContainer?.bottomContainer?.titleData?.text = payload.time
                    rightSubtitleView?.setText(payload.time)
                    data?.rightContainer?.progress = payload.progress
                    progressiveBorderView?.progress = payload.progress
                } else if (payload is TimerState.AnimationToggleState) {
                    toggleLottieAnimations(payload.enabled)
                } else if (payload is TimerState.VisibilityChangeState) {
                    val isShimmer = payload.visible
                    data?.overlayContainerData?.isShimmerStateActive = isShimmer
                    // These two flags are always set as opposites of each other.
                    data?.overlayContainerData?.startLottieAnimationWhenSnippetVisible = !isShimmer
                    if (isShimmer) {
                        // Slide the primary view up out of sight and the loading lottie up into its place
                        primaryLottieView?.let {
                            // Moves the primary view by minus its own height; for a height of 120
                            // it ends at -120 after 300 ms.
                            firstAnimator = AnimatorUtil.ViewAnimations.translateY(
                                it,
                                300L,
                                AnimatorUtil.decelerateInterpolator,
                                it.height * -1.0f
                            )
                            firstAnimator?.addListener(HideIconOnEndListener(this))
                            firstAnimator?.start()
                        }
                        secondaryLottieView?.let {
                            // The secondary view starts one primary height below, for example 120,
                            // and then slides to 0. If the primary view is null it starts at 0 and
                            // no slide is visible.
                            it.translationY =
                                primaryLottieView?.height?.toFloat() ?: 0f
                            secondAnimator = AnimatorUtil.ViewAnimations.translateY(
                                it,
                                300L,
                                AnimatorUtil.decelerateInterpolator,
                                0f
                            )
                            secondAnimator?.addListener(HideIconOnEndListenerAlt(this))
                            secondAnimator?.start()
                        }
                        secondaryLottieView?.let {
                            ZLottieAnimationView.loadThemedAnimation(
                                v = it,
                                data = data?.overlayContainerData?.loadingStateAnimationData
                            )
                        }
                    }
                } else if (payload is TimerState.DataUpdateState) {
                    // Each field below replaces the bound value only when its text or code is
                    // non-empty, so null or empty fields keep the current content.
                    payload.data.let { snippetData ->
                        snippetData.titleData?.let { titleData ->
                            if (!titleData.text.isNullOrEmpty()) {
                                data?.titleData = titleData
                            }
                        }
                        snippetData.subtitleData?.let { subTitle ->
                            if (!subTitle.text.isNullOrEmpty()) {
                                data?.subtitleData = subTitle
                            }
                        }
                        snippetData.leftIconData?.let { snippetLeftIcon ->
                            if (!snippetLeftIcon._code.isNullOrEmpty()) {
                                data?.leftIconData = snippetLeftIcon
                            }
                        }
                        // Runs after the three merges so it reads the merged title, subtitle and
                        // icon; the right container changes that follow do not pass through it.
                        bindTitleAndIcon()

                        snippetData.rightContainer?.let { rightContainer ->
                            rightContainer.topContainer?.titleData?.let { titleData ->
                                if (!titleData.text.isNullOrEmpty()) {
                                    data?.rightContainer?.topContainer?.titleData = titleData
                                }
                            }
                            // The border color is stored only if it resolves to a color; otherwise
                            // both the data and the stroke keep their old values.
                            rightContainer.borderColor?.let { borderColor ->
                                ViewUtils2.resolveColor(context, borderColor)?.toInt()?.let { colorInt ->
                                    data?.rightContainer?.borderColor = borderColor
                                    // Goes through the local copy, so the smart cast holds even if
                                    // the view property changes.
                                    if (progressiveBorderView != null) {
                                        progressiveBorderView.defaultStrokeColor = colorInt
                                    }

                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
