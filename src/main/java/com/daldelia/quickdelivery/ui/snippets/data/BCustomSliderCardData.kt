/*
 * Turns a slider-card snippet payload read through Gson into the CustomSliderCardData model.
 * transformToCuratedData casts the incoming data, builds one product row per promotion item
 * through getCartItem, and wraps the progress bar and slider in new models with fixed spacing. It
 * then copies the header, colours and radii across unchanged. The product rows are built before
 * the card because whether that list is empty decides how the header animation is copied.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperStyle
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderHeaderSeparatorData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.SlideLayoutData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.SliderFillProgressData
import com.calvizo.calvizoCommonsKit.utils.extensions.copyWithOneTimeCheck
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.base.cart.CartActionHelper
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.common.utils.CartActions
import com.daldelia.quickdelivery.ui.widgets.BType241Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

/**
 * Each constructor field maps one JSON key. promotionItems defaults to an empty list and
 * cornerRadii to 12f when the Kotlin defaults apply; the other fields without a default have no
 * fallback here and stay nullable.
 */
data class BCustomSliderCardData(
    @Expose @SerializedName("animation_data") val animationData: AnimationData?,
    @Expose @SerializedName("header") val header: TextData?,
    @Expose @SerializedName("sub_header") val subHeader: TextData?,
    @Expose @SerializedName("header_separator") val sliderHeaderSeparatorData: CustomSliderHeaderSeparatorData?,
    @Expose @SerializedName("next_state_header") val nextStateHeader: TextData?,
    @Expose @SerializedName("progress_bar") val progressBar: BType241Data.CartFillProgressData?,
    @Expose @SerializedName("promotion_items") val promotionItems: ArrayList<BType241Data.PromotionItem> = arrayListOf(),
    @Expose @SerializedName("slider") val slider: SlideLayoutData?,
    @Expose @SerializedName("corner_radii") val cornerRadii: Float = 12f,
    @Expose @SerializedName("corner_radius_data") val cornerRadiusData: CornerRadiusData?,
    @Expose @SerializedName("background_color") val backgroundColor: ColorData?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null,
    @Expose @SerializedName("right_image_animation_data") val rightImageAnimationData: AnimationData? = null,
    @Expose @SerializedName("layout_config") val layoutConfig : LayoutConfig? = null,
    @Expose @SerializedName("remove_click_action") val removeClickActions:List<CalvizoGenericActionData>? = null,
    @Expose @SerializedName("add_click_action") val addClickActions:List<CalvizoGenericActionData>? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    // Maps each promotion item to one HorizontalProductItemData, keeping the input order; a null
    // or empty list gives an empty result. The cart action lists are passed through CartActions
    // together with each item's product, so every row gets its own action lists.
    fun getCartItem(
        list: ArrayList<BType241Data.PromotionItem>? = arrayListOf(),
        addClickActions:List<CalvizoGenericActionData>? = null,
        removeClickActions:List<CalvizoGenericActionData>?= null
    ): ArrayList<HorizontalProductItemData> {
        val cartItems = arrayListOf<HorizontalProductItemData>()

        list?.forEach {
            // A missing product id becomes 0 for the click action's id; the stepper count below
            // still looks up the raw, possibly null, id.
            val productId = it.product.productId ?: 0
            // The cart entity built from the product becomes the payload of the row's click
            // action.
            val cartItemv2 = productToDbEntity(it.product)
            val actionItemData = ActionItemData(null, cartItemv2, productId)
            // The product's own quantity is stored as quantityInDB, separately from the stepper
            // count.
            val initialValue = it.product.quantity
            cartItems.add(
                HorizontalProductItemData(
                    product = it.product,
                    buttonData = it.buttonData,
                    key = it.key,
                    clickAction = actionItemData.takeIf {
                        // The predicate ignores its own parameter and reads the outer promotion
                        // item, so clickAction is null whenever that item has click actions
                        // disabled.
                        it1 -> (it.isClickActionEnabled)
                    },
                    layoutConfigData = it.layoutConfig?.toLayoutConfigData(),
                    quantityInDB = initialValue,
                    addClickActions = CartActions.addToCartActions(addClickActions, it.product),
                    removeClickActions = CartActions.removeFromCartActions(removeClickActions, it.product),
                    offerStrip = it.product.productOfferModel,
                    stepperData = it.stepperData?.let { stepperData ->
                        StepperData(
                            size = StepperSize.SMALL,
                            count = CartActionHelper.getItemQuantity(it.product.productId),
                            inventory = it.product.inventory,
                            zeroLayoutConfig = StepperData.LayoutConfig(
                                stepperStyle = StepperStyle.OUTLINE
                            ),
                            nonZeroLayoutConfig = StepperData.LayoutConfig(
                                stepperStyle = StepperStyle.FILL
                            )
                        )
                    },
                )
            )
        }

        return cartItems
    }

    // Returns null when the argument is not a BCustomSliderCardData; otherwise every unqualified
    // field read below comes from that argument, not from the receiver.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        return (data as? BCustomSliderCardData)?.run {
            // Built first because the animation choice further down depends on whether any rows
            // exist.
            val cartItems = getCartItem(
                list = promotionItems,
                addClickActions = addClickActions,
                removeClickActions = removeClickActions
            )
            // layoutConfig and snippetConfig are read through this@BCustomSliderCardData, so they
            // come from the receiver even when a different instance is passed in as data.
            CustomSliderCardData(
                header = header,
                subHeader = subHeader,
                nextStateHeader = nextStateHeader,
                headerSeparatorData = sliderHeaderSeparatorData,
                progress = progressBar?.run {
                    // The shown progress is one below the payload's progress, and the max is
                    // raised to at least the raw progress. For example, progress 3 with
                    // maxProgress 5 gives 2 of 5, while progress 6 with maxProgress 5 gives 5 of
                    // 6. The bar therefore never reads as overfilled.
                    SliderFillProgressData(
                        progress = progress - 1,
                        maxProgress = maxOf(progress, maxProgress),
                        trackColor = trackColor,
                        progressedTrackColor = progressedTrackColor,
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginEnd = R.dimen.sushi_spacing_micro,
                            paddingTop = R.dimen.sushi_spacing_extra,
                            paddingBottom = R.dimen.sushi_spacing_extra
                        )
                    )
                },
                cartItems = cartItems,
                layoutConfigData = this@BCustomSliderCardData.layoutConfig?.toLayoutConfigData(),
                backgroundColor = backgroundColor,
                cornerRadii = cornerRadii,
                cornerRadiusData = cornerRadiusData,
                animationData = if (cartItems.isNotEmpty())
                    animationData.copyWithOneTimeCheck()
                else
                    animationData?.copy(
                        repeat = false
                    ),
                rightImageAnimationData = rightImageAnimationData.copyWithOneTimeCheck(),
                slider = slider?.run {
                    // The slider keeps its texts, icons and colours, but its layout margins are
                    // replaced by fixed spacing dimensions; any layout set in the payload's slider
                    // is not carried over.
                    SlideLayoutData(
                        trackTextInit = trackTextInit,
                        trackTextFinal = trackTextFinal,
                        thumbIconInit = thumbIconInit,
                        thumbIconFinal = thumbIconFinal,
                        trackColor = trackColor,
                        progressedTrackColor = progressedTrackColor,
                        trackRightIcon = trackRightIcon,
                        cornerRadii = cornerRadii,
                        layoutConfigData = LayoutConfigData(
                            marginEnd = R.dimen.sushi_spacing_extra,
                            marginTop = R.dimen.sushi_spacing_extra,
                            marginBottom = R.dimen.sushi_spacing_extra
                        )
                    )
                }
            ).apply {
                // Radii come from this snippet's own config, not from the transformed data
                topRadius = this@BCustomSliderCardData.snippetConfig?.topRadius
                bottomRadius = this@BCustomSliderCardData.snippetConfig?.bottomradius
            }
        }
    }

    // Overrides the data class's generated toString, so a field added to the constructor does not
    // show up in the output unless it is added to this string by hand.
    override fun toString(): String {
        // Fields are listed in constructor order under their Kotlin property names, not their JSON
        // keys.
        return "BCustomSliderCardData(animationData=$animationData, header=$header, subHeader=$subHeader, sliderHeaderSeparatorData=$sliderHeaderSeparatorData, nextStateHeader=$nextStateHeader, progressBar=$progressBar, promotionItems=$promotionItems, slider=$slider, cornerRadii=$cornerRadii, cornerRadiusData=$cornerRadiusData, backgroundColor=$backgroundColor, snippetConfig=$snippetConfig, rightImageAnimationData=$rightImageAnimationData, layoutConfig=$layoutConfig, removeClickActions=$removeClickActions, addClickActions=$addClickActions)"
    }
}
