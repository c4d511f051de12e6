/*
 * A header view with a static title and an optional Lottie animation at its end. setData rounds
 * the main container's top corners and colours the root and main container, using white when a
 * colour is absent. It binds the title, and then either sizes, loads and plays the animation from
 * its URL or hides it. An end guideline is moved to leave room for the animation width plus base
 * spacing. Playback pauses when the view is detached from a window and resumes when it is attached
 * again.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType5DataV2

class ZSnippetHeaderType5V2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<SnippetHeaderType5DataV2> {

    val title: StaticTextView
    val rightAnimationView: ZLottieAnimationView
    /**
     * Holds the last bound data. setData reads values back through it after storing it.
     */
    private var data: SnippetHeaderType5DataV2? = null
    val mainContainer: ConstraintLayout
    val imageGuideline: Guideline
    val whiteColor: Int =
        ThemeUtils.getThemeColor(R.color.sushi_white, context)
    val spacing =
        AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base)

    init {
        View.inflate(ctx, R.layout.snippet_header_type_5_v2, this)
        title = findViewById(R.id.title)
        rightAnimationView = findViewById(R.id.right_animation_view)
        mainContainer = findViewById(R.id.main_container)
        imageGuideline = findViewById(R.id.image_guideline)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rightAnimationView.resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rightAnimationView.pauseAnimation()
    }

    override fun setData(data: SnippetHeaderType5DataV2?) {
        // Null data returns early, which leaves the previous binding on screen unchanged.
        data ?: return
        this.data = data
        (data.topRadius?.let { ViewUtils.toPixels(it) } ?: 0f).let {
            ViewUtils.setCornerRadius(
                0,
                it,
                mainContainer
            )
        }
        setBackgroundColor(
            ViewUtils.resolveColor(
                context,
                this.data?.rootContainerColorData
            ) ?: whiteColor
        )
        mainContainer.setBackgroundColor(
            ViewUtils.resolveColor(
                context,
                this.data?.bgColorData
            ) ?: whiteColor
        )
        StaticViewBinder.bindTextData(
            title,
            ZTextData.create(
                34,
                this.data?.titleData
            )
        )
        val data = this.data
        // The animation is shown only when its data exists and its URL is non-empty. Every other
        // case takes the hidden branch.
        if (data != null && data.rightAnimationData != null && !data.rightAnimationData?.url.isNullOrEmpty()) {
            rightAnimationView.visibility = VISIBLE
            val rightAnimationData = this.data?.rightAnimationData
            run {
                val defaultDimen = R.dimen.size_68
                rightAnimationData?.url.let {
                    if (!it.isNullOrEmpty()) {
                        // Explicit height wins, otherwise fall back to the default size
                        val defaultHeight =
                            rightAnimationData?.height?.let { height -> ViewUtils.intToPixels(height.toInt()) }
                                ?: ViewUtils.dimenToPixels(defaultDimen, rightAnimationView.context)
                        // Width is the height multiplied by heightRatio, with 1 as the default
                        // ratio. Example: a height of 200 px and a ratio of 1.5 give a width of
                        // 300 px.
                        val width = (defaultHeight * (rightAnimationData?.heightRatio
                            ?: 1f)).toInt()
                        val params =
                            rightAnimationView.layoutParams
                        // The layout params are changed only when the size differs, so rebinding
                        // with the same data does not request an extra layout pass.
                        if (params.height != defaultHeight || params.width != width) {
                            params.width = width
                            params.height = defaultHeight
                            rightAnimationView.layoutParams = params
                            rightAnimationView.requestLayout()
                        }
                    }
                }
            }
            // The guideline end is set to the animation width plus base spacing, for example 300 +
            // spacing, so the title does not run under the animation.
            imageGuideline.setGuidelineEnd(
                rightAnimationView.layoutParams.width + spacing
            )
            rightAnimationView.setAnimationFromUrl(this.data?.rightAnimationData?.url)
            // With no repeatCount, this falls back to -1, which Lottie treats as repeating
            // forever.
            rightAnimationView.setRepeatCount(this.data?.rightAnimationData?.repeatCount ?: -1)
            rightAnimationView.playAnimation()
        } else {
            // With no animation, the guideline keeps only the base spacing, so the title can use
            // almost the full width.
            rightAnimationView.visibility = GONE
            imageGuideline.setGuidelineEnd(
                spacing
            )
        }
    }

}
