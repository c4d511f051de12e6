/*
 * Turns an aspiration-card widget into a single horizontal container of product cards. Each item
 * that carries a product gets its image URL replaced with the item's bgImgUrl. It is then shown
 * through its matching default variant, if any, with video, prices, badges, offer tag, click
 * action and stepper filled from that chosen product. Card span comes from the WidgetModel's
 * gridSpan, and each card sets visibleCards to 1.5. The result always has exactly one container,
 * whose items may be empty.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.ImageTextSnippetDataTypeAspirationCard
import com.calvizo.calvizoCommonsKit.utils.extensions.copyList
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType148Data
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
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType148BTypeHorizontalAspirationCardTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val layoutConfig = data.layoutConfig
        val bgColor = WidgetRvMapper.ColorResolver.resolveColor(layoutConfig?.bgColor)
        val type148 = data.data as BType148Data?
        val items = type148?.items?.copyList()?.mapNotNull { item ->
            item.product?.apply {
                imageUrl = item.bgImgUrl
            }?.let { product ->
                val spans = data.gridSpan?.let {
                    12 / it.toInt()
                } ?: 1

                val spanLayoutConfig =
                    SpanLayoutConfig.carouselLayout(
                        spans,
                        "carousel"
                    )

                val productCardPropertiesModel = ProductCardPropertiesModel(
                    spanLayoutConfig = spanLayoutConfig,
                    bCtaData = product.cta
                )
                // The variant whose productId equals defaultProductId is shown instead of the
                // product, and then the variant's own imageUrl is used, not the bgImgUrl set
                // above.
                val productToShow = product.variantInfo
                    ?.find { variant -> variant.productId == product.defaultProductId }
                    ?: product

                // Video fields are read from videoUrl; the thumbnail URL is set only when present,
                // and the aspect ratio defaults to 0.75 when videoUrl or its ratio is missing.
                val networkVideoData = NetworkVideoData().apply {
                    url = productToShow.videoUrl?.url
                    thumbnail = VideoThumbnailData().apply {
                        productToShow.videoUrl?.thumbnailUrl?.let {
                            url = it
                        }
                    }
                    aspectRatio = productToShow.videoUrl?.aspectRatio ?: 0.75F
                }
                // This local val shadows the method's data parameter, so the data returned at the
                // end of the lambda is this card.
                val data = ImageTextSnippetDataTypeAspirationCard().apply {
                    displayName = TextData(text = productToShow.name)
                    mediaContainer = MediaContainer(
                        imageData = ImageData(productToShow.imageUrl.orEmpty()),
                        videoData = networkVideoData
                    )
                    variant = BaseProductCardData.ProductVariant(
                        textVariantData = TextData(
                            text = productToShow.unit, textSize = TextSizeData(
                                "regular", "200"
                            ), color = ColorData("white", "800")
                        )
                    )
                    mrpData = TextData(
                        text = String.format(
                            ResourceUtils.getString(R.string.qd_price_format),
                            productToShow.mrp.toString()
                        ), color = ColorData("white", "600")
                        , textSize = TextSizeData(
                            "regular", "300"
                        )
                    )
                    productId = productToShow.productId?.toString()
                    // Price is converted to an Int before formatting, so 49.9 shows as 49, while
                    // mrp is formatted with its own toString.
                    normalPriceData = TextData(
                        text = String.format(
                            ResourceUtils.getString(R.string.qd_price_format),
                            productToShow.price?.toInt().toString()
                        ), color = ColorData("white", "900")
                        , textSize = TextSizeData(
                            "bold", "300"
                        )
                    )
                    // The offer tag is kept only when the offer text is non-empty.
                    offerTagData = TagData(TextData(productToShow.offer)).takeIf {
                        !productToShow.offer.isNullOrEmpty()
                    }
                    badgeContainer = BaseProductCardData.BadgeContainerData(
                        items = productToShow.productBadges
                    )
                    // universalId falls back to 0 when the product has no productId.
                    clickAction = ActionItemData(
                        actionData = productToDbEntity(productToShow),
                        universalId = productToShow.productId ?: 0)
                    // The label is needed because the local spanLayoutConfig would otherwise
                    // shadow the card's property of the same name.
                    this@apply.spanLayoutConfig = productCardPropertiesModel.spanLayoutConfig
                    identificationData = IdentificationData(productId = productToShow.productId?.toString(), widgetId = null)
                    parentProduct = productToShow
                    merchantType = productToShow.merchantType
                    // productCardPropertiesModel.bCtaData is the base product's cta, so the chosen
                    // variant's cta is used only when the base product has none.
                    bCtaData = productCardPropertiesModel.bCtaData
                        ?: productToShow.cta
                    merchantId = productToShow.merchantId?.toString()
                    stepperData = buildStepperData(productToShow)
                    visibleCards = 1.5F
                }

                data
            }
        }.orEmpty()

        // Returns a one-element list even when no card was built.
        val retval = listOf(
            BHorizontalContainerData(
                items = items,
                bgColor = bgColor
            )
        )
        return retval
    }
}
