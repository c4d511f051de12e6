package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2.ProductCardType2Data
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/**
 * Server payload of the plain product card ("product_card_snippet_type_2"); it is not drawn
 * directly but converted into ProductCardType2Data by transformToCuratedData. It carries the
 * product card fields that its siblings, snippet types 3 and 4, send under the same keys.
 */
data class ProductCardType2DataWrapper(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("name")
    @Expose
    val nameData: TextData? = null,
    @SerializedName("variant")
    @Expose
    val variantData: TextData? = null,
    @SerializedName("mrp")
    @Expose
    val mrpData: TextData? = null,
    @SerializedName("normal_price")
    @Expose
    val normalPriceData: TextData? = null,
    @SerializedName("offer_tag")
    @Expose
    val offerTagData: TagData? = null,
    @SerializedName("stepper_data_v2")
    @Expose
    val stepperData: StepperData? = null,
    @SerializedName("merchant_type")
    @Expose
    val merchantType: String? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("group_actions")
    @Expose
    val groupActions: GroupActions? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("section_count")
    @Expose
    val sectionCount: Int? = null,
    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,
    @SerializedName("cta")
    @Expose
    val cta: BCtaData? = null,
    @SerializedName("visible_card")
    @Expose
    val visibleCard: Float? = null,
    @SerializedName("identity")
    @Expose
    val identificationData: IdentificationData? = null,
    @SerializedName("product_state")
    @Expose
    val productState: ProductState? = null,
    @SerializedName("merchant_id")
    @Expose
    val merchantId: String? = null,
    @SerializedName("product_id")
    @Expose
    val productId: String? = null
) : UniversalRvData, Serializable, CuratedDataTransformer {
    /**
     * Copies the payload field by field onto a new ProductCardType2Data. Any input that is not a
     * ProductCardType2DataWrapper, including null, yields null; only the passed data is read.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        return (data as? ProductCardType2DataWrapper)?.let { convertedData ->
            ProductCardType2Data().apply {
                mediaContainer = MediaContainer(imageData = convertedData.imageData)
                displayName = convertedData.nameData
                variant = BaseProductCardData.ProductVariant(convertedData.variantData)
                mrpData = convertedData.mrpData
                normalPriceData = convertedData.normalPriceData
                offerTagData = convertedData.offerTagData
                merchantType = convertedData.merchantType
                clickAction = convertedData.clickAction
                groupActions = convertedData.groupActions
                secondaryClickActions = convertedData.secondaryClickActions
                identificationData = convertedData.identificationData
                bCtaData = convertedData.cta
                // Notify-me actions are keyed on the identity id, as for the other product cards.
                notifyMeActions = CartUtils.buildNotifyMeActions(convertedData.identificationData?.id)
                productState = convertedData.productState
                merchantId = convertedData.merchantId
                stepperData = convertedData.stepperData
                visibleCards = convertedData.visibleCard
                // A span layout is built only when section_count is sent.
                spanLayoutConfig = convertedData.sectionCount?.let {
                    SpanLayoutConfig.create(it, convertedData.layoutType)
                }
                productId = convertedData.productId

                // Runs last, so the quantities of the current cart apply to a fully built card.
                CartManager.cartItems.value?.let { cartItems ->
                    ItemUpdaterHelper.triggerUpdates(this, ItemsQuantityUpdaterData(cartItems))
                }
            }
        }
    }
}
