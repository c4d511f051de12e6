/*
 * Builds a horizontal timeline of circular steps joined by connecting links, entirely in code, on
 * every setData call. The row is cleared and rebuilt index by index. At each index the step circle
 * (title, image and icon stacked in a FrameLayout) and its subtitle are added, then the link for
 * that index. lastStepViewId carries the id of the most recently added step or link. Each new link
 * is constrained to the end of that view, and it is passed to StepperLayoutRunnable, which
 * positions each step and subtitle just before the subtitle's first draw.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.DelayedTypeHeaderAction
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import kotlin.math.max

class ZTimelineProgressStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
): ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ZTimelineProgressStepperData> {

    private val picoSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val nanoSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    @JvmField
    val microSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val baseSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val defaultProgressSize = context.resources.getDimensionPixelSize(R.dimen.size_40)

    init {
        // Full width and wrapped height, so the computed link lengths are measured against the
        // parent's width.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: ZTimelineProgressStepperData?) {
        data ?: return
        // Every bind starts from an empty row. A null bind returns earlier and keeps the current
        // views.
        removeAllViews()

        // The row length is the larger of the two list sizes. For example, 3 steps and 2 links
        // gives progressCount 3. When both are missing or empty, nothing is drawn.
        val stepCount = data.timelineProgressStepperData?.size ?: 0
        val linksCount = data.connectingLink?.size ?: 0
        val progressCount = max(stepCount, linksCount)
        if(progressCount == 0) return

        val progressViewSize = data.progressViewSize ?: defaultProgressSize
        // A connectingViewSize of 0 or null means the links share the space the circles leave,
        // across progressCount − 1 gaps. For example, width 400 with 3 steps of 40 gives (400 −
        // 120) / 2 = 140. This reads the current width, which is 0 before the first layout, so the
        // size is held at 0 and the row is rebuilt once laid out. With progressCount equal to 1 a
        // single gap is assumed.
        val connectedLinkViewSize = data.connectingViewSize.takeIf { it != 0 } ?: ((width - (progressCount * progressViewSize)) / max(progressCount - 1, 1)).coerceAtLeast(0)
        if (width == 0 && !isLaidOut && data.connectingViewSize.takeIf { it != 0 } == null) {
            // The rest of this pass still runs with links of length 0. The queued call rebuilds
            // the row before the first draw.
            OneShotPreDrawListener.add(this) { setData(data) }
        }

        var lastStepViewId: Int? = null

        for (index in 0..progressCount) {

            val step = data.timelineProgressStepperData?.let { getListItemOrNull(index, it) }
            val connectedLink = data.connectingLink?.let { getListItemOrNull(index, it) }

            // Adding steps i.e both circles with subtitles
            step?.let {
                val areSubtitlesCenterAligned = data.areSubtitlesCenterAligned
                val marginStartForProgressView = data.marginStartForProgressView

                val stepView = FrameLayout(context)
                // The start margin applies only to the first step, and only when subtitles are
                // centre aligned and a margin is given.
                if (index == 0 && areSubtitlesCenterAligned && marginStartForProgressView != null) {
                    val lp = ConstraintLayout.LayoutParams(
                        progressViewSize, progressViewSize
                    )
                    lp.leftMargin = marginStartForProgressView
                    stepView.layoutParams = lp
                } else {
                    stepView.layoutParams = ConstraintLayout.LayoutParams(
                        progressViewSize, progressViewSize
                    )
                }

                ViewUtils2.setRoundedBackground(
                    stepView,
                    ZColorData.create(it.bg_color).getColor(context), // circle fill color
                    (progressViewSize / 2).toFloat(), // circle corner radius
                    ZColorData.create(it.border?.colors?.firstOrNull()).getColor(context), // border color
                    picoSpacing, // border stroke width
                    if (it.border_type == "dashed") nanoSpacing.toFloat() else null, // border dash length
                    if (it.border_type == "dashed") microSpacing.toFloat() else null // border dash gap
                )



                val title = ZTextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                    gravity = Gravity.CENTER
                }
                ViewUtils2.applyTextData(title,
                    ZTextData.create(
                        23,
                        it.title
                    )
                )

                stepView.addView(title)

                val image = ZRoundedImageView(context).apply {
                    layoutParams= FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        rightMargin = microSpacing
                        leftMargin = microSpacing
                        topMargin = microSpacing
                        bottomMargin = microSpacing
                    }
                }
                ViewUtils2.setImageData(image, it.image, null)

                stepView.addView(image)


                val icon = ZIconFontTextView(context).apply {
                    layoutParams= FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                ViewUtils2.setIconData(icon, it.icon)
                icon.gravity = Gravity.CENTER
                stepView.addView(icon)

                stepView.id = generateViewId()

                // A subtitle may be as wide as one circle plus one link, less base spacing. With a
                // link of 140 and a circle of 40, that is 180 minus base spacing, so neighbouring
                // subtitles keep a gap.
                val subtitleViewMaxWidth = (connectedLinkViewSize + progressViewSize) - baseSpacing
                val subtitle = ZTextView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                }
                ViewUtils2.applyTextData(subtitle,
                    ZTextData.create(
                        23,
                        it.subtitle
                    )
                )
                subtitle.gravity = Gravity.CENTER
                subtitle.maxWidth = subtitleViewMaxWidth
                subtitle.id = generateViewId()

                val isSubtitleCenterAligned = data.areSubtitlesCenterAligned
                addView(stepView)
                addView(subtitle)

                // No constraints are set for the step or subtitle here. Positioning is handed to
                // StepperLayoutRunnable with the previous chain view's id, the circle size, this
                // index and progressCount, and it runs once just before the subtitle is drawn.
                OneShotPreDrawListener.add(subtitle, StepperLayoutRunnable(subtitle, this, stepView, lastStepViewId, progressViewSize, index, progressCount, isSubtitleCenterAligned))
                // The next link at this index attaches to the end of this step.
                lastStepViewId = stepView.id
            }
            connectedLink?.let {
                val connectedLinkView = FrameLayout(context)
                // Dashed links are pico spacing thick, and all others micro spacing.
                val heightOfLink = if (it.type == "dashed") picoSpacing else (microSpacing)
                connectedLinkView.layoutParams = ConstraintLayout.LayoutParams(connectedLinkViewSize, heightOfLink)
                val temp = ZSeparator(context)
                temp.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                temp.separatorType = if (it.type == "dashed") 4 else 0
                temp.setSeparatorColor(ZColorData.create(it.color).getColor(context))
                connectedLinkView.addView(temp)
                connectedLinkView.id = generateViewId()
                addView(connectedLinkView)


                val set = ConstraintSet()
                set.clone(this)
                // With no earlier view, the id falls back to 0, which is ConstraintSet.PARENT_ID.
                // The link then starts at the parent's start and is centred vertically in the
                // parent; otherwise it follows the previous view and is centred on it.
                set.connect(connectedLinkView.id, ConstraintSet.START, lastStepViewId ?: DEFAULT_INT, if(lastStepViewId != null) ConstraintSet.END else ConstraintSet.START)
                set.connect(connectedLinkView.id, ConstraintSet.TOP, lastStepViewId ?: DEFAULT_INT, ConstraintSet.TOP)
                set.connect(connectedLinkView.id, ConstraintSet.BOTTOM, lastStepViewId ?: DEFAULT_INT, ConstraintSet.BOTTOM)
                // The set is cloned from the current children, so constraints already applied to
                // earlier views are kept.
                set.applyTo(this)

                // The next step chains after this link.
                lastStepViewId = connectedLinkView.id

                data.animatedConnectedLinkIndex?.let { animIndex ->
                    if(index == animIndex - 1) {
                        val child = connectedLinkView.getChildAt(0)
                        child?.post(DelayedTypeHeaderAction(this, 29, child, data))
                    }
                }


            }
            // The range is inclusive, so this break stops the loop after the iteration at index
            // progressCount.
            if(index == progressCount) {
                break
            }
        }

    }

    private companion object {
        const val DEFAULT_INT = 0
    }
}
