/*
 * Shows one order-history entry as a card made of optional sections: a bordered inner container, a
 * title row, a list of info rows, a status row and a bottom banner. setData stores the item and
 * then fills each section in a fixed order. Each section except the inner container is shown when
 * its block in the data is non-null and hidden when it is null, so a reused view is reset on every
 * bind. The listeners set up at construction read the stored data when tapped and pass it to the
 * optional Interaction. The status section decides the info separator's visibility after the info
 * section has set it, so that order must hold.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.getColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.applyImageCornerRadius
import com.zomato.ui.atomiclib.utils.setMarginsRelative
import com.zomato.ui.atomiclib.utils.setZImageData

/**
 * interaction is fixed at construction. Without one, the listeners still consume taps but report
 * nothing.
 */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : CardView(context, attrs, defStyleAttr), DataBindable<ZOrderHistorySnippetType1Data> {

    /**
     * Holds the last non-null item given to setData, because setData(null) returns before
     * assigning. Every listener reads this field when it fires.
     */
    var data: ZOrderHistorySnippetType1Data? = null
        private set
    /**
     * Line limit for each info row's truncated subtitle. The delimiter and tail text below are
     * resolved only when the first info row is bound.
     */
    private val maxLines = 2
    private val delimiter by lazy { context.getString(R.string.delimiter_dot) }
    private val tailText by lazy { context.getString(R.string.three_dots) }
    /**
     * Used for all eight entries of the inner container's radius array, so every corner gets the
     * same radius.
     */
    private val cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)

    // The layout has to be inflated before the child views below are looked up.
    init {
        inflate(context, R.layout.order_history_type1_layout, this)
        // Loads a state-list animator, so the card animates as its pressed or other view states
        // change.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Default elevation. Every setData call replaces it according to elevationRequired.
        cardElevation = resources.getDimension(R.dimen.elevation_micro)
    }

    private val paddingTen = resources.getDimensionPixelSize(R.dimen.size_37)
    private val cornerRadiusZTag = resources.getDimension(R.dimen.sushi_tag_extra_rounded_corner_radius)
    /**
     * Property initialisers and init blocks run in the order they are written, so these lookups
     * come after the inflation in the first init block.
     */
    private val titleImage = findViewById<ZRoundedImageView>(R.id.image)
    private val infoContainer = findViewById<LinearLayout>(R.id.infoContainer)
    /**
     * Unlike the other lookups this one is nullable, and it is only used by
     * setDataToInternalContainer.
     */
    private val internalContainer: LinearLayout? = findViewById(R.id.internalContainer)
    private val bottomImage = findViewById<ZRoundedImageView>(R.id.itemsBottomImage)
    private val bottomTitle = findViewById<ZTextView>(R.id.itemsBottomTitle)
    private val ratingBar = findViewById<RatingSnippetItem>(R.id.rating_bar)
    private val rightButton = findViewById<ZButton>(R.id.rightButton)
    private val titleSeparator = findViewById<View>(R.id.separator1)
    private val infoSeparator = findViewById<View>(R.id.separator2)
    private val statusContainer = findViewById<LinearLayout>(R.id.statusContainer)
    private val subtitle = findViewById<ZTextView>(R.id.subtitle)
    private val tag = findViewById<ZTag>(R.id.tag1)
    private val title = findViewById<ZTextView>(R.id.title)
    private val titleContainer = findViewById<LinearLayout>(R.id.titleContainer)
    private val bottomContainerBg = findViewById<FrameLayout>(R.id.bottom_container_bg)
    private val bottomContainerBgImage = findViewById<ZRoundedImageView>(R.id.bottom_container_bg_image)
    private val bottomContainer = findViewById<LinearLayout>(R.id.bottom_container)
    private val bottomContainerTitle = findViewById<StaticTextView>(R.id.bottom_container_title)
    private val bottomContainerSubtitle = findViewById<StaticTextView>(R.id.bottom_container_subtitle)
    /**
     * This block has to come after the lookups above because it attaches listeners to those views.
     */
    init {
        titleContainer.setOnLongClickListener {
            // Returns false, leaving the long press unconsumed, while no item is bound. Once data
            // exists it returns true even if interaction is null.
            interaction?.onOrderHistoryType1SnippetTitleContainerLongPressed(data ?: return@setOnLongClickListener false)
            true
        }

        // Registering this listener makes the card clickable, but setData then sets isClickable
        // from the item's clickAction.
        setOnClickListener {
            interaction?.onOrderHistoryType1SnippetClicked(data ?: return@setOnClickListener)
        }

        // The first lambda supplies the current bottomContainer block when it is needed. The click
        // callback returns early unless that block has a clickAction.
        bottomContainer.setTrackedClickListener(
            { data?.bottomContainer },
            {
                interaction?.onOrderHistoryType1SnippetBottomContainerClicked(data?.bottomContainer?.clickAction ?: return@setTrackedClickListener)
            }
        )

        statusContainer.setOnClickListener {
            interaction?.onOrderHistoryType1SnippetStatusClicked(data ?: return@setOnClickListener)
        }
    }

    /**
     * A null bottomContainer block falls through to the run branch and hides both the background
     * frame and the content.
     */
    private fun setDataToBottomContainer(data: ZOrderHistorySnippetType1Data?) {
        data?.bottomContainer?.let {


            bottomContainerBg.visibility = View.VISIBLE
            bottomContainer.visibility = View.VISIBLE

            StaticViewBinder.bindTextData(
                bottomContainerTitle,it.titleData
            )
            StaticViewBinder.bindTextData(
                bottomContainerSubtitle,it.subtitleData
            )

            // The banner is sized as the screen width minus four base spacings, with its height
            // derived from the image's aspect ratio or 5.27. For example, a 1080px screen with a
            // 16px spacing gives a width of 1016 and a height of 1016 / 5.27 ≈ 192.8, which is
            // truncated to 192.
            val width = ViewUtils2.getScreenWidth() - ViewUtils2.getDimensionInPx(R.dimen.sushi_spacing_base, context) * 4
            val height = width / (it.bgImageData?.aspectRatio ?: 5.27f)

            bottomContainerBgImage.layoutParams = bottomContainerBgImage.layoutParams.apply {
                this.height = height.toInt()
            }

            bottomContainerBgImage.setImageData(it.bgImageData, 5.27f)

            // The border radius falls back to the base spacing and the colour comes from the first
            // entry of the colour list. A missing width becomes 0.
            val corner = it.borderData?.radius ?: ViewUtils2.getDimensionInPx(
                R.dimen.sushi_spacing_base,
                context
            ).toFloat()
            val borderColor = context.getColor(it.borderData?.colors?.firstOrNull())
            val borderWidth = it.borderData?.width?.toInt() ?: 0

            ImageUtils.setRoundedBorder(bottomContainer,corner,borderColor,borderWidth)

            // The background image's corner fallback is dimen_10, not the base spacing used for
            // the border, so the two can differ when borderData has no radius.
            val corners = it.borderData?.radius
                ?: resources.getDimensionPixelOffset( R.dimen.dimen_10).toFloat()

            ViewUtils2.setCornerRadius(0,corners,bottomContainerBgImage)
        } ?: run{
            bottomContainerBg.visibility = View.GONE
            bottomContainer.visibility = View.GONE
        }
    }

    /**
     * When enableBorder is set, the separator's insets shrink to femto spacing to fit inside the
     * bordered card. Otherwise it uses page-side spacing.
     */
    private fun setDataToInfoContainer(data: ZOrderHistorySnippetType1Data) {
        data.infoContainer?.let {
            infoContainer.visibility = View.VISIBLE
            infoSeparator.visibility = View.VISIBLE
            if (data.enableBorder) {
                infoSeparator.setMarginsRelative(start = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_femto)
            } else {
                infoSeparator.setMarginsRelative(start = R.dimen.sushi_spacing_page_side, end = R.dimen.sushi_spacing_page_side)
            }
            // Rows are cleared first so that rebinding does not stack new rows on top of the old
            // ones.
            infoContainer.removeAllViews()
            // If textContainers is null or empty, the container stays visible with no rows. Each
            // row is inflated without attaching and then added, and its data is read back by index
            // with getOrNull.
            it.textContainers?.forEachIndexed { index, _ ->
                val textContainerItemView = LayoutInflater.from(context)
                    .inflate(R.layout.order_history_type1_container_info_item, infoContainer, false)

                textContainerItemView.findViewById<ZTextView>(R.id.textContainerTitle).apply {
                    setTextData(it.textContainers?.getOrNull(index)?.titleData)
                }
                textContainerItemView.findViewById<ZTruncatedTextView>(R.id.textContainerSubtitle).apply {
                    ZTruncatedTextView.applyTextWithTail(this, it.textContainers?.getOrNull(index)?.subtitleData, defaultMaxLines = this@OrderHistorySnippetType1.maxLines, delimiter = delimiter, tailText = tailText, textFont = R.font.okra_regular)
                }
                textContainerItemView.findViewById<ImageView>(R.id.textContainerImage).apply {
                    setImageData(it.textContainers?.getOrNull(index)?.imageData, null)
                }

                infoContainer.addView(textContainerItemView)
                // The top margin is set only after addView, and the first row keeps the margin
                // from its layout. For example, with three entries, rows 1 and 2 get the size18
                // margin.
                if (index != 0)
                    textContainerItemView.setMarginsRelative(top = R.dimen.size18)
            }
        } ?: run {
            infoContainer.visibility = View.GONE
            infoSeparator.visibility = View.GONE
        }
    }

    /**
     * enableBorder draws a transparent rounded background with a thin grey stroke around the inner
     * container. Without it any background is removed, which also undoes a previous bordered bind.
     */
    private fun setDataToInternalContainer(data: ZOrderHistorySnippetType1Data) {
        if (data.enableBorder) {
            val radius = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            )
            val color = resources.getColor(R.color.color_transparent)
            val borderColor = resources.getColor(R.color.sushi_grey_200)
            val width = resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)

            ViewUtils2.setRoundedBackground(
                internalContainer,
                color,
                radius,
                borderColor,
                width,
                null,
                null
            )
        } else {
            internalContainer?.background = null
        }
    }

    private fun setDataToStatusContainer(data: ZOrderHistorySnippetType1Data) {
        data.statusContainer?.let {
            statusContainer.visibility = View.VISIBLE
            bottomImage.setZImageData(it.imageData, null)
            bottomTitle.setTextData(it.bottomTitle)
            ratingBar.setRatingSnippetItemWithVisibility(it.ratingSnippetData)

            // This changes the prefix icon size on the data object itself before the button is
            // styled, so the stored item keeps the new size.
            it.rightButton?.apply {
                this.prefixIcon?.apply {
                    this.size = context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
                }
            }

            ZButton.applyButtonDataDefault(rightButton, it.rightButton)
            // The background is drawn only when bgColor resolves to a colour. The radius array has
            // zeros in its first four entries and the corner value in the last four. The corner is
            // cornerRadius converted from dp to px, or the default corner radius when cornerRadius
            // is absent. The info separator is hidden in this case.
            context.getColor(it.bgColor)?.let { _ ->
                val corner = data.cornerRadius?.let { corner-> ViewUtils2.dpToPx(corner).toFloat() } ?: run { resources.getDimension(R.dimen.sushi_corner_radius)}
                infoSeparator.visibility = View.GONE
                ViewUtils2.setRoundedBackground(
                    statusContainer,
                    context.getColor(it.bgColor) ?: ContextCompat.getColor(context,R.color.color_transparent),
                    floatArrayOf(0f, 0f, 0f, 0f, corner, corner, corner, corner),
                    context.getColor(it.borderColor)
                        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                    resources.getDimensionPixelOffset(R.dimen.dimen_2),
                    null,
                    null
                )

            } ?: run {
                // Without a status colour, the separator follows the info section again and the old
                // background is removed. This undoes a previous bind.
                infoSeparator.visibility = if (data.infoContainer != null) View.VISIBLE else View.GONE
                statusContainer.background = null
            }

        } ?: run {
            // The background is also cleared here so that a hidden status row does not keep a
            // drawable from an earlier bind.
            statusContainer.visibility = View.GONE
            statusContainer.background = null
        }
    }

    private fun setDataToTitleContainer(data: ZOrderHistorySnippetType1Data) {
        data.titleContainer?.let {
            titleContainer.visibility = View.VISIBLE
            titleSeparator.visibility = View.VISIBLE
            title.setTextData(it.titleData)
            subtitle.setTextData(it.subtitleData)
            tag.setZTagDataWithVisibility(it.tagData)
            // Without imageData only the image is hidden, and the rest of the title row stays
            // visible.
            it.imageData?.let { imageData ->
                with(titleImage) {
                    visibility = View.VISIBLE
                    ViewUtils2.loadImage(this, imageData)
                    // This has to run before the height below is read, because that height comes
                    // from the layout params this call sets.
                    ImageUtils.setImageDimensions(this, imageData = imageData)
                    val marginBottom = resources.getDimension(R.dimen.size_6)
                    val marginStart = resources.getDimension(R.dimen.sushi_spacing_mini)
                    // The four values are the corner radii for the default, rounded, circle and
                    // rectangle image types: a circle takes half the height set by setImageDimensions.
                    val height = (layoutParams.height.toFloat() / 2)
                    val marginTop = resources.getDimension(R.dimen.size_6)
                    applyImageCornerRadius(imageData, this, marginBottom, marginStart, height, marginTop)
                }
            } ?: run{
                titleImage.visibility = View.GONE
            }
        } ?: run {
            titleContainer.visibility = View.GONE
            titleSeparator.visibility = View.GONE
        }
    }

    /**
     * A null item returns at once, leaving the stored data and every view as the previous bind
     * left them.
     */
    override fun setData(item: ZOrderHistorySnippetType1Data?) {
        data = item ?: return
        // With no clickAction the card ignores taps, even though the click listener from init is
        // still attached.
        isClickable = item.clickAction != null
        cardElevation = if (item.elevationRequired) resources.getDimension(R.dimen.elevation_micro) else 0f

        // The status section runs after the info section because it may override the infoSeparator
        // visibility that the info section just set.
        setDataToInternalContainer(item)
        setDataToTitleContainer(item)
        setDataToInfoContainer(item)
        setDataToStatusContainer(item)
        setDataToBottomContainer(item)
        data?.bgColor?.let {
            // If bgColor cannot be resolved, the surface-primary token colour is used. As in the
            // status row, cornerRadius is converted from dp, or the default corner radius is used
            // when it is absent.
            val bgColor = it.let { bgColor-> context.getColor(bgColor) } ?: run { ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY) }
            val corner = data?.cornerRadius?.let { corner-> ViewUtils2.dpToPx(corner) } ?: run { resources.getDimension(R.dimen.sushi_corner_radius)}
            ViewUtils2.setBackgroundWithCornerRadius(
                bgColor,corner, this
            )
        } ?: run {
            // Without a bgColor the card's background is removed entirely, not set to a default
            // colour.
            background = null
        }
    }

    /**
     * The parameters are nullable, but the listeners in init always pass non-null values because
     * they return early when data or clickAction is missing.
     */
    interface Interaction {
        fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?)
        fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
        fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
        fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)
    }

    companion object {
        const val defaultFlag = 0
    }
}
