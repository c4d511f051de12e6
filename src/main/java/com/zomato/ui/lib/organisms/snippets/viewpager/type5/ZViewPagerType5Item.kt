/*
 * Renders one type-5 pager page: it inflates a fixed layout, and setData then fills the title and
 * subtitles, colors the right info panel and shows either a Lottie animation or a static image.
 * The page's AnimationData links the end listener and the attach callback: when playback ends,
 * currentState is set to 2, and reattaching replays only while it is still 0. A page that scrolls
 * back into view therefore does not restart a finished animation.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyRoundedBackgroundDefault
import com.zomato.ui.atomiclib.utils.ViewUtils2.hideTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadZImageOrHide
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundColor
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPagerItemView

class ZViewPagerType5Item @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ZBaseViewPagerItemView<ViewPagerSnippetType5ItemData>(context, attributeSet, defStyleAttr) {

    /*
        Declarations
     */
    private val imageView: ZRoundedImageView
    private val lottieView: ZLottieAnimationView
    private val rightInfoContainer: LinearLayout
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val subtitle4View: ZTextView
    private val titleView: ZTextView
    private val cornerRadius: Float
    private val borderStrokeWidth: Int
    private val endProgress = 1f
    /**
     * Holds the last data passed to setData; it is null until then, which also makes animationData
     * null.
     */
    private var itemData: ViewPagerSnippetType5ItemData? = null


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_type5, this, false)
        addView(view)
        // Child views are looked up on this layout itself, after the inflated view is added
        imageView = findViewById(R.id.image)
        lottieView = findViewById(R.id.lottieAnimationView)
        rightInfoContainer = findViewById(R.id.rightInfoContainer)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        titleView = findViewById(R.id.title)
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        borderStrokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        // The whole card gets a white rounded background with the base corner radius, which is
        // separate from the right panel's radius.
        setRoundedBackgroundColor(resources.getColor(R.color.sushi_white), resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat(), view)
    }
    private val animationData: AnimationData?
        get() = itemData?.imageData?.animationData

    /**
     * Uses the Lottie view when the image carries animationData; otherwise it hides that view and
     * loads a static image, so one of the two views is always GONE.
     */
    private fun setImageData(data: ImageData?) {
        if (data?.animationData != null) {
            val animData = data.animationData!!
            // Clears playback and listeners left by earlier data, because a reused page may still
            // be animating.
            lottieView.removeAllAnimatorListeners()
            lottieView.cancelAnimation()
            // When repeat is null or true, repeatCount is used, or an infinite loop if that is
            // null; repeat false gives 0. For example, repeat null with repeatCount 3 gives 3.
            val repeat = if (animData.repeat != false) animData.repeatCount ?: LottieDrawable.INFINITE else 0
            lottieView.repeatCount = repeat
            lottieView.repeatMode = LottieDrawable.RESTART
            // A bundled asset name wins over a URL; with neither, no new animation source is set
            // here.
            if (animData.imageName != null) {
                lottieView.setAnimation(animData.imageName!!)
            } else if (animData.url != null) {
                lottieView.setAnimationFromUrl(animData.url)
            }
            if (animData.animate != false) {
                // Removing the listeners again keeps exactly one end listener registered, even
                // though the same shared instance is added each time.
                lottieView.removeAllAnimatorListeners()
                lottieView.addAnimatorListener(animationEndListener)
                lottieView.playAnimation()
            } else {
                lottieView.progress = endProgress
            }
            lottieView.visibility = VISIBLE
            imageView.visibility = GONE
        } else {
            lottieView.removeAllAnimatorListeners()
            lottieView.cancelAnimation()
            lottieView.visibility = GONE
            // imageView is not made visible here, so after an animated page has hidden it,
            // loadZImageOrHide decides its visibility.
            val imageData = ZImageData.fromImageData(data, 0, R.color.color_transparent, 5)
            loadZImageOrHide(imageView, imageData, null)
        }
    }

    private fun setRightInfoContainerBg(data: ViewPagerSnippetType5ItemData) {
        // An absent or unresolvable bg_color2 clears the panel background and returns before any
        // border is drawn.
        val bgColor = resolveColor(context, data.bgColor2) ?: run {
            rightInfoContainer.background = null
            return
        }
        // With bg_color2 red and no border_color2, the border is drawn red too and blends into the
        // fill.
        val borderColor: Int = resolveColor(context, data.borderColor2) ?: bgColor
        applyRoundedBackgroundDefault(rightInfoContainer, bgColor, cornerRadius, borderColor, borderStrokeWidth)
    }

    /**
     * A single shared instance; its end callback reads animationData when it fires, so it marks
     * the data that is current then.
     */
    private val animationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationData?.currentState = 2
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when currentState is 0; once the end listener has set it to 2, reattaching
        // leaves the animation alone.
        if (animationData?.currentState == 0) {
            lottieView.removeAllAnimatorListeners()
            lottieView.addAnimatorListener(animationEndListener)
            lottieView.playAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are dropped first so the end listener cannot react to this cancellation.
        lottieView.removeAllAnimatorListeners()
        lottieView.cancelAnimation()
    }

    override fun setData(itemData: ViewPagerSnippetType5ItemData?) {
        // Null data is ignored, and the previous content stays on screen.
        itemData ?: return
        // Stored before setImageData so that animationData and the end listener see the new data.
        this.itemData = itemData
        hideTextData(titleView, ZTextData.create(titleData = itemData.titleData, type = 23))
        hideTextData(subtitleView, ZTextData.create(titleData = itemData.subtitleData, type = 13, colorResId = R.color.sushi_grey_700))
        hideTextData(subtitle2View, ZTextData.create(titleData = itemData.subtitle2Data, type = 39))
        hideTextData(subtitle3View, ZTextData.create(titleData = itemData.subtitle3Data, type = 32))
        hideTextData(subtitle4View, ZTextData.create(titleData = itemData.subtitle4Data, type = 13))
        setRightInfoContainerBg(itemData)
        setImageData(itemData.imageData)
    }
}
