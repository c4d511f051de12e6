/*
 * Renders a card snippet from an ImageTextSnippetDataType37. Construction inflates the layout,
 * looks up the view fields and wires fixed click listeners. Each setData call then runs a fixed
 * sequence of bind steps as extensions on the SnippetType37ViewHolder built over this card. The
 * steps share the holder's views, so later steps can override earlier ones, as with the vote
 * toggle, the tag and the separator. Taps and the countdown report back through the optional
 * Interaction, and each new timer receives the Interaction reference that is current when setData
 * runs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import com.zomato.ui.lib.utils.setImageDimensions
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.getButtonType
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewAlpha
import com.zomato.ui.atomiclib.utils.setAlphaOnViews
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.utils.bindImageContainerProperties
import com.zomato.ui.lib.utils.loadImageData
import com.zomato.ui.lib.utils.setImageWithContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SnippetType37Timer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SnippetType37ViewHolder
import com.zomato.zimageloader.ZImageLoader

/**
 * Card view that owns the inflated layout, the holder and the current data; its fields are public
 * so listeners such as ToggleButtonClickListener can read them.
 */
class ZImageTextSnippetType37 @JvmOverloads constructor(ctx: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0
) : MaterialCardView(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType37> {

    /**
     * Both values are getters, so dpToPx runs on every read rather than once.
     */
    companion object {
        /** 72 dp in pixels: the image container's and progress ring's size when the data gives none. */
        private val WIDTH_72DP: Int
            get() = dpToPx(72)

        /** The progress ring's gap around the image: 7.5 percent of [WIDTH_72DP], in pixels. */
        private val MARGIN_7_5_PCT: Int
            get() = (WIDTH_72DP * 0.075f).toInt()
    }

    /**
     * Callbacks the host implements; ToggleButtonClickListener skips its callback when interaction
     * is null.
     */
    interface Interaction {
        fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37)
        fun onSnippetType37Clicked(
            actionItemData: ActionItemData?, data: ImageTextSnippetDataType37)
        fun onSnippetType37RightButtonClicked(
            actionItemData: ActionItemData?,
            data: ImageTextSnippetDataType37?
        )
        fun onSnippetType37TimerEnd(
            actionItemData: ActionItemData?)
        /**
         * The host receives a callback taking a Boolean status to invoke when its handling
         * finishes.
         */
        fun onSnippetType37ToggleButtonClicked(
            toggleButtonData: ToggleButtonData?,
            motionCompleteCallback: ((status: Boolean) -> Unit)
        )
    }

    @JvmField
    var interaction: Interaction? = null

    /**
     * Has the same effect as assigning the field; a running timer is unaffected until the next
     * setData, since bindTimers passes the then-current value into each new timer.
     */
    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * Holds the last value passed to setData, null included; ToggleButtonClickListener reads its
     * toggleButton on every tap.
     */
    @JvmField
    var data : ImageTextSnippetDataType37? = null

    /**
     * Must stay above the view fields below: Kotlin runs init blocks and property initializers in
     * declaration order, so findViewById for those non-null vals only finds views after this
     * inflation.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_37, this)
    }

    @JvmField
    val rootContainerSnippet37: ConstraintLayout = findViewById(R.id.snippet_37_root_container)

    @JvmField
    val voteButton: ZButton = findViewById(R.id.voteToggleButton)

    /**
     * Built after inflation over this card; every bind step runs as an extension on it and uses
     * its view references.
     */
    @JvmField
    val holder = SnippetType37ViewHolder(this)

    /**
     * These listeners are set once and stay across setData calls; Type37ItemClickListener gets 0
     * for the root container and 1 for the bottom button so the two taps can be told apart.
     */
    init {
        val bottomButton = findViewById<ZButton>(R.id.bottom_button)

        val voteListener = ToggleButtonClickListener(this)
        holder.voteToggleButton.setOnClickListener(voteListener)

        val mainButtonListener = Type37ItemClickListener(this, 0)
        rootContainerSnippet37.setOnClickListener(mainButtonListener)
        bottomButton.setOnClickListener(Type37ItemClickListener(this, 1))
    }

    /**
     * A null argument clears the stored data but returns before binding, so the views keep
     * whatever the previous data showed.
     */
    override fun setData(data: ImageTextSnippetDataType37?) {
        this.data = data
        val safeData = data ?: return

        // Order matters: bindTags runs before bindButtons, which settles the vote toggle and tag
        // visibility last, and bindClickListeners sets the separator again using the same rule as
        // bindTexts.
        holder.run {
            bindTexts(safeData)
            bindTags(safeData)
            bindButtons(safeData)
            bindImages(safeData)
            bindActiveInactiveState(safeData)
            bindTimers(safeData)
            bindContainerSettings(safeData)
            bindClickListeners(safeData)
        }
    }

    private fun SnippetType37ViewHolder.bindTexts(data: ImageTextSnippetDataType37) {
        titleTextView.setTextData(ZTextData.create(25, data.titleData,
            textColorAttr = R.attr.color_text_default))
        subtitleTextView.setTextData(ZTextData.create(22, data.subtitleData,
            textColor = R.color.sushi_grey_700))
        subtitle2TextView.setTextData(ZTextData.create(22, data.subtitle2Data,
            textColor = R.color.sushi_grey_500))
        secondarySubtitleTextView.setTextData(ZTextData.create(22, data.secondarySubtitleData,
            textColorAttr = R.attr.themeColor500))
        // Only an explicit true shows the separator; null hides it.
        separatorView.isVisible = (data.shouldShowSeparator == true)
    }

    private fun SnippetType37ViewHolder.bindTags(data: ImageTextSnippetDataType37) {
        // A tag and the vote toggle never show together: with a tag present the toggle is hidden
        // here, and bindButtons hides it again.
        if (data.tagData != null) {
            imageTagView.bindTagData(data.tagData)
            voteToggleButton.visibility = View.GONE
        } else {
            imageTagView.visibility = View.GONE
        }
    }

    private fun SnippetType37ViewHolder.bindButtons(data: ImageTextSnippetDataType37) {
        if (data.bottomButton != null) {
            // For the type that getButtonType maps to 2, left and top padding are zeroed and only
            // right and bottom get size_3.
            if (getButtonType(data.bottomButton!!.type) == 2) {
                bottomButton.setPadding(
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.size_3),
                    resources.getDimensionPixelSize(R.dimen.size_3)
                )
            }
            bottomButton.updateVisibility(data.bottomButton, R.dimen.spacing_between_3dp)
        } else {
            bottomButton.visibility = View.GONE
        }

        ZTag.bind(rightTagView, data.rightTagData)

        // A right button whose text is null, empty or whitespace is hidden even if its other
        // fields are set.
        if (data.rightButton?.text.isNullOrBlank()) {
            rightActionButton.visibility = View.GONE
        } else {
            rightActionButton.setButtonData(data.rightButton)
            rightActionButton.visibility = View.VISIBLE
        }

        if (!data.imageBigData?.url.isNullOrEmpty()) {
            ZImageLoader.loadImage(imageBigView, data.imageBigData?.themedImageData?.url, 0,
                data.imageBigData?.crossFadeConfig?.toImageLoaderCrossFadeConfig()
            )
            imageBigView.visibility = View.VISIBLE
        } else {
            imageBigView.visibility = View.GONE
        }

        if (data.rightButton2?.text.isNullOrBlank()) {
            rightActionButton2.visibility = View.GONE
        } else {
            rightActionButton2.setButtonData(data.rightButton2)
            rightActionButton2.visibility = View.VISIBLE
        }

        // A null or zero rating hides the view.
        val ratingValue = data.ratingData?.value
        if (ratingValue != null && ratingValue.isNonZero) {
            ratingView.setRating(ratingValue)
            ratingView.visibility = View.VISIBLE
        } else {
            ratingView.visibility = View.GONE
        }

        // The toggle is bound only when there is no tag and toggleButton data exists, and the
        // image tag is then hidden; in every other case the toggle is hidden.
        if (data.tagData == null) {
            if(data.toggleButton != null){
                ToggleButtonHelper.bindToggleButton(
                    voteToggleButton, data.toggleButton)
                imageTagView.visibility = View.GONE
            }
            else{
                voteToggleButton.visibility = View.GONE
            }
        } else {
            voteToggleButton.visibility = View.GONE
        }
    }

    private fun SnippetType37ViewHolder.bindImages(data: ImageTextSnippetDataType37) {

        val imageWidth = data.imageData?.width

        // Fixed at 72 dp whatever the card's actual width.
        val availableWidth = WIDTH_72DP


        // This branch runs only when a width is given and the height is missing, because a
        // non-null imageWidth makes the width-null check false; the container then wraps its
        // content with no padding, and loadImageData gets size_48.
        if (imageWidth != null && (data.imageData?.width == null || data.imageData?.height == null)) {
            containerSnippetType37.setPadding(0,0,0,0 )
            val finalLayoutParams = containerSnippetType37.layoutParams
            finalLayoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            finalLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            containerSnippetType37.layoutParams = finalLayoutParams

            loadImageData(
                data.imageData,
                imageTypesnippet37,
                R.dimen.size_48
            )
        }
        else {
            // Every other case, including missing imageData, hands the container, image, data and
            // the 72 dp width to bindImageContainerProperties, then sets the image with size_54.
            bindImageContainerProperties(
                containerSnippetType37,
                imageTypesnippet37,
                data.imageData, availableWidth,
                false
            )
            setImageWithContainer(
                imageTypesnippet37,
                containerSnippetType37,
                data.imageData,
                R.dimen.size_54
            )
        }

        setImageDimensions(circularIconImage, data.leftImageData, 1f, R.dimen.size_30)
        setImageData(circularIconImage, data.leftImageData, null)
    }

    /**
     * Inactive data hides the main image (alpha 0) and sets alpha 0.7 on the views under itemView;
     * any other value, null included, restores alpha 1.
     */
    private fun SnippetType37ViewHolder.bindActiveInactiveState(data: ImageTextSnippetDataType37) {
        if (imageTypesnippet37 != null) {
            setViewAlpha(imageTypesnippet37, if (data.isInActive == true) 0f else 1f)
        }
        if (data.isInActive == true) {
            setAlphaOnViews(itemView as? ViewGroup, 0.7f, null)
        } else {
            setAlphaOnViews(itemView as? ViewGroup, 1f, null)
        }
    }

    private fun SnippetType37ViewHolder.bindTimers(data: ImageTextSnippetDataType37) {

        // The timer runs only when hasTimerEnded is explicitly false and a start time exists; a
        // null hasTimerEnded falls through to the cancel at the end.
        if (data.hasTimerEnded == false && data.leftTimer?.startTime != null) {
            // lastCurrentTime is compared with the wall clock in milliseconds: a future value
            // rewrites startTime to the whole seconds left, so a rebind resumes the countdown
            // (45,500 ms ahead gives 45); a past value clears startTime and cancels the stored
            // timer.
            if (data.leftTimer?.lastCurrentTime != null) {
                val diff = ((data.leftTimer?.lastCurrentTime ?: 0L) - System.currentTimeMillis())
                if (diff > 0) {
                    data.leftTimer?.startTime = data.leftTimer?.lastCurrentTime?.let {
                        (it - System.currentTimeMillis()) / 1000
                    }
                } else {
                    data.leftTimer?.startTime = null
                    timer?.cancel()
                    timer = null
                }
            }
            // With no start time left, the progress bar and the stored timer are left as they are.
            val startTime = data.leftTimer?.startTime ?: return

            // Each side of the ring is the image size plus twice the border plus MARGIN_7_5_PCT,
            // all in pixels; if dpToPx doubles values, a 60 dp image with a 2 dp border gives 8 +
            // 120 + 10 = 138 px (144 × 0.075 truncated). A missing width or height falls back to
            // WIDTH_72DP.
            val layoutParams = zProgressBar.layoutParams
            if (layoutParams != null) {
                val wrappedWidth = data.imageData?.width
                val calculatedWidth = if (wrappedWidth != null) {
                    val dataWidth = dpToPx(wrappedWidth)
                    val borderWidth = data.imageData?.border?.width
                    val progressBarBorderWidth =
                        if (borderWidth != null) dpToPx(borderWidth) else 0

                    (2 * progressBarBorderWidth) + dataWidth + MARGIN_7_5_PCT
                } else {
                    WIDTH_72DP
                }
                layoutParams.width = calculatedWidth

                val wrappedHeight = data.imageData?.height
                val calculatedHeight = if (wrappedHeight != null) {
                    val dataHeight = dpToPx(wrappedHeight)
                    val borderWidth = data.imageData?.border?.width
                    val progressBarBorderWidth =
                        if (borderWidth != null) dpToPx(borderWidth) else 0

                    (2 * progressBarBorderWidth) + dataHeight + MARGIN_7_5_PCT
                } else {
                    WIDTH_72DP
                }
                layoutParams.height = calculatedHeight
            }
            data.leftTimer?.tagColorData?.apply {
                zProgressBar.setProgressColor(this)
            }
            // max is in milliseconds and taken from initialStartTime when set, so progress spans
            // the original duration: initialStartTime 60 with 45 s left gives max 60,000 while the
            // timer runs 45,000 ms.
            zProgressBar.max =
                ((data.leftTimer?.initialStartTime ?: startTime) * 1000L).toInt()
            // Any timer already stored is cancelled before a new one is assigned.
            timer?.cancel()
            // The timer gets the data, this holder and the current interaction; the value start()
            // returns is stored so a later bind can cancel it.
            timer = SnippetType37Timer(
                data,
                this,
                interaction,
                startTime * 1000L
            ).start()
            return
        }
        // No timer should run, so any previous one is cancelled and dropped and stops counting for
        // data no longer shown.
        timer?.cancel()
        timer = null
    }

    private fun SnippetType37ViewHolder.bindContainerSettings(data: ImageTextSnippetDataType37) {

        // Layout config
        ViewUtils2.applyLayoutConfigPadding(rootContainerSnippet37, data.layoutConfig)

        ViewUtils2.applyLayoutConfigMargins(rootContainerSnippet37, data.layoutConfig)

        val cardData = data.cardUIData
        val cardRadius = cardData?.radius

        // The radius comes from cardUIData in dp, converted to pixels; without it the card uses
        // sushi_spacing_femto.
        this@ZImageTextSnippetType37.radius =
            if (cardRadius != null)
                dpToPx(cardRadius).toFloat()
            else resources.getDimension(R.dimen.sushi_spacing_femto)

        // Unlike the radius, cardData.elevation is used as given, with no dp conversion.
        this@ZImageTextSnippetType37.elevation =
            cardData?.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)

        this@ZImageTextSnippetType37.background = null
    }

    private fun SnippetType37ViewHolder.bindClickListeners(data: ImageTextSnippetDataType37) {

        // itemView's listener is replaced only when clickAction exists; otherwise any listener
        // from an earlier bind stays.
        data.clickAction?.let { clickAction ->
            itemView.setOnClickListener(
                Type37ButtonListener(this@ZImageTextSnippetType37, clickAction, data, 0)
            )
        }

        val borderColor = data.borderColor
        // A border color that does not resolve still gets the point-seven width, but with a
        // transparent stroke; with no border color the stroke is transparent at femto width.
        if (borderColor != null) {
            val strokeColor = getColorFromData(context, borderColor)
            this@ZImageTextSnippetType37.setStrokeColor(
                strokeColor ?: ContextCompat.getColor(context, R.color.color_transparent)
            )
            setStrokeWidth(
                dimen(R.dimen.dimen_point_seven, context))
        }
        else{
            this@ZImageTextSnippetType37.setStrokeColor(ContextCompat.getColor(context, R.color.color_transparent))
            setStrokeWidth(dimen(R.dimen.sushi_spacing_femto, context))

        }

        // The right button listener is only set when a clickAction exists; otherwise it is cleared.
        data.rightButton?.clickAction?.let { clickAction ->
            rightActionButton.setOnClickListener(
                Type37ButtonListener(this@ZImageTextSnippetType37, clickAction, data, 1)
            )
        } ?: rightActionButton.setOnClickListener(null)
        // Applies the same rule as bindTexts, so the separator ends up the same either way.
        if (data.shouldShowSeparator == true) {
            separatorView.visibility = View.VISIBLE
        } else {
            separatorView.visibility = View.GONE
        }
    }
}
