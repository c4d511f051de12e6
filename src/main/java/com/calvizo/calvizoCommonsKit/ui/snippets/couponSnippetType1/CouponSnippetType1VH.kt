/*
 * Shows one coupon snippet as a ConstraintLayout that inflates its own layout and binds a
 * CouponSnippetType1Data into it. The constructor inflates, builds the binding from required views
 * and makes the whole view clickable. setData then stores the item and styles the colors, media,
 * border and three texts. A click hands the last stored item to the optional
 * CouponSnippetType1Config, so clicks before any setData send nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.CouponSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.abs

class CouponSnippetType1VH @JvmOverloads constructor (context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: CouponSnippetType1Config? = null
): ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<CouponSnippetType1Data> {

    val binding: CouponSnippetBinding
    @JvmField
    var data: CouponSnippetType1Data? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_coupon_snippet_type_1, this)
        // Must follow the inflate call, since each findRequiredView lookup throws if the freshly
        // added views lack that ID.
        binding = CouponSnippetBinding(
            this,
            findRequiredView(R.id.bottom_text),
            findRequiredView(R.id.left_semi_circle),
            findRequiredView(R.id.lottie_image_view),
            findRequiredView(R.id.right_semi_circle),
            findRequiredView(R.id.separator),
            findRequiredView(R.id.subtitle),
            findRequiredView(R.id.title)
        )


        setOnClickListener { onClicked(it) }
    }

    // Fails the same way view binding does when the inflated layout lacks a view
    private fun <T : View> findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    interface CouponSnippetType1Config {
        fun onSnippetClicked(data: CouponSnippetType1Data?)
    }

    private fun onClicked(view: View) {
        data?.let {
            clickListener?.onSnippetClicked(it)
        }
    }

    override fun releaseResources() {
    }

    override fun resetState() {
    }

    override fun setData(item: CouponSnippetType1Data?) {
        // A null item returns early and leaves the previous data and styling in place.
        item ?: return
        data = item
        setBackgroundColor(ColorUtils.parseColorOrDefault(item.bgColorHex))
        ViewStyleUtils.applyCornerRadius(this, item)
        // The separator and both dividers share one color, with sushi_indigo_050 as the default
        // passed to parseColorOrDefault.
        binding.separator.setSeparatorColor(ColorUtils.parseColorOrDefault(item.separatorBgColorHex, R.color.sushi_indigo_050))
        binding.dividerTop.backgroundTintList = ColorStateList.valueOf(ColorUtils.parseColorOrDefault(item.separatorBgColorHex, R.color.sushi_indigo_050))
        binding.dividerBottom.backgroundTintList = ColorStateList.valueOf(ColorUtils.parseColorOrDefault(item.separatorBgColorHex, R.color.sushi_indigo_050))
        val imageView = binding.mediaView
        imageView.bindMedia(item.media)

        val imageData = item.media?.mediaData as? ImageData
        // Transparency is turned into alpha as its distance from 1, so 0.3 gives 0.7 and 1.5 gives
        // 0.5. With no ImageData or no transparency, the image stays fully opaque at 1f.
        imageView.alpha = imageData?.transparency?.let { abs(it-1) } ?: 1f

        val imageData2 = item.media?.mediaData as? ImageData
        val border = imageData2?.border

        val bgColor = ResourceUtils.getColor2(R.color.color_transparent)

        // Border radius and width are converted from dp to px, and without a border both fall back
        // to zero.
        val cornerRadius = border?.radius?.let { ViewUtils2.dpToPxInt(it).toFloat() } ?: 0f

        // Only the first border color is used, and when there is none it falls back to
        // transparent.
        val strokeColor = ColorUtils.resolveColorOrFallback(
            context = context,
            colorData = border?.colors?.getOrNull(0),
            defaultColorRes = ResourceUtils.getColor2(R.color.color_transparent)
        )

        val strokeWidth = border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: 0

        ViewBackgroundUtils.setStrokedBackground(
            view = imageView,
            fillColor = bgColor,
            cornerRadius = cornerRadius,
            strokeColor = strokeColor,
            strokeWidth = strokeWidth
        )
        val cornerRadius2 = border?.radius?.let { ViewUtils2.dpToPxInt(it).toFloat() } ?: 0f
        val strokeWidth2 = border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: 0
        ViewUtils2.setOutlineRadiusWithInset(strokeWidth2, cornerRadius2, imageView)

        // The fields cross over here: title fills descriptionText, subtitle fills titleText and
        // bottomText fills codeText, each wrapped with a numeric type passed to ZTextData.create.
        ViewUtils2.setMarkdownTextWithDefaults(binding.descriptionText, ZTextData.create(12, item.title))
        ViewUtils2.setMarkdownTextWithDefaults(binding.titleText, ZTextData.create(43, item.subtitle))
        ViewUtils2.setMarkdownTextWithDefaults(binding.codeText, ZTextData.create(21, item.bottomText))
    }
}
