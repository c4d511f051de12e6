/*
 * Renders a slider card from CustomSliderCardData: background, animated icon, header and
 * sub-header, zig-zag separator, slide-to-add slider, one stepper row per cart item, seekbar and
 * confetti. The binding is inflated once at construction, and its slide callbacks are wired to the
 * interaction and read the current data field. Each non-null setData rebinds the children. A state
 * taken from the first cart item's quantityInDB chooses between UNLOCKED (slider and header) and
 * ADDED (nextStateHeader, confetti, item buttons). prevProgress carries the last seekbar progress
 * from one setData call into the next.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.media3.ui.MergedClickListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener
import com.calvizo.calvizoCommonsKit.databinding.DividedStepperBinding
import com.calvizo.calvizoCommonsKit.databinding.SeekSliderBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout
import com.calvizo.calvizoCommonsKit.ui.slider.interfaces.SlideStateListener
import com.calvizo.calvizoCommonsKit.ui.slider.renderers.ScaleRenderer
import com.calvizo.calvizoCommonsKit.ui.slider.slider.HorizontalSlider
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.CustomSliderCardAnimatorListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.CustomSliderCardInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.utils.SliderStates
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.views.SliderLayoutListener
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * interaction may be null; the calls made on it directly in this class go through ?. and do
 * nothing in that case.
 */
class CustomSliderCardVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CustomSliderCardInteraction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<CustomSliderCardData> {

    /**
     * Latest bound data, also read by the slide-end coroutine; setData mutates it in place to
     * switch off the icon animation after it plays.
     */
    private var data: CustomSliderCardData?= null
    /**
     * Inflated and attached to this view once; the listeners wired here live across every setData,
     * so they reach the data through the field rather than a captured value.
     */
    private val binding = SeekSliderBinding.inflate(LayoutInflater.from(ctx), this, true).apply {
        confetti.setAnimatorListener(CustomSliderCardAnimatorListener(this@CustomSliderCardVH))
        val listener = object : SlideStateListener {
            override fun onSlideStart(slideLayout: SlideLayout) { }

            override fun onSlideProgress(slideLayout: SlideLayout, progress: Float) {
                interaction?.onTypeCustomCartSliderProgress(progress)
            }

            // Runs after the user finishes sliding; the first cart item is looked up only when the
            // delay ends, so a setData during those 300 ms changes which item is reported.
            override fun onSlideEnd(slideLayout: SlideLayout) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(300L)
                    // An empty cartItems list reports null instead of a first item.
                    interaction?.onTypeCustomCartItemAdded(data?.cartItems?.getOrNull(0))
                    slider.visibility = View.GONE
                }
            }

        }
        // The slider's inner layout gets a scale renderer and a horizontal slider;
        // SliderLayoutListener receives the listener above together with the slider and its
        // layout.
        val slideLayout = slider.binding.slideLayout
        slideLayout.setRenderer(ScaleRenderer())
        slideLayout.setSlider(HorizontalSlider())
        slideLayout.addSlideListener(SliderLayoutListener(listener, slider, slideLayout))
    }

    /**
     * Progress from the previous setData, copied into the next progress data before it is bound;
     * starts at 0, so the first bind reports 0 as the previous value.
     */
    private var prevProgress: Int = 0

    /**
     * The icon is parked at this progress when its animation is not played.
     */
    private val initialIconProgress = 1f

    /**
     * Null data is stored in the field but leaves every child view as it was.
     */
    override fun setData(data: CustomSliderCardData?) {
        this.data = data
        if (data != null) {
            // isLaidOut with no pending layout request means the size is settled, so the
            // background is drawn now; otherwise BackgroundLayoutListener does the same radii,
            // background and layout-config steps after the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                val bnComputedCR = ViewUtils2.buildCornerRadii(
                    data.cornerRadiusData,
                    ViewUtils2.dpToPxFloat(data.cornerRadii ?: 0f))
                ViewUtils2.setBackgroundWithStroke(
                    this,
                    ViewUtils2.resolveColorOrNull(context, data.bgColor)?.toInt() ?: ZERO_VALUE,
                    bnComputedCR,
                    ViewUtils2.resolveColorOrNull(context, data.bgColor)?.toInt() ?: ZERO_VALUE,
                    ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_0),
                    null,
                    null
                )
                ViewUtils2.applyLayoutConfig(this, data.layoutConfigData)
            }
            else{
                // Each call that takes this branch adds its own listener, and each one removes
                // itself after its first layout change.
                addOnLayoutChangeListener(BackgroundLayoutListener(data,this))
            }
            val firstItemData = data.cartItems?.let { CommonUtils.getSafely(0, it) }
            // Example: a first item with quantityInDB 2 gives ADDED; a null cartItems list, a null
            // first item, or a null or 0 quantity gives UNLOCKED.
            val state = if ((firstItemData?.quantityInDB ?: 0) == 0) SliderStates.UNLOCKED else SliderStates.ADDED

           with(data.layoutConfigData) {
                ViewUtils2.applyLayoutParams(binding.root, this)
            }
            // True whenever zigZag is non-null; it drives the header and sub-header margins below.
            val isZigZagPresent = data.headerSeparatorData?.zigZag?.let {
                true
            } ?: false

            binding.icon.apply {
                data.rightImageAnimationData?.let {
                    setVisible(true)
                    setAnimationFromUrl(it.url)
                    // Playing clears the flag on the stored data (the same object passed in), so a
                    // later bind of that object shows the icon still and doesn't report the
                    // animation as shown again.
                    if(it.animate == true){
                        interaction?.onPromotionWidgetAnimationShown(it.imageName)
                        this@CustomSliderCardVH.data?.rightImageAnimationData = it.copy(animate =  false)
                        playAnimation()
                    }else {
                        // With no animation to play, the icon is stopped and shown at
                        // initialIconProgress.
                        cancelAnimation()
                        progress = initialIconProgress
                    }
                }
                    ?: run {
                    setVisible(false)
                }
            }

            binding.subHeader.apply {
                data.subHeader?.let {
                    setVisible(true)
                    ViewUtils2.setTextData(this, ZTextData.create(44, it))
                    // Bottom margin is macro when the zig-zag separator is present and femto
                    // otherwise.
                    ViewUtils2.applyLayoutParams(
                        this,
                        LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_micro,
                            marginBottom = if (isZigZagPresent) R.dimen.sushi_spacing_macro
                            else R.dimen.sushi_spacing_femto,
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base
                        )
                    )
                } ?: run {
                    setVisible(false)
                }
            }

            binding.header.apply {
                // UNLOCKED shows header and ADDED shows nextStateHeader; if the chosen text is
                // null the header view is hidden.
                val headerToRender = when(state) {
                    SliderStates.UNLOCKED -> data.header
                    SliderStates.ADDED -> data.nextStateHeader
                    else -> data.header
                }
                val titleData = headerToRender
                if(titleData!=null){
                    setVisible(true)
                    ViewUtils2.setTextData(this, ZTextData.create(44, titleData))
                    // Example: with zig-zag and no subHeader, top and bottom are both macro; with
                    // zig-zag and a subHeader, bottom is femto; without zig-zag, top is base and
                    // bottom femto.
                    ViewUtils2.applyLayoutParams(
                        this,
                        LayoutConfigData(
                            marginTop = if(isZigZagPresent) R.dimen.sushi_spacing_macro
                            else R.dimen.sushi_spacing_base,
                            marginBottom = if(isZigZagPresent){ if(data.subHeader ==
                                null) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto
                            } else{ R.dimen.sushi_spacing_femto },
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base
                        )
                    )

                }
                else{
                    setVisible(false)
                }

                // The header fill uses the zig-zag colour when there is one, else the card's
                // bgColor, so the header blends into the separator below it.
                val backgroundColor = data.headerSeparatorData?.zigZag?.color ?: data.bgColor
                val colorValue = ViewUtils2.resolveColorOrNull(context, backgroundColor)?.toInt()
                if (colorValue != null) {
                    val radiiValue = ViewUtils2.dpToPxFloat(data.cornerRadii ?: 0f)
                    // The radii array gives its first four entries the card radius and its last
                    // four zero, so in GradientDrawable's corner order only the top two corners
                    // are rounded.
                    ViewUtils2.setBackgroundWithStroke(
                        this,
                        colorValue,
                        floatArrayOf(radiiValue,
                            radiiValue,
                            radiiValue,
                            radiiValue,
                            0f,
                            0f,
                            0f,
                            0f),
                        ZERO_VALUE,
                        ZERO_VALUE,
                        null,
                        null
                    )
                } else {
                    // Clearing the background keeps an earlier bind's colour from lingering when
                    // the new colour can't be resolved.
                    setBackground(null)
                }
            }

            binding.zigZagBar.apply {
                data.headerSeparatorData?.zigZag?.let {
                    setVisible(true)
                    setData(it)
                } ?: run {
                    setVisible(false)
                }
            }

            binding.slider.apply {
                // The slider is shown only in UNLOCKED and only with slider data; in ADDED it
                // stays hidden.
                if(state == SliderStates.UNLOCKED){
                    data.slider?.let {
                        setVisible(true)
                        setData(it)
                    }?:run{
                        setVisible(false)
                    }
                }else{
                    setVisible(false)
                }
            }

            binding.items.apply {
                data.cartItems?.let { cartItems ->
                    setVisible(true)
                    // Old rows are removed before rebinding so repeated setData calls don't stack
                    // rows.
                    this.removeAllViews()

                    // One row is inflated per entry, null entries included; every item field is
                    // read through ?. so a null entry gives an empty row.
                    cartItems.forEachIndexed { _, itemData ->
                        val itemTitle = data.header?.text.orEmpty()

                        // The card itself is passed as the parent for layout params but not
                        // attached; the row goes into the items container at the end of the loop.
                        val dfsBinding = DividedStepperBinding.inflate(LayoutInflater.from(context),
                            this@CustomSliderCardVH, false)

                        val imgUrl = itemData?.product?.imageUrl
                        val shouldLoadImage = imgUrl!=null
                        val shouldDrawOfferStrip = itemData?.offerStrip!=null

                        if(shouldDrawOfferStrip){
                            dfsBinding.productStripInformation.setVisible(true)
                            itemData?.offerStrip.let { data->
                                ViewUtils2.setBackgroundWithRadii(
                                    dfsBinding.productStripInformationIndicator,
                                    context?.let { ViewUtils2.resolveColorFromData(it, data?.indicatorData?.bgColor)?.toInt() } ?: ZERO_VALUE,
                                    ViewUtils2.buildCornerRadii(data?.indicatorData?.cornerRadiusData, ViewUtils2.dpToPxFloat(data?.indicatorData?.cornerRadii ?: 0f)))
                                // The orientation string must match a GradientDrawable.Orientation
                                // constant name, since valueOf accepts no other value; a missing
                                // orientation uses LEFT_RIGHT.
                                ViewUtils2.setGradientBackground(
                                    dfsBinding.productStripInformation,
                                    gradientColorData = data?.bgGradientColor,
                                    orientation = GradientDrawable.Orientation.valueOf(data?.bgGradientColor?.orientation?:GradientDrawable.Orientation.LEFT_RIGHT.toString()))
                                ViewUtils2.setTextData(dfsBinding.tvProductStripInformation, ZTextData.create(11, data?.textData))
                            }
                            // With the strip shown, the dish name gets the dimen_4 right padding;
                            // without it, dimen_0.
                            ViewUtils2.setPaddingDimen(dfsBinding.dishName, right = R.dimen.dimen_4)

                        }else{
                            dfsBinding.productStripInformation.setVisible(false)
                            ViewUtils2.setPaddingDimen(dfsBinding.dishName, right = R.dimen.dimen_0)
                        }
                        ViewUtils2.applyLayoutParams(dfsBinding.root, itemData?.layoutConfigData)
                        dfsBinding.dishName.apply {
                            text = itemData?.product?.name
                            ellipsize = TextUtils.TruncateAt.END
                            // An offer strip limits the name to one line; otherwise
                            // itemData.maxLines is used, defaulting to 2.
                            maxLines = if (itemData?.offerStrip != null) 1 else itemData?.maxLines ?: 2
                        }

                        dfsBinding.unit.text = itemData?.product?.unit
                        dfsBinding.leftLayer.setOnClickListener(SnippetClickListener(25, interaction, itemData))

                        dfsBinding.productImage.apply {
                            // The image and its container both follow whether an image URL is
                            // present.
                            setVisible(shouldLoadImage)
                            ViewUtils2.loadImage(this, itemData?.product?.imageUrl?.let { ImageData(it) }
                            )
                        }
                        dfsBinding.productImageContainer.setVisible(shouldLoadImage)

                        // A price of exactly 0.0 shows the free string; any other price is
                        // truncated with toInt before formatting, e.g. 49.9 is shown as 49.
                        dfsBinding.dishFinalPrice.text =
                            if (itemData?.product?.price ==0.0)  ResourceUtils.getString4(R.string.free) else String.format(
                                ResourceUtils.getString4(R.string.qd_price_format),
                                itemData?.product?.price?.toInt().toString())

                        dfsBinding.dishButton.run {
                            itemData?.buttonData?.let { buttonData ->
                                applyButtonData(buttonData)
                                // state here is only ever UNLOCKED or ADDED, so the button is
                                // visible exactly in ADDED when buttonData exists.
                                setVisible(state == SliderStates.ADDED || (state != SliderStates.UNLOCKED && itemData.buttonData != null))
                            } ?: run {
                                setVisible(false)
                            }
                            // The click listener is set even when the button is hidden for lack of
                            // buttonData.
                            setOnClickListener(
                                MergedClickListener(
                                    itemData,
                                    interaction,
                                    this,
                                    itemTitle,
                                    5
                                )
                            )
                        }

                        dfsBinding.dishOriginalPrice.run {
                            itemData?.product?.let { product ->
                                setVisible((product.mrp ?: ZERO_VALUE) > (product.price?.toInt() ?: ZERO_VALUE) && (product.mrp ?: ZERO_VALUE) != ZERO_VALUE)
                                ViewUtils2.setTextData(this, ZTextData.create(11, null, String.format(ResourceUtils.getString4(R.string.qd_price_format), product.mrp ?: ZERO_VALUE), colorResId = com.zomato.ui.lib.R.color.sushi_grey_600))
                                // The strike-through flag is OR-ed onto the existing paint flags,
                                // keeping the others.
                                setPaintFlags(paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                            } ?: setVisible(false)
                        }

                        val borderSize = ResourceUtils.getDimensionPixelSize2(R.dimen.corner_stroke_one)
                        val roundedOutline = ResourceUtils.getDimension3(R.dimen.radius_12dp)

                        val roundedCornerRadii = ViewUtils2.buildCornerRadii(
                            cornerRadiusData = CornerRadiusData(isRounded = true),
                            cornerRadius = roundedOutline
                        )

                        // The border colour comes from the product's imageBorder; without an item
                        // or border value it is sushi_grey_200.
                        val outlineColor = itemData?.let {
                            it.product?.imageBorder?.let { borderColor ->
                                ColorUtils.resolveColor(context, borderColor)
                            } ?: ResourceUtils.getColor2(R.color.sushi_grey_200)
                        } ?: ResourceUtils.getColor2(R.color.sushi_grey_200)

                        // The image container gets a transparent fill with a 12dp-rounded outline
                        // of corner_stroke_one width.
                        ViewUtils2.setBackgroundWithStroke(
                            dfsBinding.productImageContainer,
                            Color.TRANSPARENT,
                            roundedCornerRadii,
                            outlineColor,
                            borderSize,
                            null,
                            null
                        )

                        dfsBinding.tagImage.apply {
                            ViewUtils2.setImage(this, itemData?.product?.tagImageUrl?.let { ImageData(it)}, null)
                            // The tag image's corners are rounded with the same 12dp radius as the
                            // image outline.
                            ViewUtils2.applyCornerRadius(0, roundedOutline, this)
                        }
                        dfsBinding.tvOfferTag.apply {
                            includeFontPadding = false
                            ViewUtils2.applyLayoutParams(
                                this,
                                LayoutConfigData(
                                    marginTop = R.dimen.sushi_spacing_nano,
                                    marginBottom = R.dimen.sushi_spacing_nano,
                                    marginStart = R.dimen.sushi_spacing_micro,
                                    marginEnd = R.dimen.sushi_spacing_micro
                                )
                            )
                            // All eight radii equal the micro spacing, giving the offer tag evenly
                            // rounded corners.
                            val cornerRadius = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro).toFloat()
                            ViewUtils2.setBackgroundWithStroke(
                                this,
                                ResourceUtils.getColor2(R.color.sushi_purple_200),
                                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                    cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                                ResourceUtils.getColor2(R.color.tag_background_transparency),
                                ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_femto, context),
                                null,
                                null
                            )
                            // The offer text is drawn in sushi_purple_600 over the
                            // sushi_purple_200 tag background.
                            ViewUtils2.setTextData(this, ZTextData.create(20, colorResId = com.zomato.ui.lib.R.color.sushi_purple_600, text = itemData?.product?.offer))
                        }
                        dfsBinding.dishStepper.run {
                            // The item's stepperData goes through applyGroupActions with a null
                            // second argument before binding; SliderCardCallbacks receives this
                            // card and the row's item.
                            setData(applyGroupActions(
                                itemData?.stepperData,
                                null
                            ))
                            bindStepperInteraction(SliderCardCallbacks(this@CustomSliderCardVH, itemData))
                        }

                        // Rows are added in cartItems order.
                        addView(dfsBinding.root)
                    }
                } ?: run {
                    setVisible(false)
                }

            }
            binding.seekbar.apply {
                data.progress?.let { progress ->
                    progress.prevProgress = prevProgress
                    setVisible(true)
                    setData(progress)
                } ?: run {
                    setVisible(false)
                }

            }
            // Example: binding progress 40 then 70 gives the seekbar a previous value of 0, then
            // 40; a bind without progress data resets the field to 0.
            val currentProgress = data.progress?.progress ?: ZERO_VALUE
            prevProgress = currentProgress

            binding.confetti.apply {
                // Confetti needs ADDED, a non-null first cart item and animate true; the flag is
                // not cleared here, so each such bind posts the runnable again.
                if (state == SliderStates.ADDED) {
                    val firstCartItemData = data.cartItems?.getOrNull(0)
                    if (firstCartItemData != null && data.animationData?.animate == true) {
                        val url = data.animationData?.url
                        if (url != null) {
                            // post defers the runnable to the view's message queue, so it runs
                            // after the current bind finishes.
                            post(SwitchRunnable(12, this, url))
                            interaction?.onPromotionWidgetAnimationShown(data.animationData?.imageName)
                        } else {
                            // With animate true but no URL the confetti is hidden; with animate
                            // false in ADDED its visibility is left unchanged.
                            setVisible(false)
                        }
                    }
                }else{
                    setVisible(false)
                }
            }
        }
    }

    companion object{
        /**
         * Used as the fallback colour and numeric default throughout this class and by
         * BackgroundLayoutListener.
         */
        const val ZERO_VALUE = 0

    }
}
