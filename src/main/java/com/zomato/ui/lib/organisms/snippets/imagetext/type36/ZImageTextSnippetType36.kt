/*
 * Renders one card from an ImageTextSnippetDataType36: an image section on top and a text section
 * below with title, subtitles, description, rating, tags and a quantity stepper. setData is the
 * single entry point; it stores the item, binds every child view, and attaches click and stepper
 * handlers that capture the item bound at that moment. Clicks, stepper presses and the first bind
 * are forwarded to Type36Interaction and, only while UiLibBridge.communicator is non-null, tracked
 * through AnalyticsTrackingProvider. The companion helpers scan a whole list of items so callers
 * can size or configure the list before any card is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getFloatDimen
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ZImageTextSnippetType39
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Every child view reference below is looked up once at construction and reused on each rebind, so
 * setData resets visibility, alpha and listeners explicitly rather than assuming a fresh view.
 */
class ZImageTextSnippetType36 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type36Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType36> {
    /**
     * Holds the item from the latest non-null setData call; a null item leaves the previous value
     * in place. The mock views later in setData read from this field.
     */
    @JvmField
    var data: ImageTextSnippetDataType36? = null

    /**
     * Kotlin runs init blocks and property initializers in source order, so this inflate must come
     * before the findViewById initializers below, or they would find nothing.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_36_item, this)
    }

    val bgImage: ZRoundedImageView = findViewById(R.id.bg_image)
    val customisation: ZTextView = findViewById(R.id.dish_customisation)
    val desc: ZTruncatedTextView = findViewById(R.id.dish_desc)
    val descMock: ZTruncatedTextView = findViewById(R.id.dish_desc_mock)
    val ratingAverage: ZMenuRating = findViewById(R.id.dish_rating_average)
    val ratingCount: ZTextView = findViewById(R.id.dish_rating_count)
    val stepper: ZStepper = findViewById(R.id.dish_stepper)
    val title: ZTextView = findViewById(R.id.dish_title)
    val titleMock: ZTextView = findViewById(R.id.dish_title_mock)
    val topContainer: FrameLayout = findViewById(R.id.top_container)
    /**
     * Computed once per view as screen width divided by the per-screen count dimension, truncated
     * to Int, minus twice the base spacing. For example, 1080 px / 2.5 = 432, and 432 - 2 × 16 =
     * 400 px.
     */
    val itemWidth = (context.getScreenWidth() / getFloatDimen(R.dimen.items_per_screen_image_text_type_36, context)).toInt() -
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2
    val aspectRatio: Float = 1.33f
    val imageBottomLeftItemContainer: LinearLayout = findViewById(R.id.image_bottom_left_item_container)
    val prevRatingLayout: LinearLayout = findViewById(R.id.prevRatingLayout)
    val ratingContainer: LinearLayout = findViewById(R.id.rating_container)
    val subtitle1: ZTextView = findViewById(R.id.subtitle1)
    val subtitle1Mock: ZTextView = findViewById(R.id.subtitle1_mock)
    val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    val subtitle2Mock: ZTextView = findViewById(R.id.subtitle2_mock)
    val subtitle3: ZTextView = findViewById(R.id.subtitle3)
    val subtitle3Mock: ZTextView = findViewById(R.id.subtitle3_mock)
    val subtitle6: ZTextView = findViewById(R.id.subtitle6)
    val subtitle6Mock: ZTextView = findViewById(R.id.subtitle6_mock)
    val tagsContainer: FlexboxLayout = findViewById(R.id.textTagsContainer)
    val textLayoutContainer: RelativeLayout = findViewById(R.id.text_layout_container)
    val vegNonVegIcon: ZImageTagView = findViewById(R.id.veg_non_veg_icon)

    private fun setTopContainerClickListener(data: ImageTextSnippetDataType36) {
        // The top section's own click action wins; the snippet-level action is used only when the
        // top section has none.
        val clickAction = data.topContainer?.clickAction ?: data.clickAction
        // Tracking uses the top section's data only when it has a non-empty tracking list;
        // otherwise the whole snippet is tracked.
        val clickData: BaseSnippetData? = if (data.topContainer?.trackingDataList?.isNotEmpty() == true) data.topContainer else data
        topContainer?.setOnClickListener {
            // Tracking runs only when a communicator is set; the interaction callback runs either
            // way.
            if (UiLibBridge.communicator != null) {
                AnalyticsTrackingProvider().trackWithDataProvider(clickData)
            }
            interaction?.onType36ItemClicked(clickAction, data)
        }
    }

    /**
     * Mirrors the top container handler for the text section, with the bottom container's action
     * and tracking list taking priority over the snippet's.
     */
    private fun setBottomContainerClickListener(data: ImageTextSnippetDataType36) {
        val clickAction = data.bottomContainer?.clickAction ?: data.clickAction
        val clickData: InteractiveBaseSnippetData? = if (data.bottomContainer?.trackingDataList?.isNotEmpty() == true) data.bottomContainer else data
        textLayoutContainer?.setOnClickListener {
            if (UiLibBridge.communicator != null) {
                AnalyticsTrackingProvider().trackWithDataProvider(clickData)
            }
            interaction?.onType36ItemClicked(clickAction, data)
        }
    }

    /**
     * The stepper is activated on every bind that reaches here, because an inactive bind
     * deactivates it and a reused view would otherwise stay disabled.
     */
    private fun setStepperInteractions(snippetData: ImageTextSnippetDataType36) {
        stepper?.activate()
        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            // Only an increment is tracked, and only after the interaction has been notified.
            // Decrements and the max-count event just notify the interaction.
            override fun onAddClick() {
                interaction?.onType36ItemIncremented(snippetData)
                if (UiLibBridge.communicator != null) {
                    AnalyticsTrackingProvider().trackWithDataProvider(snippetData)
                }
            }

            override fun onRemoveClick() {
                interaction?.onType36ItemDecremented(snippetData)
            }

            override fun onMaxCountReached() {
                interaction?.onType36ItemIncrementFailed(snippetData)
            }
        })
    }

    /**
     * Reads the fixed itemWidth for the image-bottom container. Steps are ordered so each view is
     * first reset (hidden, alpha restored) and then shown only when its data is present.
     */
    override fun setData(item: ImageTextSnippetDataType36?) {
        val width: Int = itemWidth
        // A null item returns before anything is touched, so the view keeps showing whatever was
        // bound last.
        val snippetData: ImageTextSnippetDataType36 = item ?: return
        data = snippetData
        val topContainer = snippetData.topContainer

        bgImage?.loadImage(
            ZImageData.fromImageData(topContainer?.imageData), aspectRatio = aspectRatio
        )
        ViewUtils2.setCornerRadius(0, context.resources.getDimension(R.dimen.sushi_spacing_macro), bgImage)

        val items = topContainer?.imageTagBottomContainer?.items
        // A null or empty list hides the image-bottom container. Otherwise its width is forced to
        // itemWidth, and that same width is passed to bindContainer.
        if (items.isNullOrEmpty()) {
            imageBottomLeftItemContainer?.visibility = GONE
        } else {
            val layoutParams = imageBottomLeftItemContainer?.layoutParams
            layoutParams?.width = width
            imageBottomLeftItemContainer?.layoutParams = layoutParams
            ImageBottomContainerView.bindContainer(imageBottomLeftItemContainer, topContainer?.imageTagBottomContainer, width)
        }
        setTopContainerClickListener(snippetData)

        val bottomContainer = snippetData.bottomContainer

        val tagData = TagData()
        tagData.image = snippetData.topContainer?.leftImageData
        // Falls back to GONE when the item reports no visibility for the description mock.
        descMock?.visibility = snippetData.getSubTitle4Visibility() ?: GONE
        vegNonVegIcon?.bindTagData(tagData)
        title?.bindZTextData(
            ZTextData.Companion.create(
                textSize = 34,
                textData = bottomContainer?.titleData,
                textColorAttr = R.attr.color_text_default,
                maxLines = 3
            )
        )
        subtitle2?.bindZTextData(
            ZTextData.Companion.create(
                textSize = 24,
                textData = bottomContainer?.subtitle2Data,
                textColorAttr = R.attr.color_text_default
            )
        )
        subtitle3?.bindZTextData(
            ZTextData.Companion.create(
                textSize = 23,
                textData = bottomContainer?.subtitle3Data,
                textColorRes = R.color.sushi_grey_500
            )
        )
        subtitle6?.bindZTextData(
            ZTextData.Companion.create(
                textSize = 22,
                textData = bottomContainer?.subtitle6Data,
                textColorRes = R.color.sushi_grey_600,
                maxLines = 1
            )
        )

        // Hidden first so a null or blank price text leaves it hidden. Only non-blank text is
        // shown, struck through over its full length.
        subtitle1?.visibility = GONE
        bottomContainer?.subtitleData?.text
            ?.takeIf { it.isBlank().not() }
            ?.let { text ->
                val spannableString = android.text.SpannableString(bottomContainer.subtitleData?.text)
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    text.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subtitle1?.setTextColor(
                    ContextCompat.getColor(
                        subtitle1.context,
                        R.color.sushi_grey_500
                    )
                )
                subtitle1?.textViewType = 23
                subtitle1?.text = spannableString
                subtitle1?.visibility = VISIBLE
            }

        // Expandable descriptions get truncated text and a click handler wrapping this view and
        // the item. Other items bind the full text data directly.
        if (bottomContainer?.shouldExpandDescription == true) {
            desc?.setShowFullTextOnClick(false)
            desc?.setOnClickListener(
                ImageTextClickListener(
                    1,
                    this,
                    snippetData
                )
            )
            desc?.setTruncatedText(bottomContainer.subtitle4Data?.text.orEmpty())
        } else {
            desc?.setZTextData(
                ZTextData.Companion.create(
                    textSize = 23,
                    textData = bottomContainer?.subtitle4Data
                )
            )
        }
        // Checked after either branch, so an empty description in either mode collapses the view.
        desc?.visibility = if (TextUtils.isEmpty(desc?.text)) GONE else VISIBLE

        ratingAverage?.visibility = GONE
        // Rating data that is not a RatingData, or whose value is null, counts as no rating,
        // leaving both the average and its container hidden.
        val ratingData = (snippetData.topContainer?.ratingData?.ratingData as? RatingData)?.takeIf { it.value != null }
        if (ratingData != null) {
            ratingAverage?.visibility = VISIBLE
            ratingCount?.text = ratingData.tagText?.text
            if (ratingContainer != null) {
                ratingContainer.visibility = VISIBLE
                // The 0.0 fallback is never reached, since takeIf above already requires a
                // non-null value.
                ratingAverage.setRating(ratingData.value ?: 0.0)
                ratingContainer.setRoundedBackground(
                    context.getColorFromToken(ColorToken.COLOR_DISH_RATING_BACKGROUND),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                    context.getColorFromToken(ColorToken.COLOR_DISH_RATING_BORDER),
                    resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            } else {
                ratingAverage?.setRatingData(ratingData)
            }
        } else {
            ratingContainer?.visibility = GONE
        }
        prevRatingLayout?.visibility = GONE
        customisation?.setTextData(bottomContainer?.stepperData?.bottomText)

        // The 0.3 or 1 alpha is applied through the parent, which is null when the parent is not a
        // ViewGroup. Both branches set it, so a reused view never keeps the dimmed alpha from an
        // inactive item.
        if (bottomContainer?.isInActive == true) {
            ViewUtils2.setChildrenAlpha(parent as? ViewGroup, 0.3f, null)
            stepper?.deactivate()
            stepper?.setOnClickListener(null)
        } else {
            ViewUtils2.setChildrenAlpha(parent as? ViewGroup, 1f, null)
            setStepperInteractions(snippetData)
        }

        // A resource id of 0 removes the add button's background.
        stepper?.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)
        // A null tag list is treated as empty, which hides the tag row.
        val tags = bottomContainer?.tags ?: arrayListOf()
        if (tags.isNullOrEmpty().not()) {
            tagsContainer?.visibility = VISIBLE
            tagsContainer?.let {
                it.removeAllViews()
                val inflater = LayoutInflater.from(it.context)

                // Only the first two tags are shown, the rest are summarised as "+N"
                for ((index, tagData) in tags.withIndex()) {
                    it.addView(ZImageTextSnippetType39.createTag(tagData, it, inflater))

                    if (index == 1) {
                        break
                    }
                }

                if (tags.size > 2) {
                    // With 5 tags, the loop adds tags 0 and 1 and then this adds "+3". With
                    // exactly 2 tags, no summary tag is added.
                    val moreText = "+${tags.size - 2}"
                    val textData = TextData(text = moreText)
                    val moreTagData = TagData(textData, null)
                    it.addView(ZImageTextSnippetType39.createTag(moreTagData, it, inflater))
                }
            }
        } else {
            tagsContainer?.visibility = GONE
        }

        val mainContainer = findViewById<LinearLayout>(R.id.hero_rail_snippet_container)
        // Background and border colours come from the item, falling back to a default white fill
        // and a light grey stroke when the data gives no colour.
        mainContainer?.setRoundedBackground(
            bgColor = mainContainer.context.getColorFromData(bottomContainer?.bgColor) ?: ContextCompat.getColor(mainContainer.context, R.color.sushi_white),
            radius = mainContainer.context.resources.getDimension(R.dimen.sushi_spacing_macro),
            strokeColor = mainContainer.context.getColorFromData(bottomContainer?.borderColor) ?: ContextCompat.getColor(mainContainer.context, R.color.sushi_grey_200),
            strokeWidth = mainContainer.context.resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
        )
        // Registered after the bottom section is fully bound. It captures snippetData, so a later
        // rebind replaces the listener with one for the new item.
        setBottomContainerClickListener(snippetData)

        // Unlike the visible title, the mock title is bound with the item's longestTitleText, not
        // its own title.
        titleMock.setZTextData(
            ZTextData.Companion.create(
                textSize = 34,
                text = data?.longestTitleText,
                textColorAttr = R.attr.color_text_default
            )
        )

        subtitle2Mock?.bindZTextData(
            ZTextData.Companion.create(
                textSize = 24,
                textData = data?.bottomContainer?.subtitle2Data,
                textColorAttr = R.attr.color_text_default
            )
        )
        subtitle3Mock?.bindZTextData(
            ZTextData.Companion.create(
                textSize = 23,
                textData = data?.bottomContainer?.subtitle3Data,
                textColorRes = R.color.sushi_grey_500
            )
        )
        subtitle6Mock?.bindZTextData(
            ZTextData.Companion.create(
                textSize = 22,
                textData = data?.bottomContainer?.subtitle6Data,
                textColorRes = R.color.sushi_grey_600,
                maxLines = 1
            )
        )

        subtitle1Mock?.visibility = GONE
        data?.bottomContainer?.subtitleData?.text
            ?.takeIf { it.isBlank().not() }
            ?.let { text ->
                val spannableString = android.text.SpannableString(data?.bottomContainer?.subtitleData?.text ?: "")
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    text.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subtitle1Mock?.setTextColor(
                    ContextCompat.getColor(
                        subtitle1.context,
                        R.color.sushi_grey_500
                    )
                )
                subtitle1Mock?.textViewType = 23
                subtitle1Mock?.text = spannableString
                subtitle1Mock?.visibility = VISIBLE
            }

        // INVISIBLE keeps the mock views in the layout, so their measured size still takes up
        // space while nothing is drawn. This overrides the VISIBLE set on the struck-through mock
        // just above.
        titleMock.visibility = INVISIBLE
        subtitle1Mock?.visibility = INVISIBLE
        subtitle2Mock?.visibility = INVISIBLE
        subtitle3Mock?.visibility = INVISIBLE
        subtitle6Mock?.visibility = INVISIBLE

        // Dispatches the impression once per data object. isTracked is set only when a
        // communicator exists, so without one every later bind tries again.
        data?.let { data ->
            // Tracking
            if (!data.isTracked) {
                if (UiLibBridge.communicator != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(data)
                    data.isTracked = true
                }
            }
        }
    }

    companion object {
        /**
         * Returns 4 if any item in the list is a type-36 item with non-empty description text,
         * else 8. A null list, or one with no such item, gives 8.
         */
        fun getMaxDescriptionLines(interactiveData: List<UniversalRvData>?): Int {
            return if (interactiveData?.any {
                !(it as? ImageTextSnippetDataType36)?.bottomContainer?.subtitle4Data?.text.isNullOrEmpty()
            } == true) 4 else 8
        }

        /**
         * True when at least one type-36 item in the list carries top-section rating data. A null
         * or empty list gives false. Unlike setData, this does not check the rating's type or
         * value.
         */
        fun hasRatingData(interactiveData: List<UniversalRvData>?): Boolean {
            return interactiveData?.any {
                (it as? ImageTextSnippetDataType36)?.topContainer?.ratingData?.ratingData != null
            } == true
        }
    }

    interface Type36Interaction : RestaurantInteraction {
        /**
         * Both click handlers in this view call this with the default false for the last
         * parameter, passing the resolved action and the bound item.
         */
        fun onType36ItemClicked(data: ActionItemData?, position: ImageTextSnippetDataType36?, hasBottomContainerClick: Boolean = false)
        fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36?)
        fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?)
        fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?)
        fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?)
    }
}
