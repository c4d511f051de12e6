/*
 * A card view that inflates a fixed layout, caches its child views in init and then, in setData,
 * maps an ImageTextSnippetDataType29 onto them. The data flows in sections: media (image,
 * gradient, icons, tags, image bottom items), top (title, rating), middle (dish title, subtitles,
 * info header and info rows), bottom (texts and button), and finally an inactive or active styling
 * pass. setData stores the data in snippetData before binding. The card's and the button's click
 * listeners read snippetData at click time and forward to the optional OnType29ClickListener, so
 * clicks do nothing until some non-null data has been bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageUtils

class ZImageTextSnippetType29 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    clickListener: OnType29ClickListener? = null
) : CardView(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType29>, RvItemMarker {

    val addToCartButton: ZButton
    val dataContainer: LinearLayout
    val firstBottomContainer: ImageBottomContainerView
    val secondBottomContainer: ImageBottomContainerView
    val dishNutrientsContainer: LinearLayout
    val dishSubtitleView: ZTextView
    val bottomSubtitleView: ZTextView
    val dishTitleView: ZTextView
    val imageContainerView: ZRoundedImageView
    val imageIconView: ZRoundedImageView
    val imageBottomLeftContainer: LinearLayout
    val infoListContainer: LinearLayout
    val infoHeaderView: ZTextView
    val infoHeaderContainer: LinearLayout
    val ratingBar: RatingSnippetItem
    val subtitle2View: ZTextView
    val subtitle3View: ZTextView
    val subtitle4View: ZTextView
    val bottomSubtitle3View: ZTextView
    val timerTag: ZImageTagView
    /**
     * Passed as the amount of the grayscale ImageFilter that setData applies to the main image for
     * inactive items.
     */
    val grayscaleAmount = "0f"
    val titleView: ZTextView
    val topEndImageIconView: ZRoundedImageView
    val topTrailingTag: ZTag
    val gradientView: View
    /**
     * Holds the last non-null data given to setData; both click listeners read it when clicked, so
     * they always report the most recent bind.
     */
    var snippetData: ImageTextSnippetDataType29? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Set in init and restored by setData only for active items that have both an item action and
     * a button action; the other paths set elevation to 0.
     */
    val defaultElevation = 4f

    init {
        // Inflates into this card itself, so each findViewById below searches the inflated
        // children; every id used here must exist in that layout.
        View.inflate(context, R.layout.layout_image_text_snippet_type_29, this)
        addToCartButton = findViewById(R.id.addToCart)
        val bottomContainerLayout: LinearLayout? = findViewById(R.id.bottomContainer)
        dataContainer = findViewById(R.id.dataContainer)
        firstBottomContainer = findViewById(R.id.bottomContainer1)
        secondBottomContainer = findViewById(R.id.bottomContainer2)
        dishNutrientsContainer = findViewById(R.id.dishNutrients)
        dishSubtitleView = findViewById(R.id.dishSubtitle)
        bottomSubtitleView = findViewById(R.id.bottom_subtitle)
        dishTitleView = findViewById(R.id.dishTitle)
        imageContainerView = findViewById(R.id.imageContainer)
        imageIconView = findViewById(R.id.imageIcon)
        imageBottomLeftContainer = findViewById(R.id.image_bottom_left_item_container)
        infoListContainer = findViewById(R.id.infoList)
        infoHeaderView = findViewById(R.id.info_header)
        infoHeaderContainer = findViewById(R.id.info_header_container)
        ratingBar = findViewById(R.id.ratingBar)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        bottomSubtitle3View = findViewById(R.id.bottom_subtitle3)
        timerTag = findViewById(R.id.timerTag)
        titleView = findViewById(R.id.title)
        topEndImageIconView = findViewById(R.id.topEndImageIcon)
        val bottomStartContainer: LinearLayout? = findViewById(R.id.bottom_start_container)
        topTrailingTag = findViewById(R.id.top_trailing_tag)
        gradientView = findViewById(R.id.gradient_view)

        // The card fill comes from a colour token and its corner radius from a dimension resource;
        // the all-true CornerRadiusData applies that radius to the card.
        setCardBackgroundColor(
            ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        radius = ViewUtils2.getDimensionFloat(R.dimen.size_20, context).toFloat()
        elevation = defaultElevation
        // With clipping off, children may draw outside this card's bounds and padding.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        ViewUtils2.setCornerRadius(
            CornerRadiusData(true, true, true, true, true),
            radius, this)
        ViewUtils2.setCornerRadius(0, radius, imageContainerView)

        // A whole-card click reports the bound data; before any successful setData, snippetData is
        // null and the click is dropped.
        setOnClickListener(ZImageTextSnippetType29@ object : OnClickListener {
            override fun onClick(view: View?) {
                snippetData?.let {
                    clickListener?.onType29ItemClicked(it)
                }
            }
        })

        // A button click reports only the end button's click action; if the bottom container, the
        // button data or its action is null, nothing is sent.
        addToCartButton.setOnClickListener(ZImageTextSnippetType29@ object :
            OnClickListener {
            override fun onClick(view: View?) {
                snippetData?.bottomContainer?.endButtonData?.clickAction?.let {
                    clickListener?.onType29ButtonClicked(it)
                }
            }
        })
        // The main image keeps this fixed aspect ratio whatever data is bound.
        imageContainerView.aspectRatio = 1.52f

        val color = context.resources.getColor(R.color.color_transparent)
        // This local radius shadows the card's radius property, so the nutrients box gets the
        // smaller macro-spacing corner without changing the card. A transparent fill with a grey
        // 200 stroke makes it an outlined box.
        val radius = ViewUtils2.getDimensionFloat(R.dimen.sushi_spacing_macro, context).toFloat()
        val strokeWidth = ViewUtils2.getDimensionFloat(R.dimen.sushi_spacing_pico, context)
        ViewUtils2.setStrokedBackground(
            dishNutrientsContainer, color,
            radius, context.resources.getColor(R.color.sushi_grey_200), strokeWidth)
    }

    /**
     * Null input returns at once and leaves every view and snippetData as they were from the
     * previous bind.
     */
    override fun setData(data: ImageTextSnippetDataType29?) {
        if (data == null) {
            return
        }
        // Stored before any binding, so the click listeners see this data even if a later step
        // fails.
        this.snippetData = data

        // The gradient shows unless shouldHideGradient is exactly true; a null media container or
        // a null flag keeps it visible.
        gradientView.isVisible = data.mediaContainer?.shouldHideGradient != true

        val imageData = ZImageData.fromImageData(data.mediaContainer?.imageData)
        ViewUtils2.setZImageData(imageContainerView, imageData, null)

        // Each icon is loaded with the same dimension for width and height, so it is square, and
        // is then bound through ViewUtils2 with no aspect ratio.
        ImageUtils.loadSizedImage(imageIconView, data.mediaContainer?.bottomLeftImage, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)

        ViewUtils2.bindImage(imageIconView, data.mediaContainer?.bottomLeftImage, aspectRatio = null)

        ImageUtils.loadSizedImage(topEndImageIconView, data.mediaContainer?.topTrailingImage, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra)

        ViewUtils2.bindImage(topEndImageIconView, data.mediaContainer?.topTrailingImage, aspectRatio = null)

        // Missing colours are written into the data object itself: background grey 100, text grey
        // 900, and a border that falls back to the background colour. Because the bound object is
        // changed, a later bind of the same object finds these values already set.
        val bottomTrailingTag = data.mediaContainer?.bottomTrailingTag
        bottomTrailingTag?.tagColorData = bottomTrailingTag?.tagColorData ?: run {
            ColorData("grey", "100")
        }
        bottomTrailingTag?.tagText?.color = bottomTrailingTag?.tagText?.color ?: run {
            ColorData("grey", "900")
        }
        bottomTrailingTag?.borderColor =
            bottomTrailingTag?.borderColor ?: bottomTrailingTag?.tagColorData

        // Same defaulting as the trailing tag, applied to the plain bottom tag.
        val bottomTag = data.mediaContainer?.bottomTag
        bottomTag?.tagColorData = bottomTag?.tagColorData ?: run {
            ColorData("grey", "100")
        }
        bottomTag?.tagText?.color = bottomTag?.tagText?.color ?: run {
            ColorData("grey", "900")
        }
        bottomTag?.borderColor =
            bottomTag?.borderColor ?: bottomTag?.tagColorData
        // Only one tag uses the timerTag slot. The bottom trailing tag wins over the bottom tag,
        // and with neither the slot is hidden. For example, data with both tags shows only the
        // trailing one.
        if (bottomTrailingTag != null) {
            val backgroundColor = R.color.sushi_grey_900
            timerTag.applyTagWithDefaults(bottomTrailingTag)
            // The trailing tag's icon is sized by R.dimen.dimen_12 and its text uses type 32; the
            // plain bottom tag below uses R.dimen.dimen_11 and type 21.
            ViewUtils2.setImageSize(timerTag.image, bottomTrailingTag.image, 1f, R.dimen.dimen_12)
            timerTag.text.setTextViewType(32)
            // Set after applyTagWithDefaults, so this grey 900 is the text colour left on the tag.
            timerTag.text.setTextColor(
                ContextCompat.getColor(
                    timerTag.context,
                    backgroundColor
                )
            )
            timerTag.isVisible = true
        } else if (bottomTag != null) {
            val backgroundColor = R.color.sushi_grey_900
            timerTag.applyTagWithDefaults(bottomTag)
            ViewUtils2.setImageSize(timerTag.image, bottomTag.image, 1f, R.dimen.dimen_11)
            timerTag.text.setTextViewType(21)
            timerTag.text.setTextColor(
                ContextCompat.getColor(
                    timerTag.context,
                    backgroundColor
                )
            )
            timerTag.isVisible = true
        } else {
            timerTag.isVisible = false
        }
        // The tag background is only styled when there is no bottom trailing tag
        if (bottomTrailingTag == null) {
            val leftRadius = resources.getDimension(R.dimen.dimen_0)
            val rightRadius = resources.getDimension(R.dimen.dimen_4)

            // The array holds an x/y pair for each corner. In the usual top-left, top-right,
            // bottom-right, bottom-left order, the dimen_4 radius falls on the two left-hand
            // corners and dimen_0 on the two right-hand corners.
            val radiusArray = floatArrayOf(
                rightRadius, rightRadius,
                leftRadius, leftRadius,
                leftRadius, leftRadius,
                rightRadius, rightRadius)

            if (bottomTag != null) {
                // Each colour falls back to grey 500 when the tag has none.
                val bgColor = if (bottomTag.tagColorData != null) {
                    ViewUtils2.getColorInt(context, bottomTag.tagColorData)
                } else ContextCompat.getColor(context, R.color.sushi_grey_500)
                val borderColor = if (bottomTag.borderColor != null) {
                    ViewUtils2.getColorInt(context, bottomTag.borderColor)
                } else ContextCompat.getColor(context, R.color.sushi_grey_500)

                // Padding on all four sides is set to the dimen_0 value, so the background hugs
                // the tag content.
                val padding = resources.getDimensionPixelOffset(R.dimen.dimen_0)

                ViewUtils2.setViewPadding(
                    timerTag,
                    padding, padding, padding, padding
                )
                if (bgColor != null && borderColor != null) {
                    // Draws the fill and a border of R.dimen.dimen_point_five width, using the
                    // corner radii built above.
                    ViewUtils2.setRoundedBackground(
                        timerTag,
                        bgColor,
                        radiusArray,
                        borderColor,
                        resources.getDimensionPixelSize(R.dimen.dimen_point_five),
                        null,
                        null)
                } else {
                    timerTag.background = null
                }
            } else {
                timerTag.isVisible = false
            }
        }

        // Image bottom items use one of two layouts. At most two items with a null or VERTICAL
        // orientation go into the two fixed containers, one item each. Anything else hides both
        // fixed containers and lets bindContainer fill the left container. For example, 1 vertical
        // item shows only the first container, while 3 items, or 2 horizontal items, use the left
        // container.
        if (!data.mediaContainer?.imageTagBottomContainer?.items.isNullOrEmpty()) {
            if(data.mediaContainer?.imageTagBottomContainer?.items?.size ?: 0 <= 2 && (data.mediaContainer?.imageTagBottomContainer?.orientation == null || data.mediaContainer?.imageTagBottomContainer?.orientation?.name =="VERTICAL")){
                imageBottomLeftContainer.visibility = View.GONE
                firstBottomContainer.visibility = View.VISIBLE
                firstBottomContainer.setData(getListItemOrNull(0, data.mediaContainer?.imageTagBottomContainer?.items))
                // A second item is present only when the list has at least two entries; otherwise
                // the second container is hidden.
                var secondItem =getListItemOrNull(1, data.mediaContainer?.imageTagBottomContainer?.items)
                if(secondItem!=null){
                    secondBottomContainer.visibility = View.VISIBLE
                    secondBottomContainer.setData(getListItemOrNull(1, data.mediaContainer?.imageTagBottomContainer?.items))
                }else{
                    secondBottomContainer.visibility = View.GONE
                }
            }
            else{
                secondBottomContainer.visibility = View.GONE
                firstBottomContainer.visibility = View.GONE
                // Half of the screen width left after two base-spacing margins, in integer pixels.
                // For example, a 1080 px screen with 48 px spacing gives (1080 - 96) / 2 = 492.
                val w = (ViewUtils2.getScreenWidth(context) - context.resources.getDimensionPixelSize(
                            R.dimen.sushi_spacing_base
                        ) * 2) / 2
                // The params are assigned back to the view so that the new width is applied.
                val layoutParams = imageBottomLeftContainer.layoutParams
                layoutParams.width = w
                imageBottomLeftContainer.layoutParams = layoutParams
                ImageBottomContainerView.bindContainer(
                    imageBottomLeftContainer,
                    data.mediaContainer?.imageTagBottomContainer,
                    maxWidth = w
                )
            }
        } else {
            // With no items, all three bottom containers are hidden.
            firstBottomContainer.visibility = View.GONE
            secondBottomContainer.visibility = View.GONE
            imageBottomLeftContainer.visibility = View.GONE
        }

        val titleTextColor = R.color.sushi_grey_600

        // The top title is bound plainly unless searchedQuery is set. In that case highlightText
        // marks the query in black inside the title text, and the view is filled with that
        // spannable. A null or empty highlight result falls back to plain binding, and a null
        // titleData hides the view.
        ZTextData.create(
            titleTextViewType = 31,
            text = data.topContainer?.titleData,
            textColor = titleTextColor).apply {
            data.topContainer?.titleData?.run {
                val searchedText = data.searchedQuery
                if (searchedText != null) {
                    val titleText = this@apply.text.toString()
                    val resultSearchedTitle = ImageUtils.highlightText(
                        resources.getColor(
                            R.color.sushi_black
                        ), titleText, searchedText)
                    if (resultSearchedTitle != null && resultSearchedTitle.isNotEmpty()) {
                        // Type 21 is only a base; the ZTextData's own type replaces it when one is
                        // present.
                        titleView.setTextViewType(21)
                        this@apply.textViewType?.run { titleView.setTextViewType(this) }
                        titleView.setText(
                            resultSearchedTitle,
                            TextView.BufferType.SPANNABLE)
                        titleView.setTextColor(this@apply.getTextColor(context))
                    } else ViewUtils2.bindTextView(titleView, this@apply)
                } else ViewUtils2.bindTextView(titleView, this@apply)
            } ?: run {
                titleView.isVisible = false
            }
        }

        // The rating bar shows only for a non-empty list; null or empty hides it.
        data.topContainer?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let { ratingItemData ->
            ratingBar.isVisible = true
            ratingBar.updateRatingData(
                tagsize = null,
                ratingSnippetItemDataList = ratingItemData)
        } ?: run {
            ratingBar.isVisible = false
        }

        // The dish title is bound the same way as the top title. Here the highlight colour is the
        // data's text colour, with black as the fallback. The highlighted text is limited to the
        // data's maxLines, or 1 when none is given, and is cut with an ending ellipsis.
        ZTextData.create(
            titleTextViewType = 44,
            text = data.middleContainer?.titleData,
            textColorAttr = R.attr.color_text_default).apply {
            data.middleContainer?.titleData?.run {
                val searchedText = data.searchedQuery
                if (searchedText != null) {
                    val titleText = this@apply.text.toString()
                    val resultSearchedTitle = ImageUtils.highlightText(
                        this@apply.getTextColor(
                            context, resources.getColor(
                                R.color.sushi_black
                            )
                        ), titleText, searchedText)
                    if (resultSearchedTitle != null && resultSearchedTitle.isNotEmpty()) {
                        dishTitleView.setTextViewType(44)
                        this@apply.textViewType?.run { dishTitleView.setTextViewType(this) }
                        dishTitleView.setText(
                            resultSearchedTitle,
                            TextView.BufferType.SPANNABLE)
                        dishTitleView.maxLines = maxLines ?: 1
                        dishTitleView.ellipsize = TextUtils.TruncateAt.END
                    }
                    else ViewUtils2.bindTextView(dishTitleView, this@apply)
                } else ViewUtils2.bindTextView(dishTitleView, this@apply)
            } ?: run {
                dishTitleView.isVisible = false
            }
        }

        // setLines gives the view exactly this many lines of height even when the text is shorter,
        // with 1 as the default. The value is also passed as maxLines so that the text cannot
        // exceed it.
        val subtitleLines = data.middleContainer?.subtitleData?.maxLines ?: 1
        dishSubtitleView.setLines(subtitleLines)
        data.middleContainer?.subtitleData?.let {
            ZTextData.create(
                titleTextViewType = 21,
                text = it,
                textColor = R.color.sushi_grey_500,
                maxLines = subtitleLines).also { textData ->
                ViewUtils2.bindTextView(dishSubtitleView, textData)
            }
        } ?: run {
            // When there is no subtitle, INVISIBLE keeps the view's space if subtitleExists is
            // true; otherwise GONE collapses it. The info header, info rows and bottom subtitle 3
            // use the same rule with their own flags.
            dishSubtitleView.visibility =
                if (data.middleContainer?.subtitleExists == true) View.INVISIBLE else View.GONE
        }

        val subtitle2Lines = data.middleContainer?.subtitle2Data?.maxLines ?: 1
        bottomSubtitleView.setLines(subtitle2Lines)
        data.middleContainer?.subtitle2Data?.let {
            ZTextData.create(
                titleTextViewType = 21,
                text = it,
                textColor = R.color.sushi_grey_500,
                maxLines = subtitle2Lines).also { textData ->
                ViewUtils2.bindTextView(bottomSubtitleView, textData)
                // Spacing between the text and any compound drawable that bindTextView sets.
                bottomSubtitleView.compoundDrawablePadding = ViewUtils2.getDimensionFloat(R.dimen.sushi_spacing_micro, context).toInt() }
        } ?: run {
            bottomSubtitleView.isVisible = false
        }

        infoHeaderContainer.apply {
            data.middleContainer?.infoContainer?.let { container ->
                ZTextData.create(
                    titleTextViewType = 31,
                    text = container.tagText,
                    textColor = R.color.sushi_grey_900).also { textData ->
                    ViewUtils2.bindText(infoHeaderView, textData)
                }
                // If the tag colour resolves to null, the header background is transparent.
                val bgColor = ViewUtils2.getColorInt(context, container.tagColorData)
                    ?: context.resources.getColor(R.color.color_transparent)

                ViewUtils2.setSolidBackground(
                    bgColor,
                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro), this)
                isVisible = true
            } ?: run {
                visibility =
                    if (data.middleContainer?.infoContainerExists == true) View.INVISIBLE else View.GONE
            }
        }

        // Existing child rows are paired with list items by index. Rows without an item are
        // hidden, and items beyond the child count are not shown. For example, 3 rows and 2 items
        // hide the third row and set weightSum to 2. An empty list still shows the container, with
        // all rows hidden.
        infoListContainer.apply {
            data.middleContainer?.infoItems?.let { list ->
                val childCount = childCount
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    val item = getListItemOrNull(i, list)
                    if (item != null) {
                        val titleData = ZTextData.create(
                            titleTextViewType = 32,
                            text = item.titleData,
                            textColor = R.color.sushi_grey_900)
                        val subTitle1Data = ZTextData.create(
                            titleTextViewType = 21,
                            text = item.subtitle1Data,
                            textColor = R.color.sushi_grey_500)
                        ViewUtils2.bindTextView(child?.findViewById<ZTextView>(R.id.title), titleData)
                        ViewUtils2.bindTextView(
                            child?.findViewById<ZTextView>(R.id.subtitle),
                            subTitle1Data)
                        child?.isVisible = true
                    } else child?.isVisible = false
                }
                weightSum = list.size.toFloat()
                isVisible = true
            } ?: run {
                visibility =
                    if (data.middleContainer?.infoItemsExists == true) View.INVISIBLE else View.GONE
            }
        }
        // isVisible is true only for VISIBLE, so if both parts are INVISIBLE or GONE, the setter
        // makes the outlined box GONE.
        dishNutrientsContainer.isVisible =
            infoHeaderContainer.isVisible || infoListContainer.isVisible

        // The three bottom texts have no exists flags; bindTextView alone decides what each view
        // shows for null text.
        ZTextData.create(
            titleTextViewType = 34,
            text = data.bottomContainer?.titleData,
            textColorAttr = R.attr.color_text_default).also {
            ViewUtils2.bindTextView(subtitle2View, it)
        }

        ZTextData.create(
            titleTextViewType = 13,
            text = data.bottomContainer?.subtitle1Data,
            textColor = R.color.sushi_grey_500).also {
            ViewUtils2.bindTextView(subtitle3View, it)
        }

        ZTextData.create(
            titleTextViewType = 21,
            text = data.bottomContainer?.subtitle2Data,
            textColor = R.color.sushi_blue_500).also {
            ViewUtils2.bindTextView(subtitle4View, it)
        }

        data.bottomContainer?.subtitle3Data?.let {
            ZTextData.create(
                titleTextViewType = 20,
                text = it,
                textColor = R.color.sushi_grey_500).also { textData ->
                ViewUtils2.bindTextView(bottomSubtitle3View, textData)
            }
        } ?: run {
            bottomSubtitle3View.visibility =
                if (data.bottomContainer?.subtitle3Exists == true) View.INVISIBLE else View.GONE
        }

        val bottomBtnData = data.bottomContainer?.endButtonData
        // Button content comes from the end button data; its visibility is set later in the
        // inactive and active branches.
        ZButton.applyButtonDataDefault(addToCartButton, bottomBtnData)

        // setZTagDataWithVisibility both binds the top trailing tag and sets whether it is shown.
        ZTagData.create(
            tagData = data.mediaContainer?.topTrailingTag
           )
            .apply {
                topTrailingTag.setZTagDataWithVisibility(this)
            }

        // Inactive items lose elevation, get a smaller button text, and have their image filtered
        // to grayscale using grayscaleAmount. The data container gets a transparent fill with a
        // grey 200 outline at the large capsule corner radius.
        if (data.inActive == true) {
            elevation = 0f
            addToCartButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_050))
            ViewUtils2.setImageFilter(imageContainerView, ImageFilter("grayscale", grayscaleAmount))

            @Suppress("DEPRECATION") val color = resources.getColor(R.color.color_transparent)
            val radius = ViewUtils2.getDimensionFloat(
                R.dimen.sushi_large_capsule_tag_corner_radius,
                context
            ).toFloat()

            @Suppress("DEPRECATION") val stroke = resources.getColor(R.color.sushi_grey_200)
            val strokeWidth = ViewUtils2.getDimensionFloat(
                R.dimen.sushi_spacing_pico,
                context
            )
            ViewUtils2.setStrokedBackground(
                dataContainer, color, radius, stroke, strokeWidth)
        } else {
            // Active items with either action missing stay flat at elevation 0; only when both the
            // item's clickAction and the button's action exist does the default elevation return.
            // Both branches clear the image filter and the container background, so a view reused
            // after an inactive bind loses the grayscale and the outline.
            if (data.clickAction == null || data.bottomContainer?.endButtonData?.clickAction == null) {
                elevation = 0f
                ViewUtils2.setImageFilter(imageContainerView, null)
                dataContainer.background = null
                addToCartButton.updateVisibility(
                    data.bottomContainer?.endButtonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)

            } else {
                elevation = defaultElevation
                ViewUtils2.setImageFilter(imageContainerView, null)
                dataContainer.background = null
                addToCartButton.updateVisibility(
                    data.bottomContainer?.endButtonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            }
        }
    }

    /**
     * The card host implements this interface: an item click passes the whole bound data, and a
     * button click passes only the end button's action.
     */
    interface OnType29ClickListener {

        fun onType29ItemClicked(
            snippet: ImageTextSnippetDataType29?)

        fun onType29ButtonClicked(actionData: ActionItemData?)
    }
}
