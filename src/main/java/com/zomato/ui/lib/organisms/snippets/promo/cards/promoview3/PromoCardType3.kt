/*
 * Renders a promo-code card and turns its taps into calls on the interaction callback. The
 * constructor inflates the layout, looks up child views, styles the card and sends taps on the
 * card, code box, know-more button and apply button to one click handler. `setData` stores the
 * model and binds it in a fixed order: texts, border and image, display code, accordion, bottom
 * apply bar, then the shimmer and loader states. The click handler reads the same stored model, so
 * taps act on the last data bound. The model's `rebinded` flag is shared across binds so the
 * details fade-in plays only on the first bind.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setTextViewData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.loadImageData
import com.zomato.ui.lib.utils.LegacyAnimationUtil
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class PromoCardType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PromoSnippetType3VH.Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only by `setData`, which skips null input, so after the first bind it keeps the
     * last non-null model; `handleClick` reads it.
     */
    var data: PromoSnippetDataType3? = null
        private set

    private val spacingFemto: Float
    private val spacingNanoValue = resources.getDimension(R.dimen.sushi_spacing_nano)
    private val spacingMini: Float
    private val spacingBase: Int
    private val defaultPaddingPx: Int
    private val surfaceColor: Int
    private val defaultBorderColor: Int
    private val spacingMacro: Float
    private val spacingExtra: Float
    private val strokeWidth: Int
    private val containerStrokeWidth: Int
    private val spacingMacroPx: Int
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they are written. These
     * dimensions and colours are therefore ready before the styling init block below uses them.
     */
    init {
        spacingFemto = resources.getDimension(R.dimen.sushi_spacing_femto)
        spacingMini = resources.getDimension(R.dimen.sushi_spacing_mini)
        spacingBase = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        defaultPaddingPx = resources.getDimensionPixelSize(R.dimen.dimen_10)
        surfaceColor = context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
        defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_blue_200)
        spacingMacro = resources.getDimension(R.dimen.sushi_spacing_macro)
        spacingExtra = resources.getDimension(R.dimen.sushi_spacing_extra)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_four)
        containerStrokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
        spacingMacroPx = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_macro)
    }

    init {
        // The `findViewById` fields below are declared after this block, so they run after
        // inflation and find the inflated children. If they were moved above it, they would all
        // resolve to null.
        inflate(context, R.layout.layout_promo_card_type_3, this)
        id = R.id.root_view
    }

    private val leftStrip: View? = findViewById(R.id.left_strip)
    private val titleView: ZTextView? = findViewById(R.id.title)
    private val subtitleView: ZTextView? = findViewById(R.id.subtitle)
    private val subtitle2View: ZTextView? = findViewById(R.id.subtitle2)
    private val promoContainer: LinearLayout? = findViewById(R.id.promo_container)
    private val displayCodeTitle: ZTextView? = findViewById(R.id.display_code_title)
    private val knowMoreButton: ZButton? = findViewById(R.id.know_more_button)
    val applyButton: ZTextView? = findViewById(R.id.apply_button)
    private val prefixImage: ZRoundedImageView? = findViewById(R.id.prefix_image)
    private val bottomShimmer: ShimmerView? = findViewById(R.id.promo_bottom_container_shimmer)
    private val detailsContainer: ConstraintLayout? = findViewById(R.id.promoDetailsContainer)
    private val detailsListing: MultiLineTextSnippetType5? = findViewById(R.id.promoDetailsListing)
    private val rootContainer: ConstraintLayout? = findViewById(R.id.root_view_c1)

    private val applyButtonContainer: FrameLayout? = findViewById(R.id.apply_button_container)
    val progressView: ZProgressView? = findViewById(R.id.progress)
    /**
     * This block runs after the view lookups, so `leftStrip`, `applyButton` and the other children
     * are already set when it styles them and adds listeners.
     */
    init {
        clipChildren = true
        clipToPadding = true
        setRoundedCorners(0, spacingNanoValue, this)
        clipToOutline = true
        // The eight floats are corner radii for the strip: femto, femto, then four nano values,
        // then femto, femto.
        ViewUtils2.setRoundedBackground(leftStrip, ContextCompat.getColor(context, R.color.sushi_blue_500),
            floatArrayOf(spacingFemto,spacingFemto,spacingNanoValue,spacingNanoValue,spacingNanoValue,spacingNanoValue,spacingFemto,spacingFemto)
        )
        setOnClickListener {handleClick()}

        // Gives the apply text a press animation from the scale state-list animator.
        applyButton?.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        promoContainer?.setOnClickListener {handleClick()}
        knowMoreButton?.setOnClickListener {handleClick()}
        applyButton?.setOnClickListener {handleClick()}
        ViewVisibilityUtils.setThemedBackgroundColor(this, R.color.sushi_indigo_050, colorAttr = R.attr.color_background_secondary)

    }


    /**
     * Shared target of all four click listeners. It does nothing while `showLoader` is true, so
     * repeated taps during an apply are ignored.
     */
    fun handleClick() {
            if (data?.showLoader == true)
                return
        val subtitle = data
        val subtitleTextView = subtitleView
        val actionData = subtitle?.actionItemData
        if (actionData != null) {
            val actionType = actionData.actionType
            // The `actionType` string picks the outcome: "apply_promo_code" asks the callback to
            // apply the promo, "nudge_bottom_container" shakes the subtitle, and any other type
            // goes to `resolveClickAction` with the action. If data is null, the `?: return` exits
            // without calling anything.
            if (actionType == "apply_promo_code") {
                interaction?.onApplyPromoClicked(subtitle ?: return)
            } else if (actionType == "nudge_bottom_container") {
                LegacyAnimationUtil.getNudgeAnimator(subtitleTextView).start()
            } else {
                interaction?.resolveClickAction(subtitle ?: return, actionData)
            }
        } else {
            // With no action data, the voucher's `isEnabled` sets the flag. For example, an
            // enabled voucher leads to `onApplyPromoClicked`, while a missing or disabled voucher
            // shakes the subtitle instead.
            var disabled = false
            val snippetDataType3 = data
            if (snippetDataType3 != null) {
                val promoData = snippetDataType3.voucher
                if (promoData != null && promoData.isEnabled) {
                    disabled = true
                }
            }
            if (disabled) {
                    interaction?.onApplyPromoClicked(snippetDataType3 ?: return)
            } else {
                LegacyAnimationUtil.getNudgeAnimator(subtitleTextView).start()
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the apply text keeps its space and the spinner takes its
     * place without moving the layout.
     */
    fun showProgress(){
        progressView?.visibility = View.VISIBLE
        applyButton?.visibility = View.INVISIBLE
    }

    fun setData(data: PromoSnippetDataType3?) {
        // A null model is ignored, so the view keeps whatever it showed from the previous bind.
        if (data == null) return
        this.data = data
        titleView?.setTextViewData(
            ZTextData.create(25, data?.topContainer?.titleData, textColorAttr = R.attr.color_text_default)
        )

        subtitleView?.setTextViewData(
            ZTextData.create(23, data?.topContainer?.subtitleData, textColorRes = R.color.sushi_blue_500)
        )

        // Subtitle2 is bound only when its text is non-empty; otherwise it is hidden.
        if(!data?.topContainer?.subtitle2Data?.text.isNullOrEmpty())
            subtitle2View?.setTextViewData(
                ZTextData.create(23, data?.topContainer?.subtitle2Data, textColorRes = R.color.sushi_grey_500)
            )
        else subtitle2View?.visibility=View.GONE


        // Card background uses the surface colour, `spacingExtra` corners and a `strokeWidth`
        // border. The border colour comes from the model's `borderColor` and falls back to
        // sushi_blue_200 when that gives no colour.
        ViewUtils2.setRoundedBackground(this, surfaceColor, spacingExtra,
            context.getColorFromData(data?.borderColor)?:defaultBorderColor,
            strokeWidth, null)
        setShadowColors(ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_400))

        data?.let { dataItem ->
            dataItem.topContainer?.imageData
                ?.let { imageData ->
                    imageData.imageFilter = when {
                        // Only an explicitly disabled voucher (`isEnabled` false) gets a grayscale
                        // image. A null voucher or an enabled one shows the image unfiltered. Note
                        // that this writes the filter into the shared image model.
                        dataItem.voucher?.isEnabled != false -> null
                        else -> ImageFilter("grayscale", null)
                    }
                    prefixImage?.let { imgObj ->
                        loadImageData(imageData, imgObj, R.dimen.size22)
                    }
                } ?: {prefixImage?.visibility = View.GONE}.invoke()
        }

        // With a display code, the box is shown. If it has a border colour, it gets mini padding
        // and a rounded background: tag colour or surface fill, `cornerRadius` or `spacingMacro`
        // radius, and border colour or blue_200. Without a border colour, it gets femto padding
        // and a flat surface fill. With no display code, the box is hidden.
        data?.topContainer?.displayCode?.let { containerData ->
                    promoContainer?.visibility = View.VISIBLE
                    containerData.borderColor?.let { borderColor ->
                        promoContainer?.let {
                            it.setPadding(
                                spacingMini.toInt(), spacingMini.toInt(),
                                spacingMini.toInt(), spacingMini.toInt()
                            )

                            ViewUtils2.setRoundedBackground(
                                it,
                                context.getColorFromData(containerData.tagColorData)?:surfaceColor,
                                containerData.cornerRadius?.convertIntegerValue()?.toFloat() ?:spacingMacro,
                                context.getColorFromData(containerData.borderColor)?:defaultBorderColor,
                                containerStrokeWidth, null)
                        }

                    } ?:{
                        promoContainer?.setPadding(spacingFemto.toInt(),spacingFemto.toInt(),spacingFemto.toInt(),spacingFemto.toInt())
                        promoContainer?.setBackgroundColor(surfaceColor)
                    }.invoke()

                    displayCodeTitle?.let {
                        it.setTextViewData(
                            ZTextData.create(33, containerData.tagText, textColorRes = R.color.sushi_grey_800)
                        )
                    }
                }?: promoContainer?.let {it.visibility = View.GONE }

        // Null or empty accordion items hide both the details panel and the know-more button.
        val dataItems = data?.topContainer?.accordianData?.items
        if (dataItems.isNullOrEmpty()){
            detailsContainer?.visibility = View.GONE
            knowMoreButton?.visibility = View.GONE

        }else {
            // The button data follows the opposite state: an expanded accordion shows
            // `collapsedButtonData`, and a collapsed one shows `expandedButtonData`.
            knowMoreButton?.updateVisibility(if (data?.topContainer?.accordianData?.isExpanded ==true) {
                data?.topContainer?.accordianData?.collapsedButtonData
            }else {
                data?.topContainer?.accordianData?.expandedButtonData
            }, com.zomato.ui.atomiclib.R.dimen.dimen_0)

            knowMoreButton?.let {
                val padding = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_mini)
                it.setPadding(padding, padding, padding, padding)
            }
            knowMoreButton?.compoundDrawablePadding = spacingMacroPx
            // The details panel is visible only when `isExpanded` is exactly true; null counts as
            // collapsed.
            detailsContainer?.visibility = when {
                data?.topContainer?.accordianData?.isExpanded == true -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }

        }

        // Runs after the border colour is known, because the bottom bar reuses `data.borderColor`
        // for its own stroke.
        bottomContainerUpdate()

        data?.showLoader?.let {
            data!!.showLoader = it
        }

        // Show the shimmer until the voucher's additional info has been fetched
        if (data?.voucher?.shouldFetchAdditionalInfo() == true && !data?.voucher?.isAdditionalInfoFetched!!) {
            // While extra voucher info is still pending, a shimmer replaces both the apply text
            // and the subtitle.
            bottomShimmer?.visibility = View.VISIBLE
            applyButton?.visibility = View.GONE
            subtitleView?.visibility = View.GONE
        } else {
            bottomShimmer?.visibility = View.GONE
            applyButton?.visibility = View.VISIBLE
            // Once the info is ready, the subtitle appears only if it has text.
            subtitleView?.visibility = when {
                !data?.topContainer?.subtitleData?.text.isNullOrEmpty() -> {
                        View.VISIBLE
                }
                else -> {View.GONE}
            }
        }

        when {
            // The loader check runs after the shimmer branch, so a loader overrides the shimmer
            // state for the apply text by making it INVISIBLE.
            data?.showLoader == true -> {
                showProgress()
            }

            else -> {
                progressView?.visibility = View.GONE
                // Without a loader, the apply text returns only if the shimmer is not showing, so
                // a pending fetch still hides it.
                if (bottomShimmer?.visibility != View.VISIBLE) applyButton?.visibility = View.VISIBLE
            }
        }

       // Builds a fresh details model from the accordion items on each bind, with a
       // surface-primary background and dimen_10 padding.
       if( data?.topContainer?.accordianData?.items?.isNotEmpty() ==true){ detailsListing?.let {detailsView ->
            val cardData = MultilineTextSnippetDataType5(
                items = data?.topContainer?.accordianData?.items!!,
                bgColor = ColorData("white", "100", bucketData = BucketData(
                    ColorToken.COLOR_SURFACE_PRIMARY)),
                // dimen_10 on every side, the size of defaultPaddingPx.
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.dimen_10, paddingEnd = R.dimen.dimen_10,
                    paddingTop = R.dimen.dimen_10, paddingBottom = R.dimen.dimen_10
                ))

            // Sets the stroke to zero on the card UI data when that data exists; if it is null,
            // nothing changes.
            cardData.cardUIData = cardData.cardUIData?.apply { strokeWidth = 0f }
            detailsView.setData(cardData)

                if (data?.rebinded == false){
                    AnimatorUtil.fadeIn(detailsView, 300L).start()
                } else {
                    detailsView.alpha = 1f
                }

           // Horizontal and bottom padding are `spacingBase`, and top padding is
           // `sushi_spacing_extra`. Bottom padding drops to 0 when the accordion is expanded, so
           // the details panel sits flush with the bottom edge.
           rootContainer?.setPadding(spacingBase, AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_extra), spacingBase,
               if (data?.topContainer?.accordianData?.isExpanded ==true){
                   0
               } else {
                   spacingBase
               }
           )
        }}

        // Set after every bind, including binds with no accordion items, so the first fade-in
        // check only ever sees false once per model.
        data?.rebinded = true
    }

    /**
     * Binds the bottom apply bar from `bottomContainer`, hiding its container when that is null.
     * The styling below still runs in that case.
     */
    private fun bottomContainerUpdate(){
        if (data?.bottomContainer ==null) applyButtonContainer?.visibility = GONE else applyButtonContainer?.visibility = VISIBLE
        applyButton?.compoundDrawablePadding = spacingMacroPx

        // The first four radii are 0 and the last four are `spacingExtra`. The fill is the
        // container's `bgColor`, falling back to sushi_white, and the stroke reuses the card's
        // border colour.
        ViewUtils2.setRoundedRectBackground(applyButtonContainer, context.getColorFromData(data?.bottomContainer?.bgColor) ?: ThemeUtils.getColor(context, R.color.sushi_white),
            floatArrayOf(0f,0f,0f,0f,spacingExtra,spacingExtra,spacingExtra,spacingExtra),
            context.getColorFromData(data?.borderColor)?:defaultBorderColor,
            strokeWidth, null, null)
        applyButton?.setTextViewData(ZTextData.create(44, data?.bottomContainer?.title))
        // The apply text's own background uses the same `bgColor`, but falls back to transparent
        // so the container's fill shows through.
        applyButton?.setBackgroundColor(context.getColorFromData(data?.bottomContainer?.bgColor) ?:ContextCompat.getColor(context, R.color.color_transparent) )
    }

}
