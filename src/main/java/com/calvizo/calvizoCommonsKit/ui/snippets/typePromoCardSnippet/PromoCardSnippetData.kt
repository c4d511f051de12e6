/*
 * Describes a promo card snippet read from JSON through its Gson keys, and turns one into an offer
 * carousel item for display. transformToCuratedData reads everything from its argument rather than
 * the receiver. It picks a state string and an image from the unlock flags, then copies text,
 * colors, progress, button and click action across. Radius and layout padding are reshaped into
 * the carousel item's corner and padding formats.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCardSnippet

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class PromoCardSnippetData(
    @SerializedName("unlocked_image") @Expose val unlockedImage: ImageData? = null,
    @SerializedName("locked_image") @Expose val lockedImage: ImageData? = null,
    @SerializedName("campaign_identifier") @Expose val campaignIdentifier: String? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle_suffix_icon") @Expose val subtitleSuffixIcon: IconData? = null,
    @SerializedName("subtitle_layout_config") @Expose val subtitleLayoutConfig: LayoutConfig? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonDataWithLoader? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("span_layout_config") @Expose override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("layout_config") @Expose var layoutConfig: LayoutConfig? = null,
    @SerializedName("radius") @Expose val radius: Float? = null,
    @SerializedName("card_bg_color") @Expose var cardBgColorData: ColorData? = null,
    @SerializedName("progress") @Expose val progress: ProgressData? = null,
    @SerializedName("is_offer_unlocked") @Expose val isOfferUnlocked: Boolean? = false,
    @SerializedName("promo_state") @Expose val promoState: String? = null,
    @SerializedName("is_offer_default") @Expose val isOfferDefault: Boolean? = false,
    @SerializedName("priority") @Expose val priority: Int? = 0,
    @SerializedName(value = "identifier", alternate = ["snackbar_type"]) @Expose val identifier: String? = null,
    @SerializedName("cart_amount") @Expose var cartAmount: Double? = null,
    @SerializedName("promo_mov_type_identifier") @Expose val promoMovTag: String? = null,
    var previousCartAmount: Double? = null,
    var isPreviouslyLocked : Boolean = true
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, CuratedDataTransformer {

    // Uses only the passed data and never the receiver's own fields, so calling it on any instance
    // gives the same result for the same argument.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        if(data is PromoCardSnippetData){
            // isLocked is true when the offer is unlocked. With it true and an unlocked image
            // present, that image is used; otherwise the locked image is used, even when it is
            // null.
            val isLocked = data.isOfferUnlocked == true
            val imageData = if (isLocked && data.unlockedImage != null) {
                data.unlockedImage
            } else {
                data.lockedImage
            }
            // Radius is truncated to a whole number, so 12.7 gives 12, and a null radius gives no
            // corner data. Padding becomes the string "left,top,right,bottom" with each missing
            // side as 0, so no layout config yields "0,0,0,0".
            return OfferCarouselItemSnippetData(
                state = when {
                    // Order matters: default wins over unlocked, so default true with unlocked
                    // true gives "default". promoState is read only when both flags are null,
                    // which their false defaults do not produce on their own, and a null
                    // promoState then gives "locked". Any other mix, such as false and false,
                    // gives "locked" whatever promoState says.
                    data.isOfferDefault == true -> "default"
                    data.isOfferUnlocked == true -> "unlocked"
                    data.isOfferDefault == null && data.isOfferUnlocked == null -> data.promoState?:"locked"
                    else -> "locked"
                },
                image = imageData,
                title = data.titleData,
                subtitle = data.subtitleData,
                subtitleSuffixIcon = data.subtitleSuffixIcon,
                bgColor = data.cardBgColorData,
                progress = data.progress,
                rightButton = data.rightButtonData,
                cornerRadiusData = data.radius?.let { CornerRadiusData(isRounded = true, cornerRadius = it.toInt()) },
                padding = "${data.layoutConfig?.paddingLeft ?: 0},${data.layoutConfig?.paddingTop ?: 0},${data.layoutConfig?.paddingRight ?: 0},${data.layoutConfig?.paddingBottom ?: 0}",  // Default padding if none from data
                clickAction = data.clickAction
            ).apply {
                // Identification is set after construction; a missing identifier becomes an empty
                // string, with null as the second value.
                identificationData = IdentificationData(data.identifier ?: "", null)
            }
        }
        // A null argument or any type other than PromoCardSnippetData gives null.
        return null
    }
}
