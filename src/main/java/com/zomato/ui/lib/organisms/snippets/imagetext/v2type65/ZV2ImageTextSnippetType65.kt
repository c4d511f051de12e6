/*
 * Shows a card that binds one ZV2ImageTextSnippetType65Data onto an inflated layout: a media image
 * with up to four overlay tags and a bottom tag strip, a top row with title, rating and button, a
 * list of info rows, and a bottom row with texts and a button. Views are looked up once in init,
 * and setData then shows, hides or fills each section from the data, so a missing section hides
 * its views instead of leaving old content. Click listeners read currentData when the click
 * happens, so they always report the most recently bound data to the Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Card view bound through DataBindable; interaction may be null, in which case every click is
 * ignored.
 */
class ZV2ImageTextSnippetType65 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ZV2ImageTextSnippetType65Data> {

    /**
     * Fallback corner radius in pixels for the bottom-left tag when its data gives no
     * cornerRadius.
     */
    private val defaultCornerRadius: Int
    /**
     * Border width in pixels used for the bottom-left tag outline.
     */
    private val borderWidth: Int
    /**
     * Fallback background for the bottom-left tag when its tagColorData resolves to no colour.
     */
    private val whiteColor: Int

    private val firstBottomContainer: ImageBottomContainerView
    private val secondBottomContainer: ImageBottomContainerView
    val bottomButton: ZButton
    private val bottomSubtitle1: ZTextView
    private val bottomSubtitle2: ZTextView
    private val bottomTitle: ZTextView
    private val bottomRightTag: ZImageTagView
    private val imageBottomLeftItemContainer: LinearLayout
    private val infoItemsContainer: LinearLayout
    val mediaImage: ZRoundedImageView
    private val ratingItem: RatingSnippetItem
    private val topTitle: ZTextView
    private val topButton: ZButton
    private val topEndTag: ZImageTagView
    private val topLeadingTag: ZImageTagView
    private val bottomTagContainer: LinearLayout
    private val bottomTagText: ZTextView
    private val bottomTagPrefixImage: ZRoundedImageView
    private val firstSeparator: View
    private val secondSeparator: View

    /**
     * Last bound data; the card and button click listeners read it at click time rather than
     * capturing it.
     */
    var currentData: ZV2ImageTextSnippetType65Data? = null

    init {
        orientation = VERTICAL
        // Gives the card a press-state animation loaded from the scale animator resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        defaultCornerRadius = ViewUtils2.getDimensionPixelSize(R.dimen.dimen_12, context)
        borderWidth = ViewUtils2.getDimensionPixelSize(R.dimen.dimen_point_five, context)
        ContextCompat.getColor(context, R.color.sushi_grey_100)
        whiteColor = ContextCompat.getColor(context, R.color.sushi_white)

        // Inflates with this view as the root, so the layout's children attach to this
        // LinearLayout; every findViewById below depends on this running first.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_65, this)

        firstBottomContainer = findViewById(R.id.bottomContainer1)
        secondBottomContainer = findViewById(R.id.bottomContainer2)
        bottomButton = findViewById(R.id.bottom_container_button)
        bottomSubtitle1 = findViewById(R.id.bottom_container_subtitle1)
        bottomSubtitle2 = findViewById(R.id.bottom_container_subtitle2)
        bottomTitle = findViewById(R.id.bottom_container_title1)
        bottomRightTag = findViewById(R.id.bottom_right_tag)
        imageBottomLeftItemContainer = findViewById(R.id.image_bottom_left_item_container)
        findViewById<ConstraintLayout>(R.id.image_container)
        infoItemsContainer = findViewById(R.id.info_items_container)
        mediaImage = findViewById(R.id.media_container_image)
        findViewById<LinearLayout>(R.id.text_container)
        ratingItem = findViewById(R.id.top_container_rating)
        topTitle = findViewById(R.id.top_container_title)
        topButton = findViewById(R.id.top_container_button)
        topEndTag = findViewById(R.id.top_end_tag)
        topLeadingTag = findViewById(R.id.top_leading_tag)
        bottomTagContainer = findViewById(R.id.bottom_container_tag)
        bottomTagText = findViewById(R.id.bottom_container_tag_text)
        bottomTagPrefixImage = findViewById(R.id.bottom_container_tag_prefix_image)

        firstSeparator = findViewById(R.id.separator1)
        secondSeparator = findViewById(R.id.separator2)
        ViewUtils2.setRoundedBackground(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        // Rounds the media image with the same card corner radius that the card background below
        // uses.
        ViewUtils2.setCornerRadius(0, ViewUtils2.getDimensionPixelSize(R.dimen.res_card_corner_radius, context), mediaImage)
        val cardBgColorKey = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
        val cornerRadius = ViewUtils2.getDimensionPixelSize(R.dimen.res_card_corner_radius, context)
        // Card background comes from the surface-secondary colour token with the card corner
        // radius.
        ViewUtils2.setRoundedBackground(cardBgColorKey, cornerRadius, this)
        firstSeparator.setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE))
        secondSeparator.setBackgroundColor(ColorTokenResolver.getColor(context, ColorToken.COLOR_BORDER_INTENSE))
        // Lets children draw outside this view's bounds.
        clipChildren = false
        // Whole-card click passes the data's clickAction and the data itself; both are null before
        // the first setData.
        this.setOnClickListener { _ ->
            interaction?.onV2ImageTextSnippetType65Clicked(
                actionData = currentData?.clickAction,
                data = currentData
            )
        }
        // Bottom button reports the end button's clickAction through the same button callback that
        // the top button uses.
        bottomButton.setOnClickListener {
            interaction?.onV2ImageTextSnippetType65ButtonClicked(
                actionData = currentData?.bottomContainer?.endButtonData?.clickAction,
                data = currentData
            )
        }
    }

    /**
     * Rebinds every section from data; a null data or a null section hides or clears the related
     * views, so a reused view does not keep content from an earlier bind.
     */
    override fun setData(data: ZV2ImageTextSnippetType65Data?) {
        currentData = data
        ViewUtils2.setZImageData(
            imageView = mediaImage,
            imageData = ZImageData.fromImageData(data?.mediaContainer?.imageData)
        )
        // Fills missing colours into the model object itself: a white 500 background, grey 900
        // text, and a border equal to the background. These values stay on the data after this
        // call.
        data?.mediaContainer?.bottomTrailingTag?.apply {
            tagColorData = tagColorData ?: ColorData("white", "500")
            tagText?.apply {
                color = color ?: ColorData("grey", "900")
            }
            borderColor = borderColor ?: tagColorData
        }
        bottomRightTag.applyTagWithDefaults(data?.mediaContainer?.bottomTrailingTag)
        bottomRightTag.image?.let { ViewUtils2.setTagImageSize(it, data?.mediaContainer?.bottomTrailingTag?.image, 1f, R.dimen.dimen_12) }
        // Transparency is turned into alpha, so a transparency of 0.3 gives an alpha of 0.7, and a
        // missing value leaves the tag fully opaque.
        bottomRightTag.alpha = 1f - (data?.mediaContainer?.bottomTrailingTag?.transparency?.toFloat() ?: 0f)
        // Set after applyTagWithDefaults, so text type 32 and the grey 900 colour take precedence
        // over whatever that call set on the text.
        bottomRightTag.text.setTextViewType(32)
        bottomRightTag.text.setTextColor(ContextCompat.getColor(bottomRightTag.context, R.color.sushi_grey_900))
        val endTag = data?.mediaContainer?.topTrailingTag
        topEndTag.applyTagWithDefaults(endTag)
        // The items list decides which of the three bottom containers shows; a null or empty list
        // hides all of them.
        val imageTagContainer = data?.mediaContainer?.imageTagBottomContainer?.items
        if (!imageTagContainer.isNullOrEmpty()) {
            val itemCount = imageTagContainer.size
            val tagOrientation = data?.mediaContainer?.imageTagBottomContainer?.orientation
            // Up to two vertically stacked items use the two dedicated containers,
            // anything else is laid out inside the bottom-left item container.
            if (itemCount <= 2 && (tagOrientation == null || tagOrientation.name == "VERTICAL")) {
                // The bottom-left container is hidden on this path, so it shows no items from an
                // earlier bind.
                imageBottomLeftItemContainer.visibility = View.GONE
                // The first item always exists on this path, because the list is non-empty.
                firstBottomContainer.visibility = View.VISIBLE
                firstBottomContainer.setData(getListItemOrNull(0, imageTagContainer))
                // The second container shows only when there is an item at index 1, so a single
                // item hides it.
                if (getListItemOrNull(1, imageTagContainer) != null) {
                    secondBottomContainer.visibility = View.VISIBLE
                    secondBottomContainer.setData(getListItemOrNull(1, imageTagContainer))
                } else {
                    secondBottomContainer.visibility = View.GONE
                }
            } else {
                // Horizontal layouts and lists of three or more items use the shared bottom-left
                // container, so the two dedicated containers are hidden.
                secondBottomContainer.visibility = View.GONE
                firstBottomContainer.visibility = View.GONE
                // Half the device width after removing two base spacings, using integer division:
                // a 1080 px screen with a 24 px spacing gives (1080 - 48) / 2 = 516 px.
                val containerWidth = ((ViewUtils2.getDeviceWidth(context) - (2 * resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)))
                        / 2)
                // Assigning the params back to the view makes it lay out again with the new width.
                imageBottomLeftItemContainer.layoutParams.apply {
                    width = containerWidth
                    imageBottomLeftItemContainer.layoutParams = this
                }
                imageBottomLeftItemContainer.visibility = View.VISIBLE
                // The whole container data is passed, orientation included, with the computed
                // width, and the helper lays out the items.
                ImageBottomContainerView.bindContainer(imageBottomLeftItemContainer, data?.mediaContainer?.imageTagBottomContainer, containerWidth)
            }
        } else {
            firstBottomContainer.visibility = View.GONE
            secondBottomContainer.visibility = View.GONE
            imageBottomLeftItemContainer.visibility = View.GONE
        }
        // The bottom-left tag strip shows only when the data has a bottomLeftTag; otherwise it is
        // hidden.
        data?.mediaContainer?.bottomLeftTag?.let {
            bottomTagContainer.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                textView = bottomTagText,
                textData = ZTextData.create(
                    textType = 10,
                    text = it.tagText,
                    textColor = R.color.sushi_grey_700,
                ),
                maxLines = 8
            )
            ViewUtils2.setPrefixImageSize(bottomTagPrefixImage, it.image, 1f, R.dimen.dimen_12)
            ViewUtils2.setImageData(bottomTagPrefixImage, it.image, null)
            val containerBgColor = ViewUtils2.getColorFromColorData(context, it.tagColorData) ?: whiteColor
            // cornerRadius is given in dp and converted to pixels; when it is absent, the 12 dp
            // default from init is used.
            val containerCornerRadius = it.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: defaultCornerRadius.toFloat()
            // With no border colour in the data, the transparent colour token is used, so no
            // outline is visible.
            val containerBorderColor = ViewUtils2.getColorFromColorData(context, it.borderColor) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
            ViewUtils2.setRoundedBackgroundWithBorder(bottomTagContainer, containerBgColor, containerCornerRadius, containerBorderColor, borderWidth, null)
        } ?: run {
            bottomTagContainer.visibility = View.GONE
        }
        topLeadingTag.applyTagWithDefaults(data?.mediaContainer?.topLeadingTag)

        ViewUtils2.setTextData(topTitle, data?.topContainer?.titleData)
        // Rating shows only for a non-empty list; a null or empty list hides it.
        data?.topContainer?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let {
            ratingItem.visibility = View.VISIBLE
            ratingItem.updateRatingData(null, it)
        } ?: run {
            ratingItem.visibility = View.GONE
        }

        ZButton.applyButtonDataDefault(topButton, data?.topContainer?.button)
        // Attached again on every bind, but it reads currentData at click time, so it reports the
        // top button of the latest data.
        ViewUtils2.setOnClickListenerWithData(topButton, { currentData?.topContainer?.button }, View.OnClickListener {
            interaction?.onV2ImageTextSnippetType65ButtonClicked(
                actionData = currentData?.topContainer?.button?.clickAction,
                data = currentData
            )
        })
        // Info rows are recycled: child views are never removed, only added or hidden, so the
        // child count only grows across binds.
        data?.middleContainer?.infoItems?.apply {
            if (isEmpty().not()) {
                infoItemsContainer.visibility = View.VISIBLE
                // Reuse already inflated rows, inflating missing ones and hiding the surplus.
                if (size > infoItemsContainer.childCount) {
                    // For example, 3 items with 1 existing row inflates 2 more rows. A row
                    // inflated with a null parent gets default LinearLayout params when it is
                    // added.
                    val extraCount = size - infoItemsContainer.childCount
                    for (i in 0 until extraCount) {
                        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_65_info_items, null, false).run {
                            infoItemsContainer.addView(this)
                        }
                    }
                } else if (size < infoItemsContainer.childCount) {
                    // For example, 2 items with 4 rows hides the rows at indexes 3 and 2, counting
                    // down to the item count.
                    for (i in infoItemsContainer.childCount - 1 downTo size) {
                        infoItemsContainer.getChildAt(i).visibility = View.GONE
                    }
                }
                // Item i is bound to row i, and the row is made visible again in case an earlier,
                // shorter list had hidden it.
                forEachIndexed { index, it ->
                    infoItemsContainer.getChildAt(index).apply {
                        ViewUtils2.setImageData(findViewById(R.id.info_item_image), it.leadingImage)
                        ViewUtils2.setTextData(findViewById(R.id.info_item_title), it.titleData)
                        ViewUtils2.setTextData(findViewById(R.id.info_item_subtitle1), it.subtitle1Data)
                        ViewUtils2.setTextData(findViewById(R.id.info_item_subtitle2), it.subtitle2Data)
                        ViewUtils2.setTextData(findViewById(R.id.info_item_subtitle3), it.subtitle3Data)
                        visibility = View.VISIBLE
                    }
                }
                // maxContainerHeight is used directly as a pixel height; without it, the container
                // wraps its rows.
                infoItemsContainer.updateLayoutParams {
                    height = (data?.middleContainer?.maxContainerHeight
                        ?: LayoutParams.WRAP_CONTENT)
                }
            } else {
                // An empty list hides the rows container.
                infoItemsContainer.visibility = View.GONE
            }
        } ?: kotlin.run {
            // A null list, or a null middle container, hides the rows container.
            infoItemsContainer.visibility = View.GONE
        }
        ViewUtils2.setTextData(bottomTitle, data?.bottomContainer?.titleData)
        ViewUtils2.setTextData(bottomSubtitle1, data?.bottomContainer?.subtitle1Data)
        ViewUtils2.setTextData(bottomSubtitle2, data?.bottomContainer?.subtitle2Data)
        ZButton.applyButtonDataDefault(bottomButton, data?.bottomContainer?.endButtonData)
        // Minimum size is applied after the button data on each bind, so the 96 by 32 minimum
        // holds whatever the data sets.
        bottomButton.minWidth = ViewUtils2.getDimensionPixelSize(R.dimen.size_96, bottomButton.context)
        bottomButton.minHeight = ViewUtils2.getDimensionPixelSize(R.dimen.size_32, bottomButton.context)
    }

    /**
     * Callbacks for the card click and for both buttons; the top and bottom buttons share one
     * callback and differ only in the actionData passed.
     */
    interface Interaction {
        fun onV2ImageTextSnippetType65Clicked(actionData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
        fun onV2ImageTextSnippetType65ButtonClicked(actionData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    }

    companion object
}
