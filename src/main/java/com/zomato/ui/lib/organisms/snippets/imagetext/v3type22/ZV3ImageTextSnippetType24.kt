/*
 * Builds the type-24 image-text card. The init block inflates the layout, finds the child views,
 * rounds and clips the image container, and wires click, animation and load-failure listeners that
 * each hold a reference back to this view. setData then fills every part from
 * V3ImageTextSnippetDataType24. The stored snippetData is shared: the animation listener writes
 * playback state into it, and the renderer's toggle payloads and ToggleButtonHelper read it.
 * Optional parts such as the border, center animation, bottom container and gradient either fall
 * back to a default or are hidden when their data is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieListener
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewResultListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.SnippetClickListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class ZV3ImageTextSnippetType24 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE,
    val interaction: V3ImageTextSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType24> {
    /**
     * Holds the last value passed to setData, including null. It is assigned before setData's null
     * check, so listeners never see stale data after a null bind.
     */
    var snippetData: V3ImageTextSnippetDataType24? = null
    val title: ZTextView
    val subtitle: ZTextView
    val rightButton: ZButton
    val leftButton: ZButton
    val imageContainer: FrameLayout
    val bgImage: ZRoundedImageView
    val topImage: ZRoundedImageView
    val topRightLottie: ZLottieAnimationView
    val gradientOverlay: FrameLayout
    val centerLottie: ZLottieAnimationView
    val centerImage: ZRoundedImageView
    val bottomContainer: LinearLayout
    val bottomContainerText: StaticTextView
    val bottomContainerImage: ZRoundedImageView

    init {
        // Inflates into this LinearLayout itself, so every findViewById below must run after this
        // call.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_24, this)
        orientation = VERTICAL

        // Initialize views using findViewById
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightButton = findViewById(R.id.right_button)
        leftButton = findViewById(R.id.left_button)
        imageContainer = findViewById(R.id.imageContainer)
        bgImage = findViewById(R.id.bg_image)
        topImage = findViewById(R.id.top_image)
        topRightLottie = findViewById(R.id.top_right_lottie)
        gradientOverlay = findViewById(R.id.gradient_overlay)
        centerLottie = findViewById(R.id.center_lottie)
        centerImage = findViewById(R.id.center_image)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomContainerText = findViewById(R.id.bottom_container_text)
        bottomContainerImage = findViewById(R.id.bottom_container_image)


        // Rounded transparent background, clipped to its outline
        imageContainer.apply {
            // Applies a transparent border with a sushi_spacing_extra radius, and clipToOutline
            // clips the images to that rounded shape. setData reapplies the same default when
            // there is no border color, so a recycled view drops any earlier stroke.
            ViewUtils2.applyBorderDefault(
                ContextCompat.getColor(context, R.color.color_transparent),
                context.resources.getDimension(R.dimen.sushi_spacing_extra),
                imageContainer
            )
            clipToOutline = true
        }

        // Setup click listeners
        setOnClickListener(SnippetType24ClickListener(this, 0))
        // Each clickable area gets its own provider tag and listener tag. The root uses listener
        // 0, the left button uses provider 0 and listener 1, the right button uses 1 and 2, and
        // the bottom container uses 2 and 3. Keep each pair together when adding areas.
        ViewUtils2.setClickListeners(
            leftButton,
            SnippetType24Provider(this, 0),
            SnippetType24ClickListener(this, 1)
        )
        ViewUtils2.setClickListeners(
            rightButton,
            SnippetType24Provider(this, 1),
            SnippetType24ClickListener(this, 2)
        )

        // Setup top right lottie
        topRightLottie.apply {
            // Unlike the other areas, the top-right lottie uses SnippetClickListener, with tag 4.
            setOnClickListener(SnippetClickListener(this@ZV3ImageTextSnippetType24, 4))
            // This listener updates snippetData.currentAnimationState as the toggle animation
            // starts, ends or is cancelled.
            setAnimatorListener(V3ImageTextType24AnimationListener(this@ZV3ImageTextSnippetType24))
        }
        centerLottie.apply {
            // Center-animation load failures go to ViewResultListener with tag 3. Generics are
            // erased, so the cast checks only the raw LottieListener type at runtime.
            @Suppress("UNCHECKED_CAST")
            setFailureListener(ViewResultListener(this@ZV3ImageTextSnippetType24, 3) as LottieListener<Throwable>)
        }

        // Setup bottom container listeners
        bottomContainer.apply {
            ViewUtils2.setClickListeners(
                this,
                SnippetType24Provider(this@ZV3ImageTextSnippetType24, 2),
                SnippetType24ClickListener(this@ZV3ImageTextSnippetType24, 3)
            )
        }
    }

    /**
     * Stores data before returning on null, so a null bind clears snippetData but leaves the views
     * showing their previous content. The final step sets the gradient overlay: the data's
     * gradient if present, otherwise a default black, transparent and 25% black gradient drawn
     * from bottom to top.
     */
    override fun setData(data: V3ImageTextSnippetDataType24?) {
        snippetData = data
        if (data == null) return

        // With border color data, draws a half-point stroke in the resolved color, or a
        // transparent stroke if the color resolves to null. Without it, the default from init is
        // restored.
        data.borderColorData?.let { borderColorData ->
            ViewUtils2.setRoundedBackgroundWithStroke(
                view = imageContainer,
                backgroundColor = ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                ),
                radius = context.resources.getDimension(R.dimen.sushi_spacing_extra),
                strokeColor = ViewUtils2.resolveColor(context, borderColorData)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
            )
        } ?: ViewUtils2.applyBorderDefault(
            ContextCompat.getColor(context, R.color.color_transparent),
            context.resources.getDimension(R.dimen.sushi_spacing_extra),
            imageContainer
        )

        // The title and subtitle fall back to white text when their data supplies no color.
        ViewUtils2.setTextData(
            title, ZTextData.Companion.create(
                48,
                data.titleData,
                defaultColor = R.color.sushi_white
            )
        )
        ViewUtils2.setTextData(
            subtitle, ZTextData.Companion.create(
                14,
                data.subtitleData,
                defaultColor = R.color.sushi_white
            )
        )

        rightButton.updateVisibility(data.rightButton, R.dimen.sushi_spacing_micro)
        leftButton.updateVisibility(data.leftButton, R.dimen.sushi_spacing_micro)

        // The background uses mediaContent only when its mediaData is an ImageData; any other
        // media type passes null.
        ViewUtils2.setImageData(
            bgImage,
            data.mediaContent?.mediaData as? ImageData,
            0.75f
        )

        ImageUtils.setImage(
            topImage,
            data.topImage,
            maxWidth = R.dimen.size_220,
            maxHeight = R.dimen.size_39
        )
        ViewUtils2.setImageOptions(topImage, data.topImage)
        // The container's top margin follows topImage.imageLeadingOffset when it is set, otherwise
        // sushi_spacing_mini. It is recomputed on every bind, so an earlier offset never carries
        // over.
        ViewUtils2.setMargins(
            view = imageContainer,
            top = data.topImage?.imageLeadingOffset?.let {
                ViewUtils2.toIntValue(
                    it
                )
            } ?: ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_mini, context)
        )
        // Passes the stored snippetData, which is the same object as data here, so the helper
        // reads the current toggle button.
        ToggleButtonHelper.setupLottieAnimation(topRightLottie, snippetData)

        // Exactly one center view is hidden. Animation data wins and hides centerImage; otherwise
        // centerLottie is hidden and the static image is set. Neither branch itself sets its own
        // view back to VISIBLE.
        data.image?.animationData?.let { animationData ->
            centerImage.visibility = View.GONE
            ImageUtils.setAnimationImage(
                centerLottie,
                animationData,
                maxWidth = R.dimen.size_68,
                maxHeight = R.dimen.size_68
            )
            ZLottieAnimationView.loadThemedAnimation(centerLottie, animationData)
        } ?: run {
            centerLottie.visibility = View.GONE
            ImageUtils.setImage(
                centerImage,
                snippetData?.image,
                maxWidth = R.dimen.size_68,
                maxHeight = R.dimen.size_68
            )
            ViewUtils2.setImageOptions(centerImage, snippetData?.image)
        }

        // Setup bottom container
        data.bottomContainerData?.let { bottomData ->
            bottomContainer.visibility = View.VISIBLE
            // The bottom container is made visible only when bottomContainerData exists and is
            // hidden otherwise. Its text defaults to white.
            StaticViewBinder.bindTextData(
                bottomContainerText,
                ZTextData.Companion.create(
                    23,
                    bottomData.titleData,
                    defaultColor = R.color.sushi_color_white
                )
            )
            ImageUtils.setImage(
                bottomContainerImage,
                bottomData.rightImage,
                maxWidth = R.dimen.dimen_16,
                maxHeight = R.dimen.dimen_16
            )
            // For example, a right image with no aspectRatio, or no right image at all, gives 1.0,
            // a square.
            bottomContainerImage.aspectRatio = bottomData.rightImage?.aspectRatio
                    ?: 1.0f
        } ?: run {
            bottomContainer.visibility = View.GONE
        }
        // Setup gradient background
        data.snippetGradient?.let { gradientData ->
            ViewUtils2.setGradientBackground(
                gradientOverlay, gradientData,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            )
        } ?: ViewVisibilityUtils.setGradientColors(
            gradientOverlay, intArrayOf(
                ThemeUtils.getThemeColor(R.color.color_black, context),
                ThemeUtils.getThemeColor(R.color.color_transparent, context),
                ThemeUtils.getThemeColor(R.color.color_black_alpha_twenty_five, context)
            ), orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )
    }

    companion object {
        /**
         * Passing 0 as defStyle means the constructor applies no default style attribute.
         */
        const val DEFAULT_STYLE = 0
    }
}
