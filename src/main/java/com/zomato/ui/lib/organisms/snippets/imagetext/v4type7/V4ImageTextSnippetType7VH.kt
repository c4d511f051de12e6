/*
 * Binds a V4ImageTextSnippetDataType7 into an inflated layout: a container background, a title, an
 * optional left image or Lottie animation, and an optional right icon. setData stores the data
 * before anything else, and the click listener set up in init reads that field lazily, so tracking
 * and clicks always use the latest bind. The background is a solid color if one is given,
 * otherwise a gradient if it has colors, otherwise none. Attach and detach resume and pause the
 * Lottie animation started during binding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type7

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyStrokedCornerBackground
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.intDpToPxInt
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.parseOrientation
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.applyGradientData
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * When interaction is null, clicks still reach the tracked listener but forward nothing.
 */
class V4ImageTextSnippetType7VH @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: V4Type7ClickListener? = null
) : FrameLayout(ctx, set, i), DataBindable<V4ImageTextSnippetDataType7> {

    var snippetData: V4ImageTextSnippetDataType7? = null
    /**
     * Right-icon size used when rightIconData carries no size of its own.
     */
    private val defaultIconSize = AtomicLibInit.getDimensionSize(R.dimen.dimen_16)

    /**
     * All four views are nullable, since findViewById returns null for a missing id, and every
     * later access is null-safe.
     */
    private val containerView: LinearLayout?
    private val titleView: StaticTextView?
    private val leftImageView: ZLottieImageView?
    private val rightIconView: ZIconFontTextView?

    init {
        View.inflate(ctx, R.layout.layout_v4_image_text_snippet_type7, this)
        containerView = findViewById(R.id.containerView)
        titleView = findViewById(R.id.title)
        leftImageView = findViewById(R.id.left_image)
        rightIconView = findViewById(R.id.right_icon)

        // Tracking data is read lazily; a click forwards the bound data to the interaction.
        setLazyTrackedClickListener(
            this,
            { snippetData },
            { snippetData?.let { clickedData -> interaction?.onV4ImageTextSnippetType7Clicked(clickedData) } }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Continues an animation that was paused on detach. Playback is first started in setData.
        leftImageView?.lottieAnimationView?.resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        leftImageView?.lottieAnimationView?.pauseAnimation()
    }

    override fun setData(data: V4ImageTextSnippetDataType7?) {
        // Stored before the null check, so binding null makes later clicks do nothing. The views
        // keep their previous content.
        this.snippetData = data
        if (data == null) return
        val borderData = data.borderData
        // The radius is converted from dp to px, and a null radius gives square corners. The array
        // repeats it eight times because it holds an x and a y radius for each of the four
        // corners.
        val radius = borderData?.radius?.dpToPx()?.toFloat() ?: 0f
        val cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        // A solid background color takes priority even if gradient colors are also present.
        if (data.bgColorData != null) {
            containerView?.apply {
                // Falls back to white when a color can't be resolved. Only the first border color
                // is used.
                val bgColor = resolveColor(context, data.bgColorData) ?: ThemeUtils.getColor(context, R.color.sushi_white)
                val borderColor = resolveColor(context, data.borderData?.colors?.firstOrNull()) ?: ThemeUtils.getColor(context, R.color.sushi_white)
                applyStrokedCornerBackground(
                    this,
                    bgColor,
                    cornerRadii,
                    borderColor,
                    data.borderData?.width?.toInt() ?: 0,
                    null,
                    null
                )
            }
        } else if (!data.bgGradientData?.colors.isNullOrEmpty()) {
            containerView?.apply {
                // The non-null assertion holds because this branch is only reached when the
                // gradient's colors are non-empty.
                val gradientData = data.bgGradientData!!
                // Defaults to left-to-right when no orientation can be parsed.
                val orientation = data.bgGradientData?.parseOrientation() ?: GradientDrawable.Orientation.LEFT_RIGHT
                val strokeColor = resolveColor(context, data.borderData?.colors?.firstOrNull()) ?: ThemeUtils.getColor(context, R.color.sushi_white)
                val strokeWidth = data.borderData?.width?.toInt() ?: 0
                applyGradientData(gradientData, cornerRadii, orientation, strokeColor, strokeWidth)
            }
        } else {
            // Cleared so that a rebind without background data doesn't keep the earlier
            // background.
            containerView?.background = null
        }
        // If titleData gives no color, the title is drawn in grey 900.
        titleView?.setData(
            ZTextData.create(22, data.titleData, defaultTextColor = R.color.sushi_grey_900)
        )

        if (data.leftImageData != null) {
            leftImageView?.visibility = VISIBLE
            val animationUrl = data.leftImageData?.animationData?.themedAnimationData?.url
            // A non-empty animation URL wins over the static image. Only one of the two child
            // views is shown.
            if (!animationUrl.isNullOrEmpty()) {
                leftImageView?.imageView?.visibility = GONE
                leftImageView?.lottieAnimationView?.visibility = VISIBLE

                leftImageView?.lottieAnimationView?.layoutParams?.apply {
                    // Width and height from the data are used as given, with no dp conversion.
                    // Only missing values fall back to the size_44 dimension.
                    width = data.leftImageData?.width ?: resources.getDimensionPixelOffset(R.dimen.size_44)
                    height = data.leftImageData?.height ?: resources.getDimensionPixelOffset(R.dimen.size_44)
                }
                leftImageView?.lottieAnimationView?.setAnimationFromUrl(data.leftImageData?.animationData?.themedAnimationData?.url)
                // If no count is given, the animation repeats once after its first play.
                leftImageView?.lottieAnimationView?.repeatCount = data.leftImageData?.animationData?.themedAnimationData?.repeatCount
                    ?: 1
                leftImageView?.lottieAnimationView?.playAnimation()
            } else {
                leftImageView?.imageView?.visibility = VISIBLE
                leftImageView?.lottieAnimationView?.visibility = GONE

                leftImageView?.imageView?.let {
                    setImageDimensions(it, data.leftImageData, 1.0f, R.dimen.size_44)
                }
                loadImageOrHide(leftImageView?.imageView, data.leftImageData, null)
            }
        } else {
            leftImageView?.visibility = GONE
        }

        if (data.rightIconData != null) {
            rightIconView?.visibility = VISIBLE
            rightIconView?.bindIconData(data.rightIconData)
            // The icon is kept square. A size from the data is in dp and converted to px.
            val size = data.rightIconData?.size?.intDpToPxInt() ?: defaultIconSize
            setViewSize(rightIconView, size, size)
        } else {
            rightIconView?.visibility = GONE
        }
    }

    /**
     * The data parameter is nullable, but this view only calls it with non-null bound data.
     */
    interface V4Type7ClickListener {
        fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?)
    }
}
