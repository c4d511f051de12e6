/*
 * Turns one widget model that holds a product into a list with at most one product card for a
 * recycler view. toUniversalRvData stores the widget's layout config in the layoutConfig field. It
 * then picks the product to show from the variant selection kept in the shared preferences state,
 * falling back to the parent product or its default variant. Next it builds the pieces every card
 * shares: span config, background, video and a fallback notify-me action. Finally it picks the
 * card class from productCardType. The layoutConfig field is overwritten on every call and may be
 * replaced by the selected variant's widget config, so it holds the values from the most recent
 * call.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors.VariantStateSelectors
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2.ProductCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.ImageTextSnippetDataTypeAspirationCard
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.DeeplinkBuilder
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.extensions.getProductState
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.screens.productListing.helpers.ProductSpacingConfiguration
import com.daldelia.quickdelivery.ui.widgets.BType102Data
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardPropertiesModel
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.video.NetworkVideoData

class BType102BTypeProductCardTransformer : WidgetRvMapper<BaseWidgetData> {

    /**
     * Set from the incoming widget at the start of each call, then replaced by the matched variant
     * widget's config when one is found. It is read once, into currentLayoutConfig, for the type-2
     * card's background and spacing.
     */
    var layoutConfig: LayoutConfig? = null

    /**
     * Returns an empty list when the widget data or its product is null. Otherwise exactly one
     * card is added, whichever branch of the card-type switch runs.
     */
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<BaseProductCardData> {
        layoutConfig = data.layoutConfig
        return arrayListOf<BaseProductCardData>().apply {
            (data.data as BType102Data?)?.product?.let { parentProduct ->

                val totalSpan = 12
                // A missing gridSpan counts as the full 12-column width.
                val gridSpan = data.gridSpan ?: totalSpan
                // Integer division, so gridSpan 4 gives 3 cards per row, 12 gives 1, and 5 gives 2
                // because the remainder is dropped.
                val cardSpanCount = totalSpan / gridSpan
                val spanLayoutConfig = SpanLayoutConfig.create(cardSpanCount, "staggered")

                // data.objects holds the widget models of the sibling variants. The group id comes
                // from the parent product and is the key used to look up the current variant
                // selection.
                val productCardPropertiesModel = ProductCardPropertiesModel(
                    spanLayoutConfig = spanLayoutConfig,
                    bCtaData = (data.data as BType102Data?)?.cta,
                    productCardType = (data.data as BType102Data?)?.productCardType,
                    variantList = data.objects,
                    groupId = (data.data as BType102Data?)?.product?.groupId
                )

                // The variant map holds the variant selection for each product group. It is read
                // fresh on every call, so the card follows whatever variant was chosen last for
                // this group.
                val variantStateMap = VariantStateSelectors.selectVariantState(getDefaultPreferencesManager().state).variantMap
                val variantDetails = variantStateMap[productCardPropertiesModel.groupId]
                // Without a selection for the group, the parent product's own id is used to look
                // up the matching widget below.
                val variantProductId = if (variantDetails != null) variantDetails.productId else parentProduct.productId

                val variantsList = productCardPropertiesModel.variantList

                // Widget of the currently selected variant; its layout config replaces the widget's own
                val productVariant = variantsList?.firstOrNull {
                    (it.data as? BType102Data)?.product?.productId == variantProductId
                }

                // Replacing the field makes the background and spacing follow the chosen variant's
                // widget. When no variant widget matches, the widget's own config stays.
                productVariant?.let { layoutConfig = it.layoutConfig }

                val productVariantData = (productVariant?.data as? BType102Data)?.product
                // A matched variant widget with a product wins. Otherwise the parent's variantInfo
                // entry whose id equals defaultProductId is used, or else the parent itself. For
                // example, if variant 11 is selected but no entry in data.objects has product id
                // 11, the default variant is shown.
                val product = when {
                    productVariant == null || productVariantData == null -> {
                        parentProduct.variantInfo?.firstOrNull { it.productId == parentProduct.defaultProductId } ?: parentProduct
                    }
                    else -> productVariantData
                }

                // Copied into a local so that the background and the spacing configuration read
                // the same value even though the field is mutable.
                val currentLayoutConfig = layoutConfig
                val gradientColor = currentLayoutConfig?.bgColor
                val background = gradientColor?.let { ColorUtils.hexToColorData(it) }
                // A colour whose type is "white" is treated as no background. Only the type-2 card
                // uses this value.
                val gradientBackground = if (background?.type == "white") null else background

                // The video always comes from the parent product, not the selected variant. It is
                // null when videoUrl is missing, its url is null or its url is empty.
                val video = parentProduct.videoUrl?.let { videoInfo ->
                    videoInfo.url?.let { videoUrl ->
                        if (videoUrl.isNotEmpty()) {
                            NetworkVideoData().apply {
                                url = videoInfo.url
                                // A missing aspect ratio defaults to 1, a square frame.
                                aspectRatio = if (videoInfo.aspectRatio != null) videoInfo.aspectRatio!! else 1f
                                // A thumbnail is attached only when a thumbnail URL is present;
                                // otherwise thumbnail keeps its default.
                                videoInfo.thumbnailUrl?.let { thumbnailUrl ->
                                    thumbnail = VideoThumbnailData().apply {
                                        url = thumbnailUrl
                                    }
                                }
                            }
                        } else null
                    }
                }
                // Fallback notify-me list with a single action that opens the login page deeplink.
                // It is used only when the product has no notifyMeActions of its own.
                val notifyMeActions: ArrayList<ActionItemData> = arrayListOf()
                notifyMeActions.add(ActionItemData(actionData = CalvizoDeeplinkActionData(DeeplinkBuilder.buildPageDeeplink(
                    "login", null)))
                )

                // "product_card_type_3" builds an aspiration card and "product_card_type_6"
                // delegates to ProductCardDataTransformer. Any other value, including null, builds
                // a ProductCardType2Data.
                when (productCardPropertiesModel.productCardType) {
                    "product_card_type_3" -> {
                        add(
                            ImageTextSnippetDataTypeAspirationCard().apply {
                                displayName = TextData(
                                    text = product.name,
                                    textSize = TextSizeData("semibold", "200")
                                )
                                mediaContainer = MediaContainer(
                                    imageData = ImageData(url = product.imageUrl.orEmpty()),
                                    videoData = video
                                )
                                // On this card the unit text is drawn in a white shade, as are the
                                // prices below, and no variant dropdown or variant list is passed.
                                variant = BaseProductCardData.ProductVariant(
                                    textVariantData = TextData(
                                        text = product.unit,
                                        textSize = TextSizeData("medium", "100"),
                                        maxLines = 2,
                                        color = ColorData("white", "800")
                                    )
                                )
                                mrpData = TextData(
                                    text = String.format(
                                        ResourceUtils.getString(R.string.qd_price_format),
                                        product.mrp.toString()
                                    ),
                                    textSize = TextSizeData("regular", "200"),
                                    color = ColorData("white", "600")
                                )
                                productId = product.productId?.toString()
                                // price is truncated to an integer before formatting, so 49.9
                                // shows as 49, while mrp is printed through its own toString.
                                normalPriceData = TextData(
                                    text = String.format(
                                        ResourceUtils.getString(R.string.qd_price_format),
                                        product.price?.toInt().toString()
                                    ),
                                    textSize = TextSizeData("semibold", "200"),
                                    color = ColorData("white", "900")
                                )
                                // The offer tag is shown only when the offer text is non-empty.
                                offerTagData = if (product.offer.isNullOrEmpty()) null else TagData(
                                    textData = TextData(text = product.offer)
                                )
                                // The ETA tag is always created; when etaTag is null, its text and
                                // icon are both null.
                                etaTagData = TagData(
                                    textData = TextData(text = product.etaTag?.text),
                                    iconData = product.etaTag?.iconImageURI?.let { ImageData(it) }
                                )
                                // A product without an id uses request code 0.
                                clickAction = ActionItemData(
                                    actionData = product.productToDbEntity(),
                                    requestCode = product.productId ?: 0
                                )
                                this.spanLayoutConfig = spanLayoutConfig
                                identificationData = IdentificationData(product.productId?.toString(), null)
                                this.parentProduct = product
                                merchantType = product.merchantType
                                // On this card the widget-level CTA takes precedence over the
                                // product's own CTA.
                                bCtaData = productCardPropertiesModel.bCtaData ?: product.cta
                                this.notifyMeActions = product.notifyMeActions ?: notifyMeActions
                                topRightSelectableIconData = product.favouriteData?.applyGlobalAppStoreChanges()
                                merchantId = product.merchantId?.toString()
                                overlayBadgeData = product.overlayBadgeData
                                stepperData = buildStepperData(product)
                                visibleCards = 1.5f
                            }
                        )
                    }
                    "product_card_type_6" -> {
                        // The shared properties model, including span config, CTA and variant
                        // list, is passed along with the chosen product.
                        add(ProductCardDataTransformer.toProductCardData(product, productCardPropertiesModel))
                    }
                    else -> {
                        add(
                            ProductCardType2Data().apply {
                                productId = product.productId?.toString()
                                showClickAnimation = true
                                merchantType = product.merchantType
                                displayName = TextData(
                                    text = product.name,
                                    textSize = TextSizeData("semibold", "200")
                                )
                                etaTagData = TagData(
                                    textData = TextData(text = product.etaTag?.text),
                                    iconData = product.etaTag?.iconImageURI?.let { ImageData(it) }
                                )
                                // 8 dp is converted to pixels for the current screen density.
                                cornerRadius = ViewUtils2.dpToPx(8).toFloat()
                                inventory = product.inventory
                                // Null when the layout config has no bgColor or its colour type is
                                // "white".
                                bgColor = gradientBackground
                                mediaContainer = MediaContainer(
                                    imageData = ImageData(url = product.imageUrl.orEmpty()),
                                    videoData = video
                                )
                                // The dropdown count comes from the variant widget list. If that
                                // list is null it comes from the parent's variantInfo, and if both
                                // are null it is 1. With no widget list and 3 entries in
                                // variantInfo the dropdown shows, but a widget list of size 1
                                // hides it even if variantInfo has 3.
                                variant = BaseProductCardData.ProductVariant(
                                    textVariantData = TextData(
                                        text = product.unit,
                                        textSize = TextSizeData("medium", "100"),
                                        maxLines = 2
                                    ),
                                    showVariantDropdown = (productCardPropertiesModel.variantList?.size
                                        ?: parentProduct.variantInfo?.size ?: 1) > 1,
                                    variantList = productCardPropertiesModel.variantList
                                )
                                groupId = productCardPropertiesModel.groupId
                                productState = product.getProductState()
                                inventoryText = product.inventoryText
                                groupActions = productCardPropertiesModel.groupActions
                                // Spaces become line breaks, so "20% OFF" renders as "20%" over
                                // "OFF".
                                offerTagData = if (product.offer.isNullOrEmpty()) null else TagData(
                                    textData = TextData(text = product.offer?.replace(" ", "\n"))
                                )
                                // CTA precedence is the selected variant widget's CTA, then the
                                // parent widget's CTA, then the product's own CTA.
                                bCtaData = (productVariant?.data as? BType102Data)?.cta
                                    ?: productCardPropertiesModel.bCtaData ?: product.cta
                                // Built from the local copy, so spacing follows the variant's
                                // layout config when one was matched.
                                spacingConfiguration = ProductSpacingConfiguration(currentLayoutConfig)
                                clickAction = ActionItemData(
                                    actionData = product.productToDbEntity(),
                                    requestCode = product.productId ?: 0
                                )
                                // Both card types share the same span config, so the layout of
                                // every card depends only on gridSpan.
                                this.spanLayoutConfig = spanLayoutConfig
                                identificationData = IdentificationData(product.productId?.toString(), null)
                                this.parentProduct = product
                                this.notifyMeActions = product.notifyMeActions ?: notifyMeActions
                                merchantId = product.merchantId?.toString()
                                overlayBadgeData = product.overlayBadgeData
                                shouldRemoveStateListAnimator = true
                                topRightSelectableIconData = product.favouriteData?.applyGlobalAppStoreChanges()
                                // items is null when the product has no badges. Each badge's text
                                // colour falls back to the value read from the sushi_color_black
                                // resource when textColor is missing, and a missing image URL
                                // becomes an empty string.
                                badgeContainer = BaseProductCardData.BadgeContainerData(
                                    items = product.productBadges?.map {
                                        BadgeData(
                                            type = it.type,
                                            label = it.label,
                                            text = it.text,
                                            bgColor = it.bgColor,
                                            textData = TextData(
                                                text = it.text,
                                                color = ColorUtils.hexToColorData(
                                                    it.textColor ?: ResourceUtils.getString(R.color.sushi_color_black)
                                                ),
                                                textSize = TextSizeData("bold", "050")
                                            ),
                                            imageData = ImageData(url = it.imageUrl.orEmpty()),
                                            bgColorData = it.bgColorData
                                        )
                                    }
                                )
                                // Unlike the type-3 card, the prices here set no colour, so the
                                // text keeps the default colour.
                                mrpData = TextData(
                                    text = String.format(
                                        ResourceUtils.getString(R.string.qd_price_format),
                                        product.mrp.toString()
                                    ),
                                    textSize = TextSizeData("regular", "200")
                                )
                                normalPriceData = TextData(
                                    text = String.format(
                                        ResourceUtils.getString(R.string.qd_price_format),
                                        product.price?.toInt().toString()
                                    ),
                                    textSize = TextSizeData("semibold", "200")
                                )
                                productOfferStripData = product.productOfferModel
                                showBorder = true
                            }
                        )
                    }
                }
            }
        }
    }
}
