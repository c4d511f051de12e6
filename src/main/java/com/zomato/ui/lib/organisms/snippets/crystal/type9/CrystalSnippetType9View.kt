/*
 * Shows a type-9 crystal snippet with an image, title, subtitle, two Lottie animations, side and
 * bottom images, a button, and either a read-only rating or a tappable star bar. setData stores
 * the item in snippetData and binds every child. The rating listener and the attach hook later
 * read that field, so they act on the last bound item. Button and whole-view taps go through
 * CrystalSnippetType9ClickListener, while star picks go straight to the interaction. Attach and
 * detach resume and pause both Lottie views.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.LottieAnimationListener
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.calvizo.calvizoCommonsKit.utils.extensions.resetLottieAnimation

class CrystalSnippetType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetType9Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<CrystalSnippetDataType9>,
    HelperViewRenderer {

    /** Share of the measured width given to the right image (DeferredUiAction 20). */
    val rightImageWidthRatio = 0.30f
    private val imageView: ZRoundedImageView
    val rightImageView: ZRoundedImageView
    private val rightLottieView: ZLottieAnimationView
    private val rightLottieView2: ZLottieAnimationView
    private val rightImage2View: ZRoundedImageView
    private val bottomImageView: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val button: ZButton
    /**
     * Nullable and always used through ?., so a layout without rating_bar still binds.
     */
    private val ratingBar: FeedbackRatingBar?
    private val ratingSnippetItem: RatingSnippetItem
    /**
     * Until the first non-null bind, the rating listener sends a null action and the attach hook
     * resumes nothing.
     */
    @JvmField var snippetData: CrystalSnippetDataType9? = null

    /**
     * A null or empty URL hides the view. Otherwise each side is dpToPx of the given dp, truncated
     * to whole dp, or size_80 when that side is missing. For example, height 48.9 with no width
     * gives dpToPx(48) by size_80.
     */
    private fun setupLottieAnimation(view: ZLottieAnimationView, data: AnimationData?) {
        if (data?.url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        } else {
            val defaultHeight = view.resources.getDimensionPixelOffset(com.zomato.ui.atomiclib.R.dimen.size_80)
            val lp = view.layoutParams
            lp.height = data?.height?.let { ViewUtils.dpToPx(it.toInt()) } ?: defaultHeight
            lp.width = data?.width?.let { ViewUtils.dpToPx(it.toInt()) } ?: defaultHeight
            view.layoutParams = lp
            // Runs before the new listener and URL are applied, because a reused view still holds
            // the previous bind's animation.
            view.resetLottieAnimation()
            view.setAnimatorListener(LottieAnimationListener(data))
            view.visibility = View.VISIBLE
            view.setAnimationFromUrl(data?.url)
            // A missing repeatCount falls back to 0, which in Lottie plays the animation once.
            view.setRepeatCount(data?.repeatCount ?: DEFAULT_VALUE)
            view.playAnimation()
        }
    }

    init {
        inflate(context, R.layout.layout_crystal_snippet_type_9, this)
        imageView = findViewById(R.id.image)
        rightImageView = findViewById(R.id.right_image)
        rightLottieView = findViewById(R.id.right_lottie_container)
        rightLottieView2 = findViewById(R.id.right_lottie_container2)
        rightImage2View = findViewById(R.id.right_image2)
        bottomImageView = findViewById(R.id.bottom_image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        ratingBar = findViewById(R.id.rating_bar)
        ratingSnippetItem = findViewById(R.id.rating_snippet)
        button = findViewById(R.id.button)
        // The button and the root view get separate listener instances, told apart by the second
        // argument: 0 for the button and 1 for the root.
        button.setOnClickListener(CrystalSnippetType9ClickListener(this, 0))
        AccessibilityUtils.setImportantForAccessibilityMode(
            934890,
            this
        )
        setOnClickListener(CrystalSnippetType9ClickListener(this, 1))
    }

    /**
     * An animation resumes only when its data's shouldPlayLottie returns true. Null data leaves it
     * paused.
     */
    override fun onAttachToWindow() {
        if (snippetData?.rightImageData?.animationData?.shouldPlayLottie() == true) rightLottieView.resumeAnimation()
        if (snippetData?.rightImage2Data?.animationData?.shouldPlayLottie() == true) rightLottieView2.resumeAnimation()
    }

    /**
     * Both animations pause unconditionally, and onAttachToWindow decides which ones come back.
     */
    override fun onDetachFromWindow() {
        rightLottieView.pauseAnimation()
        rightLottieView2.pauseAnimation()
    }

    /**
     * The clickAction is null when ratingData is not an AccessibleItem.
     */
    private val ratingChangeListener = object : FeedbackRatingBar.OnRatingChangeListener {
        override fun onRatingChanged(ratingValue: Int) {
            interaction?.onCrystalSnippetType9RatingClicked(
                ratingValue,
                (snippetData?.ratingData?.ratingData as? AccessibleItem)?.clickAction
            )
            // The listener is detached around setRating(0) so the reset cannot reach
            // onRatingChanged and report a 0. It is then reattached for the next pick.
            if (snippetData?.shouldResetRatingSelection == true) {
                ratingBar?.setOnRatingChangeListener(null)
                ratingBar?.setRating(0)
                ratingBar?.setOnRatingChangeListener(this)
            }
        }
    }

    override fun setData(data: CrystalSnippetDataType9?) {
        if (data == null) {
            return
        }
        // Stored before anything else because the listener and attach hook read this field, not
        // the argument.
        snippetData = data

        AccessibilityUtils.setAccessibilityDescription(this, data.contentDescription?.accessibilityTextToRead)
        ViewUtils.applyLayoutConfig(this, data.layoutConfigData)
        ViewUtils.setImageDimensions(
            imageView,
            data.imageData,
            widthDimen = R.dimen.size_80,
            heightDimen = R.dimen.size18
        )
        ViewUtils.loadImageData(imageView, data.imageData, null)
        // The title gets both a color resource and a color attribute, while the subtitle gets only
        // sushi_grey_600.
        ViewUtils.setTextData(
            titleView,
            ZTextData.create(
                type = 33,
                textData = data.titleData,
                colorResId = R.color.sushi_color_black,
                colorAttr = R.attr.color_text_default
            )
        )
        ViewUtils.setTextData(
            subtitleView,
            ZTextData.create(
                type = 11,
                textData = data.subtitleData,
                colorResId = R.color.sushi_grey_600
            )
        )

        // Posted, so it runs on a later main-thread pass after this bind returns instead of
        // inline.
        post(
            DeferredUiAction(20, this, data)
        )

        setupLottieAnimation(rightLottieView, data.rightImageData?.animationData)
        setupLottieAnimation(rightLottieView2, data.rightImage2Data?.animationData)
        ViewUtils.setImageDimensions(
            rightImage2View,
            data.rightImage2Data,
            widthDimen = R.dimen.size_80,
            heightDimen = R.dimen.size_80
        )
        ViewUtils.loadImageData(rightImage2View, data.rightImage2Data, null)
        ViewUtils.setImageDimensions(
            bottomImageView,
            data.bottomImageData,
            widthDimen = R.dimen.size18,
            heightDimen = R.dimen.size_12
        )
        ViewUtils.loadImageData(bottomImageView, data.bottomImageData, null)
        ZButton.applyButtonDataDefault(
            button,
            data.buttonData
        )
        // If the value is not a RatingData, both rating views keep the visibility from the
        // previous bind.
        val ratingData = data.ratingData?.ratingData as? RatingData
        ratingData?.let { currentRatingData ->
            if (currentRatingData.value?.toDouble()?.let { it > 0.0 } == true) {
                ratingBar?.removeCallbacks(null)
                ratingBar?.visibility = View.GONE
                ratingSnippetItem.setRatingSnippetItemWithVisibility(data.ratingData)
            } else {
                ratingSnippetItem.visibility = View.GONE
                ratingBar?.visibility = View.VISIBLE
                ratingBar?.removeCallbacks(null)
                ratingBar?.setData(FeedbackRatingBarData(
                    spacing = R.dimen.sushi_spacing_base,
                    zeroStarsSelectedColor = R.color.sushi_yellow_600
                ))
                // Every bind clears the bar to 0 stars so a reused view starts with no pick shown.
                ratingBar?.setRating(0)
                ratingBar?.setOnRatingChangeListener(ratingChangeListener)
            }
        }
    }

    companion object {
        /**
         * The repeat count used when the animation data gives none.
         */
        private const val DEFAULT_VALUE = 0
    }
}
