package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * Card with an image (or a Lottie animation when the image carries animation data) above a
 * centred title, subtitle and second subtitle, and an optional bottom image. Built in code; the
 * card, the image and the overlay area report taps through [ImageTextType19ClickListener]
 * (click types 0, 1 and 2).
 *
 * Renderers may pool instances in [Type19Registry]; [setInteraction] rebinds the listener on a
 * pooled view. [lottieView] and [animationHandler] are public so the attach listener can resume
 * and stop the animation as the view enters and leaves the window.
 */
class ZV2ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: ImageTextSnippetType19Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType19> {

    companion object {
        /**
         * Pulls the bottom image up by half its height so it overlaps the card's lower edge; a
         * hidden bottom image gets no offset.
         */
        @JvmStatic
        fun adjustBottomImageMargin(snippet: ZV2ImageTextSnippetType19) {
            val bottomImage = snippet.bottomImage
            val params = bottomImage.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.topMargin = if (bottomImage.visibility == View.VISIBLE) -bottomImage.height / 2 else 0
            bottomImage.layoutParams = params
        }
    }

    @JvmField
    var interaction: ImageTextSnippetType19Interaction? = interactionListener

    @JvmField
    var snippetData: V2ImageTextSnippetDataType19? = null

    /** Runs delayed animation steps; cleared when the view leaves the window. */
    val animationHandler = Handler(Looper.getMainLooper())

    val image: ZRoundedImageView = ZRoundedImageView(context)
    var lottieView: ZLottieAnimationView? = null
        private set
    val title: ZTextView? = ZTextView(context)
    val subtitle: ZTextView? = ZTextView(context)
    val subtitle2: ZTextView = ZTextView(context)
    val bottomImage: ZRoundedImageView = ZRoundedImageView(context)

    val imageContainer = FrameLayout(context)

    /**
     * The data's tag, straddling the image's bottom edge; placed and coloured after layout
     * (DeferredUiAction 26), once the heights are known.
     */
    val bottomTag: ZTag = ZTag(context)

    init {
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        imageContainer.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val imageFrame = FrameLayout(context)
        imageFrame.addView(imageContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        imageFrame.addView(bottomTag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        content.addView(imageFrame, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        listOf(title, subtitle, subtitle2).forEach { text ->
            text?.gravity = Gravity.CENTER
            content.addView(text, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        content.addView(bottomImage, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        })
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        setOnClickListener(ImageTextType19ClickListener(this, 0))
        image.setOnClickListener(ImageTextType19ClickListener(this, 1))
    }

    /**
     * The renderers' inflate call: this card builds its views in [init], so the layout is already
     * in and [onInflated] runs at once.
     */
    fun inflate2(onInflated: () -> Any?) {
        onInflated()
    }

    fun setInteraction(interaction: ImageTextSnippetType19Interaction?) {
        this.interaction = interaction
    }

    override fun setData(data: V2ImageTextSnippetDataType19?) {
        data ?: return
        snippetData = data

        ViewUtils2.setTextData(title, ZTextData.create(24, data.titleData))
        ViewUtils2.setTextData(subtitle, ZTextData.create(13, data.subtitleData))
        ViewUtils2.setTextData(subtitle2, ZTextData.create(12, data.subtitle2Data))
        if (data.titleMinLines != Int.MIN_VALUE) title?.minLines = data.titleMinLines
        if (data.subtitleMinLines != Int.MIN_VALUE) subtitle?.minLines = data.subtitleMinLines
        if (data.subtitle2MinLines != Int.MIN_VALUE) subtitle2.minLines = data.subtitle2MinLines

        ViewUtils2.setImageData(image, data.imageData)
        updateLottieAnimation()

        if (data.bottomImageData != null) {
            bottomImage.visibility = View.VISIBLE
            ViewUtils2.setImageData(bottomImage, data.bottomImageData)
            post { adjustBottomImageMargin(this) }
        } else {
            bottomImage.visibility = View.GONE
        }

        if (data.tagData != null) {
            bottomTag.visibility = View.VISIBLE
            bottomTag.setTagData(data.tagData)
            post(DeferredUiAction(26, this, data))
        } else {
            bottomTag.visibility = View.GONE
        }

        // The overlay images reuse the card tap path (click type 2) when present.
        if (!data.overlayContainerData?.images.isNullOrEmpty()) {
            imageContainer.setOnClickListener(ImageTextType19ClickListener(this, 2))
        } else {
            imageContainer.setOnClickListener(null)
            imageContainer.isClickable = false
        }
    }

    /**
     * Plays the image's Lottie animation over the image when it has one (creating the animation
     * view on first use); otherwise hides the animation view and shows the plain image.
     */
    fun updateLottieAnimation() {
        val url = snippetData?.imageData?.animationData?.url
        if (url.isNullOrEmpty()) {
            lottieView?.visibility = View.GONE
            image.visibility = View.VISIBLE
            return
        }
        val lottie = lottieView ?: ZLottieAnimationView(context).also {
            imageContainer.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            it.setOnClickListener(ImageTextType19ClickListener(this, 1))
            lottieView = it
        }
        lottie.visibility = View.VISIBLE
        image.visibility = View.INVISIBLE
        lottie.setAnimationFromUrl(url)
        lottie.playAnimation()
    }
}
