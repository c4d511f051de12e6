/*
 * Renders a reward card from RewardCardSnippetData into a layout that is inflated straight into
 * this ConstraintLayout. setData stores the item and calls renderData. renderData styles the
 * background, then shows or hides the completion overlay, posts any lottie animation, configures
 * the CTA, fills the product and reward sections, and finally drives the progress bar. The
 * progress ObjectAnimator in animator and the height animator in progressAnimator are shared
 * state. Both are started, cancelled and replaced through the nested ProgressBarInteractions, so
 * animateProgress always resets the previous run before building a new one.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.databinding.QdRewardSnippetLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.collapseAndStart
import com.calvizo.calvizoCommonsKit.ui.animation.common.expandOnLayout
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ViewInflateListener
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemActionListener
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.ProgressShimmerAnimatorListener
import com.calvizo.calvizoCommonsKit.utils.extensions.bindProductImage
import com.calvizo.calvizoCommonsKit.utils.extensions.createProgressAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.isCustomCtaStyle
import com.calvizo.calvizoCommonsKit.utils.extensions.setMarkdownTextData
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.extensions.setupProgress
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setZTextData
import kotlin.jvm.internal.Ref

class RewardCardSnippetVH @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: ActionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    SnippetLifecycleHolder<RewardCardSnippetData> {

    /**
     * Passing true as attachToParent adds the layout's children directly to this view. Property
     * initializers run before the init block, so binding already exists when the click listeners
     * are wired.
     */
    val binding: QdRewardSnippetLayoutBinding = QdRewardSnippetLayoutBinding.inflate(LayoutInflater.from(ctx), this, true)
    /**
     * Written only by setData. setupClickListeners reads the CTA from this field rather than from
     * its argument, so calling renderData directly styles the CTA from whichever item was last
     * stored.
     */
    @JvmField var data: RewardCardSnippetData? = null
    /**
     * While this is null, setProductCardData inflates groupImageViewStub instead of binding the
     * product image.
     */
    var imageGrid: HorizontalGroupImageGrid? = null
    /**
     * Current progress animator. ProgressBarInteractions.reset cancels it and clears it, and
     * animateProgress stores the replacement.
     */
    private var animator: ObjectAnimator? = null
    var fadeAnimator: ObjectAnimator? = null
    /**
     * Height expand/collapse animator for progressView, kept separate from animator and cancelled
     * before a new one is assigned.
     */
    private var progressAnimator: ValueAnimator? = null
    val spacingDimen = R.dimen.size_8
    val overlayColor = R.color.sushi_grey_100
    /**
     * Fractions from ProgressData are scaled by this value, so 0.35 maps to a progress of 3500.
     */
    private val maxProgress = 10000

    init {
        // Each clickable view gets its own RewardCardSnippetClickListener with a numeric code, and
        // the stub gets an inflate listener. All of them hold a reference to this view.
        binding.customButton.setOnClickListener(RewardCardSnippetClickListener(this, 1))
        binding.topRightIcon.setOnClickListener(RewardCardSnippetClickListener(this, 2))
        binding.bottomCard.setOnClickListener(RewardCardSnippetClickListener(this, 3))
        binding.productImage.setOnClickListener(RewardCardSnippetClickListener(this, 4))
        binding.productTitle.setOnClickListener(RewardCardSnippetClickListener(this, 5))
        binding.groupImageViewStub.setOnInflateListener(ViewInflateListener(this, 5))
    }

    /**
     * Lazy, so it is created on the first animateProgress call and then reused for every later
     * render.
     */
    private val progressBarInteractions by lazy { ProgressBarInteractions(this) }

    private fun setProductCardData(data: RewardCardSnippetData) {
        // Returns early when uiData or productData is missing, so the product views keep whatever
        // the previous render put there.
        val uiData = data.uiData ?: return
        val productData = uiData.productData ?: return
        binding.apply {
            productTitle.setZTextData(ZTextData.create(22, productData.title))
            productSubtitle.setZTextData(ZTextData.create(22, productData.subtitle))
            productSubtitle2.setZTextData(ZTextData.create(45, productData.subtitle2))
            // With a grid present, the product image and grouped info are bound through it.
            // Otherwise the stub is inflated, and bindProductImage is not called on that pass.
            imageGrid?.let {
                productImage.bindProductImage(it, null, productData.image, productData.groupedProductInfo, spacingDimen, overlayColor)
            } ?: run {
                groupImageViewStub.inflate()
            }
            setRoundedCorners(0, ResourceUtils.getDimension(spacingDimen), imageGrid)
            setRoundedCorners(0, ResourceUtils.getDimension(spacingDimen), productImage)
            topRightIcon.setIconData(productData.rightIconData)
        }
    }

    private fun setRewardData(data: RewardCardSnippetData) {
        binding.apply {
            // Uses title when present and otherwise titleV2's textData. titleV2 is also passed on
            // for markdown handling.
            rewardTitle.setMarkdownTextData(ZTextData.create(22, data.uiData?.rewardData?.title ?: data.uiData?.rewardData?.titleV2?.textData), data.uiData?.rewardData?.titleV2)
            rewardSubtitle.setZTextData(ZTextData.create(22, data.uiData?.rewardData?.subtitle))
            rewardSubtitleSuffixIcon.setIconData(data.uiData?.rewardData?.suffixIcon)
            // The reward image has no grid, but it has the rewardImageAnimation view for animated
            // content.
            rewardImage.bindProductImage(null, rewardImageAnimation, data.uiData?.rewardData?.image, null, spacingDimen, overlayColor)
            setRoundedCorners(0, ResourceUtils.getDimension(R.dimen.size_8), rewardImageContainer)
        }
    }

    private fun setupClickListeners(data: RewardCardSnippetData) {
        // Handle stepper visibility based on subtext presence
        val hasStepperSubtext = !data.uiData?.productData?.bCtaData?.buttonData?.subtext.isNullOrEmpty()

        binding.stepperSubtext.setVisible(hasStepperSubtext)
        // hideIfEmpty is false, so visibility stays as set by setVisible on the line above. The
        // subtext is drawn in grey 700.
        ViewUtils2.setTextData(binding.stepperSubtext, ZTextData.create(20, TextData(data.uiData?.productData?.bCtaData?.buttonData?.subtext, ColorData("grey", "700"))), hideIfEmpty = false)

        // Read from the stored data field, not the data parameter.
        val buttonData = this.data?.uiData?.productData?.bCtaData
        val isCustomCta = buttonData.isCustomCtaStyle()
        binding.customButton.visibility = if (isCustomCta) View.VISIBLE else View.GONE
        if (isCustomCta) {
            // The subtext is left out while the button data is applied, then restored
            val subtext = buttonData?.buttonData?.subtext
            buttonData?.buttonData?.subtext = null
            binding.customButton.apply {
                applyButtonData(buttonData?.buttonData, R.dimen.sushi_spacing_femto)
                // The subtext is put back on the shared button data right after applyButtonData,
                // so later renders still find it for the stepper subtext check above.
                buttonData?.buttonData?.subtext = subtext
                cornerRadius = ResourceUtils.getDimension(R.dimen.corner_radius).toInt()
                setStrokeWidth(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_seven))
                setTextFontWeight(ZTextView.resolveFontWeight(33))
                setBackgroundColor(
                    ColorUtils.resolveColor(context, buttonData?.buttonData?.bgColor)
                        ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
                )
                // Converts the pixel dimension to sp by dividing by density. For example, 24px at
                // density 2 gives 12sp, and the text then auto-sizes between 4sp and that value in
                // 1sp steps.
                val spPackageSize = (ResourceUtils.getDimension(R.dimen.stepper_v2_text_size_small) / resources.displayMetrics.density).toInt()
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 4, spPackageSize, 1, TypedValue.COMPLEX_UNIT_SP)
                setTextFontWeight(ZTextView.resolveFontWeight(33))
            }
        }

        // Make sure the dismiss click listener is set on the top right icon
        if (!binding.topRightIcon.hasOnClickListeners()) {
            binding.topRightIcon.setOnClickListener(RewardCardSnippetClickListener(this, 2))
        }
    }

    /**
     * The order is background, completion overlay, animation, CTA, product, reward, then progress.
     * With deferProgress the progress is posted and animated; otherwise it is applied at once
     * without animation.
     */
    fun renderData(data: RewardCardSnippetData, deferProgress: Boolean) {
        val uiData = data.uiData
        val layoutConfig = uiData?.layoutConfig

        // Falls back to transparent when no colour is configured. A missing corner radius becomes
        // 0f, and a configured one is converted from dp to px.
        val bgColor = layoutConfig?.bgColorData?.let { getColorFromColorData(ctx, it) } ?: ResourceUtils.getColor(R.color.color_transparent)
        val cornerRadiusData = layoutConfig?.cornerRadiusData
        val cornerRadiusRes = layoutConfig?.cornerRadiusData?.cornerRadius?.let { sizeData -> dpToPx(sizeData).toFloat() } ?: 0f

        val cornerRadius = getCornerRadii(cornerRadiusData, cornerRadiusRes)
        binding.root.setRoundedBackground(bgColor, cornerRadius)
        setRoundedCorners(0, ResourceUtils.getDimension(R.dimen.size_8), binding.productCard)
        val hasCompletion = uiData?.completionData != null

        binding.overlay.setRoundedBackground(bgColor, cornerRadius)

        binding.atcMessageTitle.setZTextData(ZTextData.create(45, uiData?.completionData?.title))
        binding.atcIcon.setIconData(uiData?.completionData?.rightIconData)
        binding.atcMessageSubtitle.setZTextData(ZTextData.create(45, uiData?.completionData?.subtitle))

        // All completion views are hidden on every render, so a reused view does not keep an old
        // overlay. When completionData is present, four 400 ms fade-ins then play together.
        binding.overlay.visibility = View.GONE
        binding.atcIcon.visibility = View.GONE
        binding.atcMessageTitle.visibility = View.GONE
        binding.atcMessageSubtitle.visibility = View.GONE

        if (hasCompletion) {
            AnimatorSet().apply {
                val fadeRoot = AnimatorUtil.fadeIn(binding.overlay, 400L)
                val fadePVTitle = AnimatorUtil.fadeIn(binding.atcMessageTitle, 400L)
                val fadePVSubtitle = AnimatorUtil.fadeIn(binding.atcMessageSubtitle, 400L)
                val fadeTopIcon = AnimatorUtil.fadeIn(binding.atcIcon, 400L)
                playTogether(listOf(fadeRoot, fadePVTitle, fadePVSubtitle, fadeTopIcon))
                start()
            }
        }
        // Posted, so the lottie overlay starts on a later pass of the UI thread's message queue
        // rather than during this render.
        uiData?.animationData?.let {
            post {
                updateAnimationView(it)
            }
        }

        setupClickListeners(data)

        setProductCardData(data)
        setRewardData(data)

        if (deferProgress) {
            post {
                animateProgress(data.progressData, uiData?.progressBar, true)
            }
        } else {
            animateProgress(data.progressData, uiData?.progressBar, false)
        }
    }

    /**
     * When progressData has no initialProgress, the view's current progress becomes the start and
     * is written back. For example, a progress of 2500 gives 0.25, which later calls reuse.
     */
    fun animateProgress(progressData: ProgressData?, progressBar: ProgressData?, shouldAnimate: Boolean) {
        binding.apply {
            // Set up the progress bar and store the current progress as the initial one if none is given
            progressView.setupProgress(progressBar, maxProgress)

            val initialProgress = progressData?.initialProgress
                ?: (progressView.progress.toDouble() / maxProgress.toDouble()).also { calculatedInitial ->
                    progressData?.initialProgress = calculatedInitial
                }

            // Reset shimmer and any running animation
            progressBarInteractions.reset()

            // IntRef lets the shimmer listener share the same start value that is computed below.
            val startProgress = Ref.IntRef()
            var newAnimator: ObjectAnimator? = null
            progressData?.let {
                // The target progress comes from initialProgress scaled to maxProgress, falling
                // back to the view's current progress. startProgress defaults to 0 when absent.
                val progress = (it.initialProgress?.times(maxProgress))?.toInt() ?: progressView.progress
                startProgress.element = (it.startProgress?.times(maxProgress))?.toInt() ?: 0
                newAnimator = progressView.createProgressAnimator(progress, startProgress.element, animate = shouldAnimate)
            }

            // Setup animation listeners
            newAnimator?.addListener(ProgressShimmerAnimatorListener(
                progressBarInteractions,
                progressBar,
                shouldAnimate,
                snackbarProgressShimmer,
                progressData,
                startProgress,
                progressView
            ))

            // Start appropriate animation or state
            when {
                // The animator starts only when initialProgress differs from startProgress, so
                // with 0.5 and 0.5 nothing starts, yet the animator is still stored below.
                newAnimator != null -> {
                    initialProgress.takeIf { it != progressData?.startProgress }?.let {
                        newAnimator?.start()
                    }
                }
                // Reached only when no animator was built. A null progressData leaves
                // startProgress at 0, which leads to hideProgress.
                startProgress.element != 0 && progressBar != null -> progressBarInteractions.showProgress(shouldAnimate)
                else -> progressBarInteractions.hideProgress(shouldAnimate)
            }
            // Stored so that the next reset cancels it.
            animator = newAnimator
        }
    }

    /** Plays [animationData] in a lottie overlay centred on the card. */
    private fun updateAnimationView(animationData: AnimationData) {
        SwitchRunnable(14, this, animationData).run()
    }

    /**
     * A null item is ignored, and the previously stored data and views stay as they are.
     */
    override fun setData(item: RewardCardSnippetData?) {
        item ?: return
        data = item
        renderData(item, false)
    }

    /**
     * Lifecycle callbacks only delegate to the interface defaults.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun releaseResources() {
    }

    override fun resetState() {
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = super.onViewRecycled(holder)

    /**
     * Each callback receives the card's data, which may be null.
     */
    interface ActionListener : CartOrderItemActionListener {
        fun onRewardCardProductClicked(data: RewardCardSnippetData?)
        fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?)
        fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?)
    }

    /**
     * Nested inside the view, it reads and replaces the view's private animator fields directly.
     */
    class ProgressBarInteractions(val vh: RewardCardSnippetVH) {
        /**
         * The shimmer is made INVISIBLE so it keeps its layout space. cancel runs before
         * removeAllListeners, so the listener attached in animateProgress still receives the
         * cancel callbacks before the reference is dropped.
         */
        fun reset() = with(vh.binding) {
            snackbarProgressShimmer.visibility = View.INVISIBLE
            vh.animator?.cancel()
            vh.animator?.removeAllListeners()
            vh.animator = null
        }

        /**
         * When animating, any running height animation is cancelled and the view collapses over
         * 300 ms. Otherwise the view is set to GONE directly.
         */
        fun hideProgress(animate: Boolean) {
            if (animate) {
                vh.progressAnimator?.cancel()
                vh.progressAnimator = vh.binding.progressView.collapseAndStart(300L)
            } else vh.binding.progressView.visibility = View.GONE
        }

        /**
         * The target height is the size_3 dimension. Any running height animation is cancelled
         * first, then the view either expands over 300 ms or becomes visible with its height set
         * immediately.
         */
        fun showProgress(animate: Boolean) {
            val viewHeight = ResourceUtils.getDimensionAsInt(R.dimen.size_3)
            vh.progressAnimator?.cancel()
            if (animate) vh.progressAnimator = vh.binding.progressView.expandOnLayout(viewHeight, 300L)
            else with(vh.binding.progressView) {
                setVisible(true)
                SnippetHeightHelper.setViewHeight(viewHeight, this)
            }
        }
    }
}
