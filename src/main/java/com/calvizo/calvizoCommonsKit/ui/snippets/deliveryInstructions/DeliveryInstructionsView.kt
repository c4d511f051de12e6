/*
 * Renders a collapsible delivery-instructions card. It has a header with a title, an audio or
 * no-audio subtitle, an optional left image or Lottie animation and an expand icon, then a
 * horizontal row of instruction pills (one audio pill and checkbox pills) and bottom actions (a
 * checkbox and a save button). setData binds a DeliveryInstructionsV2Data into views inflated once
 * in init, reusing prebuilt pills where the pill type at an index matches. Pill callbacks, header
 * taps and bottom actions change the edited and expanded state kept in the view and in the data,
 * and updateBottomActionsVisibility derives what is shown from that state. Changes leave through
 * DeliveryInstructionsInteraction and through a JSON string of post params that
 * postInstructionParams merges new keys into, while host API calls report back through a callback
 * that covers the card with an overlay until they finish.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions

import android.content.Context
import android.content.res.ColorStateList
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.AudioInstructionPillView
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioInstructionPillCallbacks
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioInstructionPillViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioRecorderViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.checkboxInstructionPill.CheckboxInstructionPillView
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.parseGsonToMap
import com.calvizo.calvizoCommonsKit.utils.extensions.visibleIf
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorOrNull
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithStroke
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.utils.ImageUtils
import okhttp3.Request
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The constructor takes the audio view models, callbacks and lifecycle owner and passes them to
 * every audio pill it creates. The view is itself the listener for both pill types, so their
 * events come back through the overrides below.
 */
class DeliveryInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val audioPlayerViewModel: AudioInstructionPillViewModel,
    val audioRecordingViewModel: AudioRecorderViewModel,
    val audioInteraction: AudioInstructionPillCallbacks?,
    val interaction: DeliveryInstructionsInteraction?,
    val owner: LifecycleOwner
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<DeliveryInstructionsV2Data>,
    CheckboxInstructionPillView.CheckboxInstructionPillListener,
    AudioInstructionPillView.PillListener {

    /**
     * Set by pill edits, and cleared on each setData and by the bottom button. While it is true
     * and bottom actions exist, updateBottomActionsVisibility keeps the checkbox and button
     * showing even when shouldShowBottomButton is not set.
     */
    private var isEdited = false
    /**
     * The bound data. setData keeps this same object and later code writes into it (isExpanded,
     * curatedValue, deliveryInstructionPostParams), so the caller's instance sees those changes.
     */
    var instructionsData: DeliveryInstructionsV2Data? = null
    private val leftImageSize = resources.getDimensionPixelSize(UiLibR.dimen.size_48)
    /**
     * Padding for the right icon, chosen on each bind: macroSpacing when the icon data has a
     * border, smallSpacing otherwise.
     */
    private var selectedPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val smallSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val textSize = resources.getDimension(R.dimen.size_5)
    private val macroSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val iconSize = resources.getDimensionPixelSize(R.dimen.size_38)
    private val horizontalMargin =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val basePadding =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * Number of checkbox pills created up front in init, after the single audio pill.
     */
    private val pillCount = 3
    /**
     * Holds the recorded audio url, or the DEFAULT_AUDIO_URL sentinel when there is none.
     * Comparisons against the sentinel decide which subtitle shows and whether a recorded url
     * replaces the url in bound audio data.
     */
    private var audioUrl: String? = DEFAULT_AUDIO_URL
    /**
     * Both the width and the height of each pill. The scroll listener divides scrollX by it to
     * count how many pills have been scrolled past.
     */
    private val pillSize = ViewLayoutUtils.calculateItemWidthDefault(context, 2, 3.3f)
    private val defaultBackgroundColor = resources.getColor(R.color.sushi_grey_600)
    private val defaultTextColor = context.resources.getColor(R.color.sushi_black)
    private val whiteColor = context.resources.getColor(R.color.sushi_white)
    /**
     * Used by onRecordingStopped to animate the first pill's resize, moving bounds and fading in
     * together over 300 ms.
     */
    private val transitionSet = TransitionSet().apply {
        addTransition(ChangeBounds())
        addTransition(Fade(Fade.IN))
        ordering = TransitionSet.ORDERING_TOGETHER
        interpolator = FastOutSlowInInterpolator()
        duration = 300L
    }

    /**
     * Views found in init. Each is nullable, since findViewById returns null for an id the layout
     * lacks, so every use below is null-safe.
     */
    private val animationView: ZLottieAnimationView?
    private val titleView: ZTextView?
    private val audioSubtitleView: ZTextView?
    private val noAudioSubtitleView: ZTextView?
    private val bottomButton: ZButton?
    val checkBox: ZCheckBox?
    val instructionsContainer: LinearLayout?
    val scrollView: HorizontalScrollView?
    private val leftContainer: FrameLayout?
    private val leftImageView: ZRoundedImageView?
    private val rightIconView: ZIconFontTextView?
    val overlayView: View?
    private val titleSubtitleContainer: LinearLayout?
    private val checkboxTextView: ZTextView?
    private var childCount = DEFAULT_CHILD_COUNT

    init {
        // The layout is inflated into this view before the lookups below, which would find nothing
        // without it.
        View.inflate(context, R.layout.delivery_instructions_v2, this)

        animationView = findViewById(R.id.animation_view)
        titleView = findViewById(R.id.title)
        audioSubtitleView = findViewById(R.id.audio_subtitle)
        noAudioSubtitleView = findViewById(R.id.no_audio_subtitle)
        bottomButton = findViewById(R.id.bottom_button)
        checkBox = findViewById(R.id.checkbox)
        instructionsContainer = findViewById(R.id.instructions_container)
        scrollView = findViewById(R.id.scroll_view)
        leftContainer = findViewById(R.id.left_container)
        leftImageView = findViewById(R.id.left_image)
        rightIconView = findViewById(R.id.right_icon)
        overlayView = findViewById(R.id.snippet_overlay_view)
        titleSubtitleContainer = findViewById(R.id.title_subtitle_container)
        checkboxTextView = findViewById(R.id.checkbox_text)

        setPadding(basePadding, basePadding, basePadding, basePadding)
        clipToPadding = false
        clipChildren = true
        scrollView?.isHorizontalScrollBarEnabled = false

        // One audio pill followed by the checkbox pills, all hidden until data is bound
        childCount++
        instructionsContainer?.addView(
            AudioInstructionPillView(
                context = context,
                dataSource = audioPlayerViewModel,
                stateSource = audioRecordingViewModel,
                interaction = audioInteraction,
                listener = this,
                lifecycleOwner = owner
            ).apply {
                visibility = GONE
            }
        )

        // The container starts as the audio pill followed by three checkbox pills, all GONE.
        // setData reuses them when the item at each index has the matching type.
        for (i in 0 until pillCount) {
            childCount++
            instructionsContainer?.addView(CheckboxInstructionPillView(context, listener = this).apply {
                visibility = GONE
            })
        }

        titleSubtitleContainer?.setOnClickListener { onSnippetHeaderTapped() }
        // Each scroll recomputes how many pills count as filled. With pillSize 300 px and scrollX
        // 450 the argument is 3.3 + 1.5 = 4.8, so animateFilledPills completes children 0 to 3.
        scrollView?.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            animateFilledPills(3.3f + scrollX.toFloat() / pillSize)
        }
        // Setting a click listener, even a null one, makes the overlay clickable. While
        // apiCallActionListener shows it, it absorbs taps meant for the card below.
        overlayView?.setOnClickListener(null)
    }

    /**
     * A null data leaves the previous binding in place. A new bind clears isEdited, so bottom
     * actions fall back to what shouldShowBottomButton allows.
     */
    override fun setData(data: DeliveryInstructionsV2Data?) {
        data ?: return
        isEdited = false
        instructionsData = data
        this.titleView.bindTextData(
            ZTextData.create(
                34,
                data.headerData?.title,
                textColorRes = R.color.sushi_grey_900
            )
        )
        this.audioSubtitleView?.let {
            it.bindTextData(
                ZTextData.create(
                    13,
                    instructionsData?.headerData?.audioSubtitle,
                    textColorRes = R.color.sushi_grey_600
                )
            )
        }
        this.noAudioSubtitleView?.let {
            it.bindTextData(
                ZTextData.create(
                    13,
                    instructionsData?.headerData?.noAudioSubtitle,
                    textColorRes = R.color.sushi_grey_600
                )
            )
        }
        updateAudioSubtitle(if (audioUrl == DEFAULT_AUDIO_URL) "" else audioUrl)
        // Three cases are checked in order: an animation url plays a Lottie animation in a stroked
        // rounded frame, else an image url loads the image, else both views are hidden.
        this.leftContainer?.let {
            val context = context
            val leftImage = instructionsData?.headerData?.leftImage
            val imageSize = R.dimen.size_48
            val animationView = this.animationView
            val leftImageView = this.leftImageView
            if (!leftImage?.animationData?.url.isNullOrEmpty()) {
                val animationData = leftImage?.animationData
                animationView?.setAnimationFromUrl(animationData?.url.nullToEmpty())
                // A repeat flag that is null or true loops repeatCount times, or without end (-1)
                // when no count is given. A false flag plays once (0).
                animationView?.repeatCount =
                    if (animationData?.repeat != false) animationData?.repeatCount ?: -1 else 0
                // Playback starts 200 ms after binding rather than at once.
                animationView?.postDelayed({ animationView.playAnimation() }, 200L)
                leftImageView?.visibility = View.GONE
                animationView?.visibility = View.VISIBLE
                // The border width comes from the data in dp, falling back to sushi_spacing_pico.
                // The border colour is the first entry of the border colours, falling back to grey
                // 200.
                animationView?.setRoundedBackgroundWithStroke(
                    context.resources.getColor(UiLibR.color.sushi_white),
                    context.resources.getDimensionPixelOffset(UiLibR.dimen.size_40).toFloat(),
                    leftImage?.border?.width?.toInt()?.dpToPx()
                        ?: context.resources.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_pico),
                    context.getColorFromData(leftImage?.border?.colors?.let { colors -> getListItemOrNull(0, colors) })
                        ?: context.resources.getColor(UiLibR.color.sushi_grey_200)
                )
                (animationView?.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                    params.height = leftImage?.height?.dpToPx() ?: leftImageSize
                    params.width = leftImage?.width?.dpToPx() ?: leftImageSize
                }
                // Both paddings inset the animation from its stroked background, and the container
                // also gets its own white rounded background.
                val animationPadding =
                    context.resources.getDimensionPixelSize(UiLibR.dimen.sushi_spacing_macro)
                animationView?.setPadding(animationPadding, animationPadding, animationPadding, animationPadding)
                val containerPadding = ResourceUtils.getDimensionPixelSize(UiLibR.dimen.sushi_spacing_femto)
                it.setPadding(containerPadding, containerPadding, containerPadding, containerPadding)
                setRoundedBackground(
                    ResourceUtils.getColor(UiLibR.color.sushi_white),
                    ResourceUtils.getDimension(UiLibR.dimen.sushi_spacing_femto),
                    it
                )
            } else if (!leftImage?.url.isNullOrEmpty()) {
                leftImageView?.let { image ->
                    ImageUtils.setImageSize(image, it, leftImage, imageSize)
                    animationView?.visibility = View.GONE
                }
            } else {
                leftImageView?.visibility = View.GONE
                animationView?.visibility = View.GONE
            }
        }
        // This runs after the branch above and shows the container when leftImage has a
        // non-blank url or an animation url; otherwise the container ends up GONE.
        this.leftContainer?.let {
            val url = instructionsData?.headerData?.leftImage?.url
            val animationUrl = instructionsData?.headerData?.leftImage?.animationData?.url
            it.visibility = if ((url != null && !url.isBlank()) || !animationUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // The right icon is hidden without rightIcon data. Otherwise it is rotated 180 degrees
        // when isExpanded is true and forwards taps to the interaction.
        val icon = this.rightIconView
        val iconData = instructionsData?.rightIcon
        if (iconData != null) {
            icon?.visibility = View.VISIBLE
            icon?.text = iconData.code
            // The icon colour comes from the data, falling back to defaultTextColor when it does
            // not resolve.
            icon?.setTextColor(
                icon.context?.let { iconContext ->
                    iconContext.getColorFromData(iconData.color)
                } ?: defaultTextColor
            )
            icon?.rotation = if (instructionsData?.isExpanded == true) 180f else 0f
            icon?.setOnClickListener {
                interaction?.onRightIconClicked(instructionsData)
            }
            icon?.setRoundedBackgroundWithStroke(
                whiteColor,
                smallSpacing.toFloat(),
                iconData.border?.width?.toInt()?.dpToPx() ?: smallSpacing,
                getColorOrNull(context, iconData.border?.colors?.let { colors -> getListItemOrNull(0, colors) })
                    ?: whiteColor
            )
            // A bordered icon gets a fixed iconSize box, size_5 text and macroSpacing padding. An
            // unbordered one wraps its content and uses macroSpacing as its text size and
            // smallSpacing as its padding.
            if (iconData.border != null) {
                icon?.let {
                    it.layoutParams = it.layoutParams?.apply {
                        width = iconSize
                        height = iconSize
                    }
                }
                icon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                selectedPadding = macroSpacing
            } else {
                icon?.let {
                    it.layoutParams = it.layoutParams?.apply {
                        width = FrameLayout.LayoutParams.WRAP_CONTENT
                        height = FrameLayout.LayoutParams.WRAP_CONTENT
                    }
                }
                icon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, macroSpacing.toFloat())
                selectedPadding = smallSpacing
            }
            icon?.setPadding(
                selectedPadding, selectedPadding, selectedPadding, selectedPadding
            )
        } else {
            icon?.visibility = View.GONE
        }
        val curatedInstructions = instructionsData
        val ic = instructionsContainer
        val v = scrollView
        val viewModel = audioRecordingViewModel
        val items = curatedInstructions?.items
        // Items are matched to children by index. When the child at an index already has the
        // matching pill type, it is rebound in place; otherwise a new pill is inserted at that
        // index, shifting later children right. For example, after init (audio, checkbox,
        // checkbox, checkbox), items [checkbox, checkbox] find the audio pill at index 0 and
        // insert a new checkbox pill there. They then find the shifted audio pill at index 1 and
        // insert again, leaving childCount at 6.
        if (items != null) {
            v?.visibility = View.VISIBLE
            ic?.visibility = View.VISIBLE
            items.forEachIndexed { index, value ->
                val pill: View?
                val replace: Boolean
                if (value.data is LocationAudioData) {
                    value.data.position = index
                    replace = ic?.getChildAt(index) is AudioInstructionPillView
                    val view = (ic?.getChildAt(index) as? AudioInstructionPillView)
                    val audioData = value.data
                    // A recorded url wins unless the data carries a curated value
                    if (audioUrl != DEFAULT_AUDIO_URL && instructionsData?.curatedValue != true) {
                        audioData.uploadUrl = audioUrl
                    } else {
                        instructionsData?.curatedValue = false
                        audioUrl = audioData.uploadUrl ?: DEFAULT_AUDIO_URL
                    }
                    viewModel.setLocationAudio(audioData)
                    // When no audio pill sits at this index, a fresh one is built with the same
                    // sources, callbacks and owner as in init.
                    val audioPill = view ?: AudioInstructionPillView(
                        context = context,
                        dataSource = audioPlayerViewModel,
                        stateSource = audioRecordingViewModel,
                        interaction = audioInteraction,
                        listener = this,
                        lifecycleOwner = owner
                    )
                    audioPill.audioData = audioData
                    pill = audioPill
                }
                else if (value.data is ImageTextCheckBox3Data) {
                    // The index is recorded on the data, and onImpression later reports it as
                    // position.
                    value.data.position = index
                    replace = ic?.getChildAt(index) is CheckboxInstructionPillView
                    val view = (ic?.getChildAt(index) as? CheckboxInstructionPillView)
                    val checkboxPill = view ?: CheckboxInstructionPillView(
                        context,
                        listener = this
                    )
                    checkboxPill.setData(value.data)
                    pill = checkboxPill
                }
                else {
                    pill = null
                    replace = true
                }
                // Every bound pill is forced to a pillSize square with the same margins. This also
                // resets a first pill that onRecordingStopped had widened.
                if (pill != null) {
                    val params =
                        LinearLayout.LayoutParams(
                            pillSize,
                            pillSize
                        )
                    params.setMargins(
                        smallSpacing,
                        smallSpacing,
                        horizontalMargin,
                        smallSpacing
                    )
                    pill.visibility = View.VISIBLE
                    // Only newly created pills are added and counted; reused ones just take the
                    // new layout params.
                    if (!replace) {
                        childCount++
                        ic?.addView(pill, index, params)
                    } else {
                        pill.layoutParams = params
                    }
                }
            }
            // Children past the bound items are hidden, not removed. With childCount 4 and two
            // items, children 2 and 3 become GONE.
            if (items.size < childCount) {
                for (index in 0 until childCount - items.size) {
                    ic?.getChildAt(
                        items.size + index
                    )?.visibility = View.GONE
                }
            }
            // Marks the first three pills (the floor of 3.3) completed before any scroll happens.
            animateFilledPills(3.3f)
        } else {
            v?.visibility = View.GONE
            ic?.visibility = View.GONE
        }
        // Runs again, after the earlier call, so the subtitle reflects an audioUrl adopted from
        // the data in the loop above. The sentinel is passed as an empty string, which selects the
        // no-audio subtitle.
        updateAudioSubtitle(if (audioUrl == DEFAULT_AUDIO_URL) "" else audioUrl)
        val checkBox = this.checkBox
        // The old listener is removed first, so that setting isChecked from the data below does
        // not fire handleCheckboxCheckedChange and post params.
        checkBox?.setOnCheckedChangeListener(null)
        val checkBoxData = instructionsData?.bottomActions?.checkBoxData
        if (checkBoxData != null) {
            if (checkBox != null) {
                val colorData = checkBoxData.color
                // The tint uses the data colour when it resolves, else the theme's themeColor500.
                // A single empty state set applies that colour in every state.
                val color = if (colorData != null) {
                    getColorOrNull(context, colorData) ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                } else {
                    ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                }
                checkBox.buttonTintList = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(color)
                )
            }
            // A checkbox disabled by the data also loses focus and clicks, and never gets the text
            // binding or change listener below.
            val isEnabled = checkBoxData.isDisabled != true
            checkBox?.isEnabled = isEnabled
            checkBox?.isFocusable = isEnabled
            checkBox?.isClickable = isEnabled
            checkBox?.isChecked = checkBoxData.isChecked == true
            if (checkBox != null && checkBox.isEnabled) {
                checkboxTextView?.let { textView ->
                    textView.bindTextData(
                        ZTextData.create(
                            21,
                            checkBoxData.text,
                            textColorRes = R.color.sushi_black
                        )
                    )
                }
                // The text is bound but left hidden. setCheckboxVisibility shows it together with
                // the checkbox once bottom actions are revealed.
                checkboxTextView?.visibility = View.GONE
                checkboxTextView?.setOnClickListener {
                    interaction?.onBottomActionsCheckboxClick(
                        instructionsData,
                        apiCallActionListener
                    )
                }
                checkBox.setOnCheckedChangeListener { button, isChecked ->
                    handleCheckboxCheckedChange(checkBoxData, this@DeliveryInstructionsView, button, isChecked)
                }
            }
        } else {
            setCheckboxVisibility(visible = false)
        }
        val button = bottomButton
        val buttonData = instructionsData?.bottomActions?.bottomButtonData
        // Without button data, or without the button view, the button is hidden, and
        // updateBottomActionsVisibility keeps it hidden.
        if (buttonData != null && button != null) {
            button.applyButtonData(buttonData, R.dimen.sushi_spacing_micro)
            button.setOnClickListener { handleBottomButtonClick(this@DeliveryInstructionsView, buttonData) }
        } else {
            button?.visibility = View.GONE
        }
        // Visibility is decided last, after every section has been bound, from isExpanded,
        // isEdited and shouldShowBottomButton.
        updateBottomActionsVisibility()
        // The host receives the post params as bound, before any edit merges keys into them.
        interaction?.onInstructionParamsUpdated(instructionsData?.deliveryInstructionPostParams)
        // Any permission event from the recorder unblocks the refresh that onRecordingStopped
        // blocks. The observer is tied to owner's lifecycle.
        viewModel.permissionEvent.observe(owner) {
            interaction?.blockRefresh(false)
        }
    }

    fun onSnippetHeaderTapped() {
        interaction?.onSnippetHeaderClicked(instructionsData?.headerData?.clickAction)
        // Tracking needs non-null data whose click tracking is not disabled, plus an installed UI
        // tracker.
        if (instructionsData?.disableClickTracking() == false) {
            if (UiLibBridge.tracker != null) {
                AnalyticsTrackingProvider().trackClick(instructionsData?.headerData)
            }
        }
        // Header taps are always reported and tracked, but expansion toggles only when a right
        // icon exists.
        if (instructionsData?.rightIcon == null) return
        handleRightIconClick()
    }

    /**
     * Toggles the snippet's expansion, as the right icon (the expand chevron) shows it: the state
     * flips (a null isExpanded becomes false), is reported, and the icon and bottom actions follow.
     */
    fun handleRightIconClick() {
        // updateBottomActionsVisibility treats a null isExpanded as expanded, so the first tap on
        // such data collapses the card.
        instructionsData?.let {
            val boolean = it.isExpanded
            it.isExpanded = if (boolean != null) !boolean else false
        }
        interaction?.onDeliveryInstructionSnippetExpandStateChange(this.instructionsData?.isExpanded == true)
        rightIconView?.let { TimelineHelper.rotateIcon(
            it,
            instructionsData?.isExpanded == true
        ) }
        updateBottomActionsVisibility()
    }

    /**
     * A tap shrinks the first child back to pillSize width, keeping its current height, which
     * undoes any widening by onRecordingStopped. It then enters edit mode. An empty container does
     * neither.
     */
    override fun onPillTapped() {
        val container = instructionsContainer
        if (container != null && container.childCount == 0) return
        container?.getChildAt(0)
            ?.let {
                val params =
                    LinearLayout.LayoutParams(pillSize, it.height)
                params.setMargins(smallSpacing, smallSpacing, horizontalMargin, smallSpacing)
                it.layoutParams = params
            }
        markInstructionEdited()
    }
    private fun setCheckboxVisibility(visible: Boolean) {
        if (visible) {
            checkBox?.isVisible = true
            checkboxTextView?.isVisible = true
        } else {
            checkBox?.isVisible = false
            checkboxTextView?.isVisible = false
        }
    }

    /**
     * The overlay is always hidden here. Only isExpanded == false collapses the card, hiding
     * pills, checkbox and button with full padding; null counts as expanded. When expanded, bottom
     * actions show if they exist and either the user has edited or shouldShowBottomButton is true;
     * otherwise the bottom padding shrinks to smallSpacing.
     */
    private fun updateBottomActionsVisibility() {
        this.overlayView?.visibility = GONE
        if (instructionsData?.isExpanded == false) {
            instructionsContainer?.visibility = GONE
            setCheckboxVisibility(false)
            bottomButton?.visibility = GONE
            setPadding(basePadding, basePadding, basePadding, basePadding)
            return
        }
        instructionsContainer?.visibility = VISIBLE

        when {
            instructionsData?.bottomActions != null &&
                    (isEdited || instructionsData?.shouldShowBottomButton == true)
            -> {
                setPadding(basePadding, basePadding, basePadding, basePadding)
                bottomButton?.visibility =
                    if (instructionsData?.bottomActions?.bottomButtonData != null) View.VISIBLE else View.GONE
                setCheckboxVisibility(instructionsData?.bottomActions?.checkBoxData != null)
            }
            else -> {
                setPadding(basePadding, basePadding, basePadding, smallSpacing)
                bottomButton?.visibility = GONE
                setCheckboxVisibility(false)
            }
        }
    }

    /**
     * Edits from a disabled pill do not enter edit mode, but the interaction hears about every
     * change together with the current post params.
     */
    override fun onCheckChanged(data: ImageTextCheckBox3Data?) {
        val isDisabled = data?.checkBoxData?.isDisabled == true
        if (!isDisabled) {
            markInstructionEdited()
        }
        interaction?.onCheckboxInstructionPillClicked(
            instructionsData,
            data,
            instructionsData?.deliveryInstructionPostParams,
            apiCallActionListener
        )
    }

    /**
     * Builds the impression event for a checkbox pill. A null data reports unchecked and enabled,
     * with a null id and position.
     */
    override fun onImpression(data: ImageTextCheckBox3Data?) {
        val params = hashMapOf(
            "event_name" to AnalyticsEvent.DeliveryInstructionsPillShown.event,
            "is_checked" to (data?.checkBoxData?.isChecked == true),
            "enabled" to (data?.checkBoxData?.isDisabled != true),
            "id" to data?.id,
            "position" to data?.position
        )
        ImpressionAnalytics.trackImpression(params)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        interaction?.onAudioPillCancelled(data)
    }

    /**
     * A deleted recording is forwarded to the host as onAudioPillClick.
     */
    override fun onAudioDeleted(data: LocationAudioData?) {
        interaction?.onAudioPillClick(data)
    }

    /**
     * Enters edit mode right away, without going through updateBottomActionsVisibility. It sets
     * full padding and tells the host. The checkbox and button then show exactly when their data
     * exists, whatever isExpanded holds.
     */
    private fun markInstructionEdited() {
        setPadding(basePadding, basePadding, basePadding, basePadding)
        isEdited = true
        interaction?.onDeliveryInstructionButtonEdited(true)
        if (instructionsData?.bottomActions?.checkBoxData != null) {
            setCheckboxVisibility(true)
        } else {
            setCheckboxVisibility(false)
        }
        if (instructionsData?.bottomActions?.bottomButtonData != null) {
            bottomButton?.visibility = View.VISIBLE
        } else {
            bottomButton?.visibility = View.GONE
        }
    }

    /**
     * The getter builds a new callback on each read. While a host API call runs, the overlay
     * covers the card; success hides it after a one-second delay, and failure hides it at once.
     */
    private val apiCallActionListener: ApiCallCallback
        get() = object : ApiCallCallback {
            override fun onStarted() {
                overlayView?.visibility = View.VISIBLE
            }

            override fun onSuccess(response: ApiCallActionResponse?) {
                this@DeliveryInstructionsView.postDelayed({
                    overlayView?.visibility = View.GONE
                }, 1000L)
            }

            override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
                overlayView?.visibility = View.GONE
            }
        }

    /**
     * Takes the first tracking entry of the first audio item and sets its commonPayload to a
     * summary built by ImageBindingUtils from the bound data. The result is null when there is no
     * audio item, no tracking list or no first entry.
     */
    private fun getAudioTrackingData(): TrackingData? =
        (instructionsData?.items?.firstOrNull { it.data is LocationAudioData }?.data as?
                LocationAudioData)
            ?.trackingDataList
            ?.let { getListItemOrNull(0, it) }
            ?.apply {
                commonPayload = ImageBindingUtils.buildSelectionSummary(
                    instructionsData
                )
            }

    /**
     * Records the saved url, unblocks refresh and shows the audio subtitle. It then merges
     * audio_url, show_save_button and is_expanded into the post params, where the last two both
     * follow isExpanded as "true" or "false".
     */
    override fun onAudioSaved2(audioUrl: String) {
        this.audioUrl = audioUrl ?: ""
        interaction?.blockRefresh(false)
        updateAudioSubtitle(audioUrl)
        val params = HashMap<String, String>()
        params["audio_url"] = audioUrl ?: ""
        if (audioUrl != null) {
            params["show_save_button"] = (instructionsData?.isExpanded == true).toString()
        }
        params["is_expanded"] = (instructionsData?.isExpanded == true).toString()
        postInstructionParams(params)
    }

    /**
     * Removing audio enters edit mode, then asks the host to remove it and reports the deletion
     * for tracking.
     */
    override fun onAudioEdited(data: LocationAudioData?) {
        this.isEdited = true
        markInstructionEdited()
        interaction?.onAudioRemoved(instructionsData, data, apiCallActionListener)
        interaction?.trackAudioDeleted(getAudioTrackingData())
    }

    /**
     * Refresh stays blocked until onAudioSaved2 or a permission event unblocks it. The first child
     * is then widened to the scroll view's width less horizontalMargin, animated by transitionSet.
     * A 1000 px scroll view with a 32 px margin gives 968 px; without a scroll view the width
     * stays pillSize.
     */
    override fun onRecordingStopped() {
        interaction?.blockRefresh(true)

        val container = instructionsContainer
        if (container != null && container.childCount == 0) return
        val pill = container?.getChildAt(0)
        TransitionManager.beginDelayedTransition(container, transitionSet)
        if (pill != null) {
            val margin = horizontalMargin
            val width = scrollView?.width?.minus(horizontalMargin) ?: pillSize
            val params =
                LinearLayout.LayoutParams(
                    width,
                    pill.height
                )
            params.setMargins(
                smallSpacing,
                smallSpacing,
                margin,
                smallSpacing
            )
            pill.layoutParams = params
        }
    }

    override fun onRecordingToggled(recording: Boolean) {
        // Reports the toggled state as the playing flag, along with the played duration from the
        // player view model.
        interaction?.trackOnAudioPlayedPaused((if (recording) true else false), audioPlayerViewModel.getPlayedDurationInSeconds())
    }

    override fun onAudioStateChanged(
        data: LocationAudioData?,
        durationMs: Int?
    ) {
        // Only a known duration leads to onAudioSaved and tracking. The seconds are rounded up, so
        // 2500 ms gives ceil(2.5) = 3.0.
        durationMs?.run {
            val fraction: Double = ceil(toDouble() / 1000)
            interaction?.run {
                onAudioSaved(instructionsData, data, apiCallActionListener)
                trackAudioSaved(
                    getAudioTrackingData(),
                    fraction
                )
            }
        }
    }

    fun animateFilledPills(filledPills: Float) {
        // Only whole pills animate, counted from index 0, for example 3.3 → children 0..2.
        // Children that are not InstructionCallback pills are skipped.
        val n = floor(filledPills.toDouble()).toInt()
        repeat(n) { i ->
            (instructionsContainer?.getChildAt(i) as? InstructionCallback)?.onCompleted()
        }
    }

    /**
     * Merges into the JSON post params: existing keys are kept, and keys in params overwrite them.
     * The result is written back into the data and reported. For example,
     * {"a":"1","is_expanded":"false"} merged with is_expanded=true gives
     * {"a":"1","is_expanded":"true"}.
     */
    fun postInstructionParams(params: HashMap<String, String>) {
        val postParams = parseGsonToMap(instructionsData?.deliveryInstructionPostParams).toMutableMap()
        postParams.putAll(params)
        instructionsData?.deliveryInstructionPostParams = CommonsKitConfig.gson.toJson(postParams)
        interaction?.onInstructionParamsUpdated(postParams = instructionsData?.deliveryInstructionPostParams)
    }
    /**
     * A non-empty url shows the audio subtitle, and an empty or null one shows the no-audio
     * subtitle. Either one shows only when its header text exists, and the other is hidden.
     */
    fun updateAudioSubtitle(audioUrl: String?) {
        if (!audioUrl.isNullOrEmpty()
        ) {
            this.audioSubtitleView?.visibleIf(instructionsData?.headerData?.audioSubtitle != null)
            this.noAudioSubtitleView?.visibility = GONE
            return
        }

        this.audioSubtitleView?.visibility = GONE
        this.noAudioSubtitleView?.visibleIf(instructionsData?.headerData?.noAudioSubtitle != null)
    }


    companion object {
        private const val DEFAULT_CHILD_COUNT = 0
        /**
         * Marks that no recording exists yet. setData turns it into an empty string before passing
         * it to updateAudioSubtitle.
         */
        private const val DEFAULT_AUDIO_URL = "no_url"

        /**
         * A tap on the bottom (save) button of [view]. Saving counts as leaving edit mode: the
         * snippet reports itself collapsed before handing over the current post params.
         */
        @JvmStatic
        fun handleBottomButtonClick(view: DeliveryInstructionsView, buttonData: ButtonData) {
            // Clearing isEdited lets the next updateBottomActionsVisibility hide the bottom
            // actions unless shouldShowBottomButton is set. Tracking runs only when click tracking
            // is not disabled and a UI tracker exists.
            view.isEdited = false
            view.interaction?.onDeliveryInstructionSnippetExpandStateChange(false)
            view.interaction?.onBottomButtonClicked(
                view.instructionsData,
                view.instructionsData?.deliveryInstructionPostParams,
                view.apiCallActionListener
            )
            if (!buttonData.disableClickTracking()) {
                if (UiLibBridge.tracker != null) {
                    CalvizoUiHelpers.trackButtonClick(buttonData)
                }
            }
        }

        /**
         * A toggle of the bottom actions checkbox of [view]: stores the state in [data], tells the
         * interaction when a button is given, and posts the matching preference.
         */
        @JvmStatic
        fun handleCheckboxCheckedChange(
            data: CheckBoxData,
            view: DeliveryInstructionsView,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // Storing the state first matters: in setData, data is the same object as
            // instructionsData.bottomActions.checkBoxData, which the preference below is read
            // from. The interaction hears of the change only when a button is given. Checking
            // posts actionIds.checked and unchecking posts actionIds.unchecked, or an empty string
            // when missing, with show_save_button and is_expanded forced to "true".
            data.isChecked = isChecked
            if (button != null) {
                view.interaction?.onBottomActionsCheckboxClick(view.instructionsData, view.apiCallActionListener)
            }
            val params = HashMap<String, String>()
            val preference = if (view.instructionsData?.bottomActions?.checkBoxData?.isChecked == true) {
                view.instructionsData?.bottomActions?.checkBoxData?.actionIds?.checked
            } else {
                view.instructionsData?.bottomActions?.checkBoxData?.actionIds?.unchecked
            }
            params["save_instruction_preference"] = preference ?: ""
            params["show_save_button"] = "true"
            params["is_expanded"] = "true"
            view.postInstructionParams(params)
        }
    }

    /**
     * Host-side callbacks. Five of them receive the view's ApiCallCallback, which keeps the
     * overlay up while the host's call runs.
     */
    interface DeliveryInstructionsInteraction {
        fun onCheckboxInstructionPillClicked(
            deliveryInstructions: DeliveryInstructionsV2Data?,
            data: ImageTextCheckBox3Data?,
            postParams: String?,
            apiCallCallback: ApiCallCallback?
        )

        fun onAudioRemoved(
            deliveryInstructions: DeliveryInstructionsV2Data?,
            data: LocationAudioData?,
            apiCallCallback: ApiCallCallback?
        )

        fun onAudioPillClick(data: LocationAudioData?)
        fun onRightIconClicked(data: DeliveryInstructionsV2Data?)
        fun onSnippetHeaderClicked(clickAction: ActionItemData?)

        fun onBottomActionsCheckboxClick(
            data: DeliveryInstructionsV2Data?,
            apiCallCallback: ApiCallCallback?
        )

        fun onBottomButtonClicked(
            data: DeliveryInstructionsV2Data?,
            clickActionPayload: String?,
            callback: ApiCallCallback?
        )

        fun onAudioSaved(
            data: DeliveryInstructionsV2Data?,
            locationAudioData: LocationAudioData?,
            apiCallCallback: ApiCallCallback?
        )

        fun onInstructionParamsUpdated(postParams: String?)
        fun onDeliveryInstructionButtonEdited(brandNewValue: Boolean)
        fun onAudioPillCancelled(actionItemData: ActionItemData?)
        fun trackOnAudioPlayedPaused(isPlaying: Boolean, durationInSeconds: Double?)
        /**
         * Receives true when a recording stops, and false once audio is saved or a permission
         * event arrives.
         */
        fun blockRefresh(isGone: Boolean)
        /**
         * Called with the new state on each expand toggle, and with false when the bottom button
         * is tapped.
         */
        fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean)
        fun trackAudioDeleted(trackingData: TrackingData?)
        fun trackAudioSaved(trackingData: TrackingData?, durationInSeconds: Double?)
    }
}
