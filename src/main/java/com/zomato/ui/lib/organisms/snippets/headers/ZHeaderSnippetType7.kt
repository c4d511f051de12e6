/*
 * Binds a header card from HeaderSnippetDataType7: it inflates a fixed layout, caches its
 * children, then shows white title and subtitle text, a background image and a foreground image
 * sized from the data. setData stores the item in currentData, and the whole-view click listener
 * reads it to call interaction, so clicks before the first non-null bind do nothing. Each bind
 * also works out again the corner radius, the border and the bottom spacing, using the item and
 * the visibility the text and image views end up with.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZHeaderSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: HeaderSnippetType7Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<HeaderSnippetDataType7> {

    interface HeaderSnippetType7Interaction {
        fun onHeaderSnippetType7BottomContainerButtonClicked(headerSnippetDataType7: HeaderSnippetDataType7?)
    }

    /**
     * Fallback image height in pixels from R.dimen.size19, used when the data gives neither an
     * aspect ratio nor a height.
     */
    val defaultImageHeight: Int

    var container: View? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var bgImage: ZRoundedImageView? = null
    var image: ZRoundedImageView? = null
    var imageTitleGrp: LinearLayout? = null
    var bottomGuideline: Guideline? = null
    var progressBar: ProgressBar? = null

    var currentData: HeaderSnippetDataType7? = null

    init {
        defaultImageHeight = context.resources.getDimensionPixelOffset(R.dimen.size19)

        val view = inflate(context, R.layout.header_snippet_type_7, this)
        container = view.findViewById(R.id.container)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        bgImage = view.findViewById(R.id.bg_image)
        image = view.findViewById(R.id.image)
        imageTitleGrp = view.findViewById(R.id.image_title_group)
        bottomGuideline = view.findViewById(R.id.bottom_guideline)
        progressBar = view.findViewById(R.id.zprogressview)

        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The listener reads currentData at click time, so it always reports the most recently
        // bound item.
        setOnClickListener {
            currentData?.let { interaction?.onHeaderSnippetType7BottomContainerButtonClicked(it) }
        }
    }

    override fun setData(item: HeaderSnippetDataType7?) {
        // A null item leaves the views and currentData as they were.
        if (item == null) return
        currentData = item

        ViewUtils.setTextData(title, ZTextData.create(36, item.titleData, colorId = R.color.sushi_white))
        ViewUtils.setTextData(subtitle, ZTextData.create(25, item.subtitleData, colorId = R.color.sushi_white))

        ViewUtils.loadImage(bgImage, item.bgImage, null)

        // With an end-to-end padding, the image fills the screen width minus that padding on both
        // sides. For example, a 1080px screen with a padding that dpToPx turns into 48px gives a
        // width of 1080 - 96 = 984px.
        if (item.imageEndToEndPadding != null) {
            imageTitleGrp?.gravity = Gravity.CENTER
            val width = ViewUtils.getScreenWidth() - (2 * ViewUtils.dpToPx(item.imageEndToEndPadding))
            // Only a positive ratio is used, so a zero or negative ratio never reaches the
            // division below and falls back to defaultImageHeight.
            val aspectRatio = item.image?.aspectRatio?.takeIf { it.toFloat() > 0 }
            if (aspectRatio != null) {
                // Height is width divided by the ratio: with a ratio of 2 and a width of 984, h =
                // 0.5 * 984 = 492px.
                val h = ((1f / aspectRatio.toFloat()) * width).toInt()
                ViewUtils.setViewSize(image, width, h)
            } else {
                ViewUtils.setViewSize(image, width, defaultImageHeight)
            }
        } else {
            imageTitleGrp?.gravity = Gravity.CENTER_VERTICAL
            image?.apply {
                layoutParams?.apply {
                    // The existing layout params are changed in place. Sizes are in dp and
                    // converted to pixels, with WRAP_CONTENT or defaultImageHeight used when they
                    // are missing.
                    width = item.image?.width?.let { ViewUtils.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    height = item.image?.height?.let { ViewUtils.dpToPx(it) } ?: defaultImageHeight
                }
            }
        }

        // The gravity comes from the subtitle's alignment. It falls back to CENTER when there is
        // no subtitle or no alignment.
        subtitle?.gravity = item.subtitleData?.alignment?.let { ViewUtils.getGravityForAlignment(it) } ?: Gravity.CENTER

        ViewUtils.loadImage(image, item.image, null)

        progressBar?.visibility = View.INVISIBLE

        // topRadius is used only when rounding is requested and a radius is present. Every other
        // case gets the femto spacing dimension.
        val cornerRadius = if (item.shouldRoundCorners && item.topRadius != null) {
            item.topRadius ?: resources.getDimensionPixelSize(R.dimen.sushi_corner_radius_huge).toFloat()
        } else {
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()
        }

        (container ?: this)?.let {
            // The fill is transparent, so only the border is drawn. Its color is the resolved
            // borderColor, or transparent when that can't be resolved, with a width of pico
            // spacing.
            ViewUtils.setRoundedBackground(
                it,
                ContextCompat.getColor(context, R.color.color_transparent),
                cornerRadius,
                ViewUtils.resolveColor(context, item.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        }
        // The same radius is applied to bgImage so its corners follow the container. The first
        // argument is pico when rounding applies and femto otherwise.
        ViewUtils.applyCornerRadius(
            if (item.shouldRoundCorners && item.topRadius != null)
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            else resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto), cornerRadius, bgImage)
        // This check runs after the bindings above, so any visibility they change for this item
        // counts. Extra bottom spacing is added only when some text or the background shows.
        if (title?.visibility == View.VISIBLE || subtitle?.visibility == View.VISIBLE || bgImage?.visibility == View.VISIBLE) {
            imageTitleGrp?.let { ViewUtils.updateSpacingRes(it, null, R.dimen.sushi_spacing_extra) }
            bottomGuideline?.setGuidelineEnd(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra))
        } else {
            imageTitleGrp?.let { ViewUtils.updateSpacingRes(it, null, R.dimen.sushi_spacing_femto) }
            bottomGuideline?.setGuidelineEnd(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
        }
    }
}
