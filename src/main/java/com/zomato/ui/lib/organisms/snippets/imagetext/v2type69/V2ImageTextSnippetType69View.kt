/*
 * Renders a tappable card with an image, a title, rows of grey subtitles, a corner tag and a
 * quantity stepper, and reports taps, stepper presses and views through
 * V2ImageTextSnippetInteraction. setData stores the model and then lays out each part from it:
 * image and title first, then subtitle rows, container height, stepper and tag. The stepper's
 * width and start anchor follow the item count, so every path that changes the count (binding,
 * applyPayload, stepper presses) re-runs setStepperConstraints. The stored data field is shared by
 * the click, attach and stepper callbacks, which read it at the moment they fire.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextOutlineProvider
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.zimageloader.ZImageLoader

@SuppressLint("ViewConstructor")
class V2ImageTextSnippetType69View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextSnippetInteraction,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType69> {

    /**
     * Applies a count-only update without a full rebind: the stored model, the stepper view and
     * the stepper layout are all set to the new count, so later callbacks that read data see the
     * same count that is on screen.
     */
    fun applyPayload(payload: V2ImageTextSnippetPayload) {
        data?.stepperData?.count = payload.count
        stepper.count = payload.count
        setStepperConstraints(payload.count)
    }

    /**
     * Used as the image aspect ratio when the bound image data carries none.
     */
    private val defaultAspectRatio = 1.23f
    private val spannableBuilder = SpannableStringBuilder()

    val stepper: ZStepperV3
    private val gradientView: View
    private val image: ZRoundedImageView
    private val imageTag: ZImageTagView
    private val textContainer: LinearLayout
    private val titleView: ZTextView
    private val verticalSubtitlesLayout: LinearLayout

    /**
     * Set only by setData with a non-null value; the click listener, attach hook and stepper
     * callbacks read it when they fire, so it may be null if they run before the first bind.
     */
    @JvmField
    var data: V2ImageTextSnippetDataType69? = null
    var cornerRadius: Float = 0f
    /**
     * Int.MIN_VALUE is taken to mean WRAP_CONTENT; any other value is used as a pixel height. If
     * the model has no maxContainerHeight, the height is left as it is and the params are only
     * reassigned.
     */
    private fun setContainerHeight(data: V2ImageTextSnippetDataType69?) {
        val containerHeight =
            data?.maxContainerHeight?.let { if (it == Int.MIN_VALUE) ViewGroup.LayoutParams.WRAP_CONTENT else it }
        textContainer.run {
            if (containerHeight != layoutParams.height) {
                containerHeight?.let { layoutParams.height = it }
                // Reassigning the same params object through the setter is what makes the view
                // request a new layout after the height change.
                layoutParams = layoutParams
            }
        }
    }

    /**
     * A null count counts as zero. For example, count 3 gives MATCH_PARENT width anchored to the
     * parent start, while count 0 or null gives WRAP_CONTENT with the start constraint cleared (-1
     * is ConstraintLayout's unset value).
     */
    private fun setStepperConstraints(count: Int?) {
        (stepper.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            // With items in the cart the stepper stretches and is anchored to the parent
            if ((count ?: 0) > 0) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                startToStart = -1
            }
        }
    }

    private fun setupStepperData(data: V2ImageTextSnippetDataType69?) {
        // When no stepper data can be built from the model, the stepper is hidden and its
        // constraints are still reset from the raw count before returning, so a recycled view does
        // not keep the previous item's layout.
        val dataN =
            ZStepperData.createWithoutDisabledType(data?.stepperData)
                ?: run {
                    stepper.visibility = View.GONE
                    setStepperConstraints(count = data?.stepperData?.count)
                    return
                }
        stepper.run {
            visibility = View.VISIBLE
            val count: Int = dataN.count
            val activeState: StepperState = dataN.activeState
            // The exhaustive when covers both StepperState subtypes, so enabled and disabled are
            // decided by the active state's type alone.
            val isDisabledStateActive = activeState is StepperState.DisabledState
            val isEnabledStateActive = when (activeState) {
                is StepperState.DisabledState -> false
                is StepperState.EnabledState -> true
            }
            // Only the disabled state supplies a message: its title becomes the text, with the
            // model's text view type and max lines, or defaults when those are null.
            var disabledMessageData: TextData? = null
            if (isDisabledStateActive) {
                disabledMessageData = activeState.title
            }
            var disabledMessageTextData: ZTextData? = null
            if (disabledMessageData != null) {
                disabledMessageTextData = ZTextData.create(
                    dataN.disabledMessageTextViewType ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE,
                    disabledMessageData,
                    maxLines = disabledMessageData.maxLines
                        ?: DISABLED_MESSAGE_DEFAULT_MAX_LINES
                )
            }
            // setupWithSize runs once before the count and type are applied and again after the
            // active state and message text are set.
            size = ZStepperV3.StepperSize.MEDIUM
            setupWithSize()
            setCount(count)
            // The max count is applied only when the limit config has a max quantity; the value is
            // converted with toInt.
            dataN.limitConfigData?.maxQuantity?.let { setMaxCount(it.toInt()) }
            setStepperType(dataN.countType)
            // Enabled clears any message left over from an earlier bind; disabled shows the
            // message built above, which is null if the disabled state had no title.
            if (isEnabledStateActive) {
                stepperActiveState = ZStepperV3.StepperActiveState.ENABLED
                textData = null
            } else {
                stepperActiveState = ZStepperV3.StepperActiveState.DISABLED
                textData = disabledMessageTextData
            }
            setupWithSize()
        }
        setStepperConstraints(count = data?.stepperData?.count)
    }

    private fun setTitleImage(data: V2ImageTextSnippetDataType69?) {
        // The gradient overlay is shown at the start of every load and hidden only once a bitmap
        // arrives, so during loading and after a failed load the gradient stays over the error
        // drawable.
        image.aspectRatio = data?.imageData?.aspectRatio ?: defaultAspectRatio
        gradientView.visibility = View.VISIBLE
        ZImageLoader.loadUrlWithPlaceholder(view = image, progressBar = null, url = this.data?.imageData?.url, type = 0, placeholderRes = 0, errorRes = 0, errorDrawable = ContextCompat.getDrawable(context, R.drawable.img_placeholder), requestHeaders = null, crossFadeConfig = null, clearFirst = true, callback = object : ZImageLoader.ImageLoadCallback {
            override fun onLoadStarted() {
                /*no-op*/
            }

            override fun onLoadFailed(e: java.lang.Exception?, models: List<Throwable>?) {
                /*no-op*/
            }

            override fun onResourceReady(bitmap: Bitmap) {
                gradientView.visibility = View.GONE
                image.setImageBitmap(bitmap)
            }
        })

        ViewUtils2.setTextData(
            titleView, ZTextData.create(
                33,
                data?.titleData,
                colorAttr = R.attr.color_text_default
            )
        )
        // A missing line count falls back to one line.
        titleView.setLines(this.data?.titleLineCount ?: 1)
        // A corner radius from the model is in dp and is converted to pixels; without it the sushi
        // corner radius dimension is used.
        data?.cornerRadius?.let { cornerRadius = ViewUtils2.dpToPx(it).toFloat() }
            ?: run { cornerRadius = resources?.getDimensionPixelOffset(R.dimen.sushi_corner_radius)?.toFloat() ?: 0f }
    }

    /**
     * Adds one centred grey ZTextView per subtitle to the container. With dynamicPadding, every
     * view except the last gets an extra dimen_2 margin to separate it from the next item in the
     * row. For example, three subtitles give extra margin on the first two only, and a non-dynamic
     * list gives none.
     */
    private fun addSubtitleViews(
        container: LinearLayout,
        subTitles: List<TextData>,
        dynamicPadding: Boolean,
    ) {
        subTitles.forEachIndexed { subIndex, subTitle ->
            val textView = ZTextView(context).apply {
                this.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this.gravity = Gravity.CENTER
                ViewUtils2.setTextDataWithOptions(
                    this,
                    ZTextData.create(
                        21,
                        subTitle,
                        colorResId = R.color.sushi_grey_500
                    )
                )
                if (dynamicPadding && subIndex != subTitles.lastIndex) {
                    ViewUtils2.setMarginsFromDimens(this, R.dimen.dimen_0, R.dimen.dimen_2, R.dimen.dimen_2, R.dimen.dimen_0)
                } else {
                    ViewUtils2.setMarginsFromDimens(this, R.dimen.dimen_0, R.dimen.dimen_2, R.dimen.dimen_0, R.dimen.dimen_0)
                }
            }
            container.addView(textView)
        }
    }



    init {
        // Inflation must come before the findViewById calls below, which assign the non-null view
        // fields.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_69, this)
        stepper = findViewById(R.id.dish_stepper)
        gradientView = findViewById(R.id.gradient_view)
        image = findViewById(R.id.image)
        imageTag = findViewById(R.id.image_tag)
        textContainer = findViewById(R.id.textContainer)
        titleView = findViewById(R.id.title)
        verticalSubtitlesLayout = findViewById(R.id.verticalSubtitlesLL)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        cornerRadius = resources?.getDimensionPixelOffset(R.dimen.sushi_corner_radius)?.toFloat() ?: 0f
        elevation = resources.getDimensionPixelOffset(R.dimen.elevation_small).toFloat()
        // The click handler passes the model as it is at click time, not as it was at
        // construction.
        setOnClickListener { interaction.handleV2ImageTextSnippetType69Interaction(data) }
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
        clipToPadding = false

        // The increment and add callbacks recompute the constraints from the model's current count
        // before notifying the interaction, so the layout reflects the count held before any
        // applyPayload update that follows.
        stepper.setStepperInterface(object : ZStepperV3.ZStepperInterface {

            override fun onIncrementClicked() {
                data?.stepperData?.count?.let { setStepperConstraints(it) }
                interaction.onV2ImageTextSnippetType69StepperIncrease(data)
                trackStepperChange(1)
            }

            override fun onDecrementClicked() {
                /* No OP*/
            }

            override fun onAddClicked() {
                data?.stepperData?.count?.let { setStepperConstraints(it) }
                interaction.onV2ImageTextSnippetType69StepperIncrease(data)
                // Add is tracked with change type 2, while increment and remove use 1.
                trackStepperChange(2)
            }

            // Remove is forwarded to onMaxQuantityAdded rather than to the decrease callback.
            override fun onRemoveClicked() {
                interaction.onMaxQuantityAdded(data)
                trackStepperChange(1)
            }
        })
    }

    /**
     * Runs on each attach, so a recycled view can report the same item again; the report is sent
     * only when the model has no trackingDataList.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (data?.trackingDataList == null) {
            interaction.onV2ImageTextSnippetType69ItemViewed(data)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType69?) {
        // A null model is ignored, so the view keeps showing whatever was bound before.
        if (data!=null) {
            // The model must be stored before setTitleImage, because the image URL and title line
            // count are read from this.data, not from the argument.
            this.data = data
            spannableBuilder.clear()
            setTitleImage(this.data)
            val verticalSubTitles = this.data?.verticalSubtitles
            verticalSubtitlesLayout.run {
                // Old subtitle views are removed first, because a rebound view would otherwise
                // stack the new rows under the old ones. Visibility depends on whether the list is
                // empty before filtering, but rows whose horizontal list is null or empty are
                // skipped when building.
                removeAllViews()
                visibility =
                    if (verticalSubTitles.isNullOrEmpty()) View.GONE else View.VISIBLE
                verticalSubTitles?.filter { !it.horizontalSubtitles.isNullOrEmpty() }
                    ?.forEach { data ->
                        if (data.horizontalSubtitles?.size == 1) {
                            addSubtitleViews(verticalSubtitlesLayout, data.horizontalSubtitles.orEmpty(), false)
                        } else {
                            val subtitleContainer = LinearLayout(context).apply {
                                layoutParams =
                                    ConstraintLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                gravity = Gravity.CENTER
                                orientation = LinearLayout.HORIZONTAL
                            }
                            val subtitleData = data.horizontalSubtitles ?: arrayListOf()
                            addSubtitleViews(subtitleContainer, subtitleData, true)
                            verticalSubtitlesLayout.addView(subtitleContainer)
                        }
                    }
            }
            // The outline is rebuilt on every bind and is used with the elevation set in init.
            outlineProvider = V2ImageTextOutlineProvider(this, 1)
            setContainerHeight(this.data)
            setupStepperData(this.data)
            (ViewUtils2.getDimenPixelSize(
                R.dimen.dimen_16,
                context
            )).let { size ->
                imageTag.bindTagData(
                    TagData(
                        image = this.data?.topLeftImageData
                    ),
                    size, size
                )
            }
        }
    }

    /**
     * Sends the stepper model to the tracking provider when one can be created; nothing is sent if
     * createTrackingProvider returns null.
     */
    private fun trackStepperChange(changeType: Int) {
        val eventData = mapOf(
            "var5" to (data?.stepperData?.count ?: 0),
            "var6" to changeType
        )
        AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(data?.stepperData)
    }

    /**
     * Callbacks through which the card reports taps, stepper presses and views; each passes the
     * model held by the view when the event fires, which may be null.
     */
    interface V2ImageTextSnippetInteraction {
        fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)

        fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)

        fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)

        fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)

        fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)
    }
}
