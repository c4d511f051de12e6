/*
 * Renders a card snippet from V2ImageTextSnippetDataType29, with a title, two subtitles and
 * optional left, right, background and top tag images. The init block inflates the layout once,
 * caches the child views, and sets the press-scale animator and drawable paddings. Each call to
 * setData binds one item: it sets the texts, draws rounded stroked frames behind the two image
 * containers, chooses between the background image and a solid fill, and then hands card styling
 * to applyBackground. Last, it installs a click listener that passes the bound data to
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV2ImageTextSnippetType29 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ActionListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType29> {

    /**
     * Receives the card fill, stroke, layout config and padding in applyBackground.
     */
    private val mainContainer: FrameLayout
    private val bgImage: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val rightImage: ZRoundedImageView
    private val title: ZTextView
    private val subTitle: ZTextView
    private val subTitle2: ZTextView
    /**
     * Frame behind leftImage; setData gives it its own rounded, stroked background.
     */
    private val imageContainer: FrameLayout
    private val rightImageContainer: FrameLayout
    private val topTagImage: ZRoundedImageView
    /**
     * Its top margin grows when a top tag image is present.
     */
    private val rootContainer: LinearLayout


    init {
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_29, this)
        mainContainer = findViewById(R.id.mainContainer)
        bgImage = findViewById(R.id.bgImage)
        leftImage = findViewById(R.id.leftImage)
        rightImage = findViewById(R.id.rightImage)
        title = findViewById(R.id.title)
        subTitle = findViewById(R.id.subTitle)
        subTitle2 = findViewById(R.id.subTitle2)
        imageContainer = findViewById(R.id.imageContainer)
        rightImageContainer = findViewById(R.id.rightImageContainer)
        topTagImage = findViewById(R.id.topTagImage)
        rootContainer = findViewById(R.id.rootContainer)
        // Fills the parent's width and wraps the height by default; a parent may replace these
        // params when adding the view.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The state list animator runs the scale animation on view state changes such as press.
        AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator).also { stateListAnimator = it }
        subTitle2.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        title.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        // Lets children draw into the padding area instead of being clipped at it.
        clipToPadding =false
    }

    /**
     * fallbackBgColorRes is used only when data has no resolvable bgColor. setData passes
     * transparent when a background image is shown and white otherwise.
     */
    private fun applyBackground(data: V2ImageTextSnippetDataType29?, @ColorRes fallbackBgColorRes: Int) {
        val bgColor = ViewUtils2.resolveColor(mainContainer.context, data?.bgColor)
            ?: ContextCompat.getColor(mainContainer.context, fallbackBgColorRes)
        // topRadius wins when set; otherwise the size_12 dimen is converted to a float radius.
        val cornerRadius = data?.topRadius ?: mainContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat()
        val borderColor = ViewUtils2.resolveColor(mainContainer.context, data?.borderColor)
            ?: ContextCompat.getColor(mainContainer.context, R.color.sushi_grey_200)
        val borderWidth = mainContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        ViewUtils2.setBackgroundWithStroke(mainContainer, bgColor, cornerRadius, borderColor, borderWidth,null)
        ViewUtils2.applyLayoutConfig(mainContainer, data?.layoutConfigData)
        ViewUtils2.applyLayoutPadding(mainContainer, data?.layoutConfigData)
        // Resource ids, not pixels, are passed here. With topImageData, rootContainer gets macro
        // spacing and the snippet itself gets size_3; without it, both get femto.
        val topMargin = if (data?.topImageData != null) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto
        ViewUtils2.applyMargins(rootContainer, top = topMargin)
        ViewUtils2.applyMargins(this, top = if (data?.topImageData != null) R.dimen.size_3 else R.dimen.sushi_spacing_femto)
        // Server subtitle padding replaces the default femto and mini spacing set.
        if(data?.subtitleConfigData != null){
            ViewUtils2.applyLayoutPadding(subTitle, data.subtitleConfigData)
        } else{
            ViewUtils2.applyPadding(
                subTitle,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType29?) {
        ViewUtils2.setTextData(title, ZTextData.create(23, data?.title, colorRes = R.color.sushi_grey_900))
        ViewUtils2.setTextData(
            subTitle,
            ZTextData.create(
                11,
                data?.subtitle,
                iconEndString = data?.subtitle?.suffixIcon?.code,
                colorRes = R.color.sushi_grey_500
            )
        )
        // The suffix icon is read from data.subtitle2 itself.
        ViewUtils2.setTextData(
            subTitle2,
            ZTextData.create(
                11,
                data?.subtitle2,
                iconEndString = data?.subtitle2?.suffixIcon?.code,
                colorRes = R.color.sushi_grey_500
            )
        )

        // With no resolvable imageData bgColor, themeColor050 from the current theme fills the
        // left frame.
        val imageBgColor = ViewUtils2.resolveColor(context, data?.imageData?.bgColor)
            ?: ThemeUtils.getThemeColor(R.attr.themeColor050, context)
        val imageRadius = context.resources.getDimensionPixelOffset(R.dimen.size_8).toFloat()
        // Only the first entry of border.colors is used. If there is no border, or the lookup
        // gives no color, grey_300 is used.
        val imageBorderColor = data?.imageData?.border?.let { border ->
            ViewUtils2.resolveColor(context, border.colors?.let { getListItemOrNull(0, it) })
        } ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        val imageBorderWidth = context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)

        ViewUtils2.setBackgroundWithStroke(imageContainer,imageBgColor,imageRadius,imageBorderColor,imageBorderWidth,null)

        // Unlike the left frame, the right frame resolves its colors through
        // resolveColorWithTheme.
        val rightImageBgColor = data?.rightImageData?.bgColor?.let {
            ViewUtils2.resolveColorWithTheme(context, it)
        } ?: ThemeUtils.getThemeColor(R.attr.themeColor050, context)
        val rightImageRadius = context.resources.getDimensionPixelOffset(R.dimen.size_8).toFloat()
        val rightImageBorderColor = data?.rightImageData?.border?.let { border ->
            ViewUtils2.resolveColorWithTheme(context, border.colors?.let { getListItemOrNull(0, it) })
        } ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        val rightImageBorderWidth = context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)

        ViewUtils2.setBackgroundWithStroke(rightImageContainer,rightImageBgColor,rightImageRadius,rightImageBorderColor,rightImageBorderWidth,null)

        // When the override flag is set, an empty background image url hides the background image entirely
        if (data?.shouldOverrideBgImageVisibility == true && data.bgImageData?.url.isNullOrEmpty()) {
            bgImage.visibility = GONE
            applyBackground(data, R.color.sushi_white)
        } else {
            // Reached when the flag is off or a url is present. With the flag on and url "  ",
            // isNullOrEmpty is false, so control lands here; isNotBlank is also false, so the
            // image is hidden on white.
            val bgData = data?.bgImageData
            if (bgData != null && bgData.url.isNotBlank()) {
                bgImage.visibility = VISIBLE
                ViewUtils2.loadImage(bgImage, bgData)
                applyBackground(data, R.color.color_transparent)
            } else {
                bgImage.visibility = GONE
                applyBackground(data, R.color.sushi_white)
            }
        }

        // The left image shows only for a non-blank url. It is loaded through both helpers, and
        // the sized load uses the same dimen for width and height. Missing or blank data hides
        // both the image and its container.
        data?.imageData?.takeIf { it.url.isNotBlank() }?.let {
            imageContainer.visibility = VISIBLE
            leftImage.visibility = VISIBLE
            ViewUtils2.loadImageWithoutPlaceholder(leftImage, it, null)
            ImageUtils.loadSizedImage(
                leftImage,
                it,
                R.dimen.height_image_dessert_snippet_29,
                R.dimen.height_image_dessert_snippet_29
            )
        }?:run {
            leftImage.visibility = GONE
            imageContainer.visibility = GONE
        }

        data?.rightImageData?.takeIf { it.url.isNotBlank() }?.let {
            rightImageContainer.visibility = VISIBLE
            rightImage.visibility = VISIBLE
            val cornerRadiusPixelSize =
                context.resources.getDimension(R.dimen.size_8)
            // The corner radius is set on the view before the loads so the image draws rounded.
            rightImage.cornerRadius = cornerRadiusPixelSize
            ImageUtils.loadImage(
                rightImage,
                it,
                R.dimen.height_image_dessert_snippet_29,
                R.dimen.height_image_dessert_snippet_29
            )
            ViewUtils2.loadImageWithoutPlaceholder(rightImage, it, null)
        }?:run {
            rightImageContainer.visibility = GONE
            rightImage.visibility = GONE
        }


        // This image's visibility is not set here. topImageData goes to the helper even when it is
        // null.
        ViewUtils2.loadImageWithoutPlaceholder(topTagImage, data?.topImageData, null)

        // The listener is replaced on each bind and captures this call's data, so a click reports
        // the most recently bound item.
        setOnClickListener { interaction?.onV2ImageTextSnippetType29Clicked(data) }
    }
}
