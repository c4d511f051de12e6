/*
 * A FrameLayout card that shows a title, a subtitle, a button, a top image or Lottie animation and
 * a background image from V3ImageTextSnippetDataType71. init inflates the layout, caches the
 * views, sets the width to match the parent with wrap-content height, and registers the button
 * click. Attaching to and detaching from the window starts and stops the animation. setData binds
 * the texts and images, then draws a rounded, stroked background whose corner radius comes from
 * the data or from a default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type71

import com.zomato.ui.atomiclib.utils.dpToPxInt
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils.dpToPxInt
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType71 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextType71Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType71> {

    val titleView: ZTextView
    private val buttonView: ZButton
    private val subtitle1View: ZTextView
    private val topImageView: ZRoundedImageView
    private val topLottieView: ZLottieAnimationView
    private val bgImageView: ZRoundedImageView
    /**
     * This is the fallback corner radius, in pixels, used when data.cornerRadius is null.
     */
    val radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
    val placeholderKey = "search_text"


    /**
     * Only setData writes this field. The click listener reads it at click time.
     */
    var data: V3ImageTextSnippetDataType71? = null
        private set



    /**
     * Interface defining interactions for ZV3ImageTextSnippetType71.
     */
    interface V3ImageTextType71Interaction {
        fun onV3Type71ButtonClick(actionItemData: ActionItemData?)
    }

    init {
        View.inflate(ctx, R.layout.layout_v3_image_text_snippet_type_71, this)
        titleView = findViewById(R.id.title)
        buttonView = findViewById(R.id.buttonView)
        subtitle1View = findViewById(R.id.subtitle1)
        topImageView = findViewById(R.id.top_image)
        topLottieView = findViewById(R.id.top_lottie)
        bgImageView = findViewById(R.id.bg_image)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Both lambdas read data when the click happens, not when the listener is registered, so
        // they follow the latest setData. A click before any data is bound passes a null action.
        ViewUtils.setLazyTrackedClickListener(buttonView, { data?.buttonData }, {
            interaction?.onV3Type71ButtonClick(data?.buttonData?.clickAction)
        })
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation runs only while the view is attached and is cancelled in
        // onDetachedFromWindow.
        topLottieView.playAnimation()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topLottieView.cancelAnimation()
    }

    override fun setData(data: V3ImageTextSnippetDataType71?) {
        this.data = data
        // With null data the field is cleared, but the views keep their previous content.
        data ?: return
        ViewUtils.setMarkdownTextWithDefaults(titleView, ZTextData.create(
            14,
            data.titleData,
            color = R.color.sushi_grey_700
        ))
        ViewUtils.setMarkdownTextWithDefaults(subtitle1View, ZTextData.create(
            12,
            data.subtitleData,
            color = R.color.sushi_grey_500
        ))
        ZButton.applyButtonDataDefault(buttonView,data.buttonData)
        // The same size_150 dimension id is passed for both width and height of the top image. The
        // Lottie height is derived from the same dimension in pixels with a ratio of 1f.
        val imageDim = R.dimen.size_150
        ViewUtils.setImageSize(topImageView, data.topImageData, imageDim, imageDim)
        ViewUtils.loadImageOrHide(topImageView,data.topImageData,null)
        ImageUtils.applyAnimationHeight(topLottieView,data.topImageData?.animationData,1f,resources.getDimensionPixelSize(R.dimen.size_150))
        // The Lottie view is shown only when the top image has an animation URL; otherwise it is
        // GONE. The top image is loaded separately, so both can appear at once.
        data.topImageData?.animationData?.url?.let { url ->
            topLottieView.setAnimationFromUrl(url)
            topLottieView.visibility = View.VISIBLE
        } ?:let {
            topLottieView.visibility = View.GONE
        }
        ViewUtils.loadImageOrHide(bgImageView,data.bgImageData,null)
        // cornerRadius is converted from dp to pixels. For example, 8 becomes 16 px on a screen
        // with density 2. When cornerRadius is null, radius is used instead.
        val defCornerRadius = data.cornerRadius?.dpToPxInt()?.toFloat()?:radius
        // The background image is clipped to the same radius as the card with zero inset, so its
        // corners match the stroked background.
        ViewUtils.setOutlineRadiusWithInset(0,defCornerRadius,bgImageView)
        // The fill and border colours each fall back to transparent when they cannot be resolved.
        // The array repeats one radius eight times, so every corner value is equal. The stroke
        // width is femto spacing.
        ViewUtils.applyStrokedCornerBackground(this,ViewUtils.resolveColor(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent),
            floatArrayOf(defCornerRadius, defCornerRadius, defCornerRadius, defCornerRadius, defCornerRadius, defCornerRadius, defCornerRadius, defCornerRadius),
            ViewUtils.resolveColor(context, data.borderColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent),
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            null,
            null
        )
    }


}
