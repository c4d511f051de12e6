/*
 * Holds the server-sent content of a product card as a Gson model. Each constructor property is
 * bound to a snake_case JSON key and marked with @Expose, so it is still read and written by a
 * Gson instance that skips unexposed fields. Every property is nullable and defaults to null, so a
 * missing key leaves its property null and no input is required. Concrete subclasses inherit this
 * field set and must implement transformToCuratedData, which maps a UniversalRvData to another
 * UniversalRvData or to null.
 */
package com.daldelia.quickdelivery.ui.snippets.data.product

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.CtaData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.MetaData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.PricingInfoData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.UnavailableProductViewData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.VariantInfoData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.UnboundedBottomButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

open abstract class BaseProductCardDataV2Wrapper(

        @SerializedName("identity")
        @Expose
        override var identificationData: IdentificationData? = null,

        @SerializedName("product_id")
        @Expose
        var productId: String? = null,

        @SerializedName("media_container")
        @Expose
        var mediaContainer: MediaContainer? = null,

        @SerializedName("highlights")
        @Expose
        var highlights: HorizontalMediaTextContainerData? = null,

        @SerializedName("overlay_badges")
        @Expose
        var overlayBadgesData: Map<String, OverlayBadgeData>? = null,

        @SerializedName("progress_bar")
        @Expose
        var progressBar: ProgressData? = null,

        @SerializedName("brand_name")
        @Expose
        var brandName: TextData? = null,

        @SerializedName("display_name")
        @Expose
        var displayName: TextData? = null,

        @SerializedName("variant_info")
        @Expose
        var variantInfo: VariantInfoData? = null,

        @SerializedName("group_info")
        @Expose
        var groupInfo: GroupInfoInputData? = null,

        @SerializedName("rating")
        @Expose
        var rating: BRatingSnippetItemData? = null,

        @SerializedName("badge_container")
        @Expose
        var badgeContainer: BaseProductCardData.BadgeContainerData? = null,

        @SerializedName("inventory_info")
        @Expose
        var inventoryInfo: TextData? = null,

        @SerializedName(value = "offer", alternate = ["offers"])
        @Expose
        var offer: HorizontalMediaTextContainerData? = null,

        @SerializedName("promo_offer")
        @Expose
        var promoOffer: MarkdownTextData? = null,

        @SerializedName("pricing_info")
        @Expose
        var pricingInfo: PricingInfoData? = null,

        @SerializedName("cta_data")
        @Expose
        var ctaData: CtaData? = null,

        @SerializedName("meta_data")
        @Expose
        var metaData: MetaData? = null,

        @SerializedName("bg_config")
        @Expose
        open var bgConfig: BgConfig? = null,

        @field:SerializedName("click_action")
        @field:Expose
        override var clickAction: ActionItemData? = null,

        @field:SerializedName("secondary_click_actions")
        @field:Expose
        override var secondaryClickActions: List<ActionItemData>? = null,

        @SerializedName("animation_type")
        @Expose
        var animationType: AnimationType? = null,

        @SerializedName("visible_cards")
        @Expose
        var visibleCards: Float? = null,

        @SerializedName("section_count")
        @Expose
        var sectionCount: Int? = null,

        @SerializedName("layout_type")
        @Expose
        var layoutType: String? = null,

        @SerializedName("product_info")
        @Expose
        var productInfo: TextData? = null,

        @SerializedName("price_per_unit")
        @Expose
        var pricePerUnit: TextData? = null,

        @SerializedName("tag")
        @Expose
        var topTag: TagData? = null,

        @SerializedName("category_cta")
        @Expose
        var categoryCta: UnboundedBottomButtonData? = null,

        @SerializedName("unavailable_view_data")
        @Expose
        val unavailableViewData: UnavailableProductViewData? = null,

        @SerializedName("aspect_ratio")
        @Expose
        var aspectRatio : Float? = null,

        @SerializedName("top_right_selectable_icon")
        @Expose
        var topRightSelectableIconData: SelectableIconData? = null,

        @SerializedName("bundle_offer_id")
        @Expose
        val bundleOfferId:String? = null

) : UniversalRvData,
    Serializable,
    CuratedDataTransformer,
    SecondaryActionsProvider,
    AccessibleItem,
    IdentificationDataHolder {

    // The abstract override makes every concrete subclass supply its own body, even if
    // CuratedDataTransformer gives this member a default. Kotlin allows an abstract class to
    // redeclare an open member as abstract. Because the return type is nullable, callers must
    // handle a null result.
    abstract override fun transformToCuratedData(rvData: UniversalRvData): UniversalRvData?
}
