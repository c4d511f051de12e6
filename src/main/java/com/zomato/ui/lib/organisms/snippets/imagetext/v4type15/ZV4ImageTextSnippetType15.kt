/*
 * A snippet view inflates a layout with an image box, a title, three subtitles, two tags and a
 * bottom button, and fills them from a V4ImageTextSnippetDataType15. setData stores the data in
 * currentData, then styles the left image container, binds the middle texts and button, and lays
 * out both tags, in that order. Click listeners are attached once in init and read currentData
 * only when a click happens, so they forward the click actions of whatever data was bound last. A
 * null data clears currentData and returns before any view is rebound, so the views keep their
 * previous content.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * The listener is optional; when it is null, every click handler set up in init does nothing.
 */
class ZV4ImageTextSnippetType15 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V4ImageTextSnippetType15Listener? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<V4ImageTextSnippetDataType15> {

    private val baseSpacing: Int = ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context)
    /**
     * A float pixel size from getDimension, used as the tag margin fallback when the image has
     * neither width nor height.
     */
    private val aloneSpacing = context.resources.getDimension(R.dimen.sushi_spacing_alone)

    private val imageView: ZRoundedImageView
    private val titleView: StaticTextView
    private val subtitle1View: StaticTextView
    private val subtitle2View: StaticTextView
    private val subtitle3View: StaticTextView
    private val rightTagView: ZImageTagView
    private val bottomTagView: ZImageTagView
    private val imageContainer: FrameLayout
    private val bottomButton: ZButton
    private val middleContainer: ConstraintLayout
    /**
     * Written by setData before any view is bound, and read by the click lambdas at click time
     * rather than captured in init.
     */
    var currentData: V4ImageTextSnippetDataType15? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_v4_image_text_snippet_type_15,
            this
        )
        // Full width and wrapped height, set right after inflating the layout into this view.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        rightTagView = findViewById(R.id.right_tag)
        bottomTagView = findViewById(R.id.bottom_tag)
        imageContainer = findViewById(R.id.layout_image)
        bottomButton = findViewById(R.id.bottom_button)
        middleContainer = findViewById(R.id.middle_container)
        // A click on the snippet itself sends the top-level click action, which is null until data
        // is bound.
        setOnClickListener { interaction?.onV4ImageTextSnippetType15Click(currentData?.clickAction) }
        if (bottomTagView != null) {
            ViewUtils.setClickListenerWithData(
                bottomTagView,
                { currentData?.middleContainer?.bottomTag },
                View.OnClickListener {
                    interaction?.onV4ImageTextSnippetType15BottomTagClick(currentData?.middleContainer?.bottomTag?.clickAction)
                }
            )
        }
        // Each data lambda reads currentData when it is called, so it reflects the latest setData
        // call, not the empty state during init.
        ViewUtils.setClickListenerWithData(
            rightTagView,
            { currentData?.rightContainer?.rightTag },
            View.OnClickListener {
                interaction?.onV4ImageTextSnippetType15RightTagClick(currentData?.rightContainer?.rightTag?.clickAction)
            }
        )
        ViewUtils.setClickListenerWithData(
            bottomButton,
            { currentData?.middleContainer?.bottomButton },
            View.OnClickListener {
                interaction?.onV4ImageTextSnippetType15BottomButtonClick(currentData?.middleContainer?.bottomButton?.clickAction)
            }
        )

        // Adds a size_4 gap between subtitle1's text and any compound drawable it shows.
        subtitle1View.compoundDrawablePadding =
            ViewUtils.getDimenPx(R.dimen.size_4, context)
    }

    private fun setLeftContainer(leftContainer: V4ImageTextSnippetDataType15.Type15LeftContainer?) {
        // Only the container's visibility depends on the image; the sizing, style and corner calls
        // below still run when the image is null.
        if (leftContainer?.image == null) {
            ViewVisibilityUtils.setGone(imageContainer)
        } else {
            ViewVisibilityUtils.setVisible(imageContainer)
        }
        // The image is sized with a 1f ratio argument and size_52 as the dimension resource.
        ImageUtils.setImageDimensions(imageView, leftContainer?.image, 1f, R.dimen.size_52)
        ViewUtils.setImageStyle(imageView, leftContainer?.image)

        // The image corner radius is given in dp and converted to pixels, or 0f when absent, then
        // applied equally to all four corners below.
        val imageRadius = leftContainer?.image?.cornerRadius?.let { ViewUtils.dpToPxFloat(it) } ?: 0f
        val topMarginForTagView = resources.getDimension(R.dimen.sushi_spacing_macro)
        // Half the image width in pixels, else half its height, else aloneSpacing; for example a
        // 52dp wide image at density 2 gives 104 / 2f = 52f.
        val marginEndTagView = leftContainer?.image?.width?.let { ViewUtils.dpToPx(it) / 2f }
            ?: leftContainer?.image?.height?.let { ViewUtils.dpToPx(it) / 2f } ?: aloneSpacing
        val marginVerticalImage = resources.getDimension(R.dimen.sushi_spacing_femto)

        ImageUtils.setImageCornerRadius(
            leftContainer?.image,
            imageView,
            topLeft = imageRadius,
            topRight = imageRadius,
            bottomRight = imageRadius,
            bottomLeft = imageRadius
        )


        // Colors and sizes fall back to design tokens: the primary surface color for the
        // background and the moderate border color for the border.
        val bgColor = ViewUtils.getColorFromData(context, leftContainer?.bgColor)
            ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

        // The container radius defaults to the base spacing in pixels when the data gives none.
        val cornerRadius =
            leftContainer?.cornerRadius?.let { ViewUtils.dpToPxFloat(it) }
                ?: ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context).toFloat()

        val borderColor =
            ViewUtils.getColorFromData(context, leftContainer?.border?.colorData)
                ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)

        // A border width from data is converted from dp to rounded pixels; otherwise dimen_2 is
        // used as a pixel offset.
        val borderSize = leftContainer?.border?.width?.let { ViewUtils.dpToPxRounded(it) } ?: context
            .resources.getDimensionPixelOffset(R.dimen.dimen_2)

        // The rounded background and border go on the frame around the image, not on the image
        // view itself.
        ViewUtils.setRoundedBackground(
            imageContainer,
            bgColor,
            cornerRadius,
            borderColor,
            borderSize
        )
    }

    private fun setMiddleContainer(middleContainer: V4ImageTextSnippetDataType15.Type15MiddleContainer?) {
        // The title and subtitle1 may wrap onto many lines, while subtitle2 and subtitle3 are held
        // to one line with an end ellipsis.
        bindText(
            middleContainer?.titleData,
            titleView,
            false
        )
        bindText(
            middleContainer?.subtitle1Data,
            subtitle1View,
            false
        )
        bindText(
            middleContainer?.subtitle2Data,
            subtitle2View,
            true
        )
        bindText(
            middleContainer?.subtitle3Data,
            subtitle3View,
            true
        )

        // The container view is shown only if at least one subtitle is present; a title alone does
        // not count. The parameter shadows the field, so this.middleContainer is the view.
        if (middleContainer?.subtitle1Data == null &&
            middleContainer?.subtitle2Data == null &&
            middleContainer?.subtitle3Data == null
        ) {
            ViewVisibilityUtils.setGone(this.middleContainer)
        } else {
            ViewVisibilityUtils.setVisible(this.middleContainer)
        }
        // The button gets its default styling from the bottom button data, which may be null.
        ZButton.applyButtonDataDefault(bottomButton, middleContainer?.bottomButton)
    }

    private fun setTagData(data: V4ImageTextSnippetDataType15?) {
        // The right tag gets base spacing as its margin on all four sides.
        ZImageTagView.applyLayoutConfig(
            rightTagView,
            data?.rightContainer?.rightTag,
            LayoutConfigData(
                marginEnd = baseSpacing,
                marginStart = baseSpacing,
                marginTop = baseSpacing,
                marginBottom = baseSpacing
            )
        )

        // The bottom tag uses macro spacing at its end and bottom and nano spacing at its start
        // and top, then takes its background color or gradient from the same tag data.
        ZImageTagView.applyLayoutConfig(
            bottomTagView,
            data?.middleContainer?.bottomTag,
            LayoutConfigData(
                marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                marginBottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                marginStart = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                marginTop = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
        )
        bottomTagView.setBackgroundColorOrGradient(data?.middleContainer?.bottomTag)
    }

    companion object {
        /**
         * Every text shares one type value and the primary text color attribute as its default.
         * Single-line texts get 1 line with an end ellipsis; the others get Int.MIN_VALUE as the
         * lines value and no ellipsis.
         */
        private fun bindText(textData: TextData?, textView: StaticTextView, singleLine: Boolean) {
            StaticViewBinder.bindTextData(
                textView,
                ZTextData.create(
                    type = 33,
                    textData = textData,
                    defaultColor = R.attr.color_text_primary,
                    lines = if (singleLine) 1 else Int.MIN_VALUE,
                    ellipsize = if (singleLine) TextUtils.TruncateAt.END else null
                )
            )
        }
    }

    override fun setData(data: V4ImageTextSnippetDataType15?) {
        this.currentData = data
        // A null data returns here after clearing currentData, so the views are not reset.
        data ?: return

        // Each section reads from currentData, which was just set to the non-null data.
        setLeftContainer(this.currentData?.leftContainer)
        setMiddleContainer(this.currentData?.middleContainer)
        setTagData(this.currentData)
    }

}
