/*
 * Builds group-level cart views and product-card data from shared state. CartManager.cartItems
 * supplies the current cart, which the group helpers filter by groupId to trim, sum or count.
 * EtaCache supplies delivery-time text, badge images and colours, which applyEtaToContainer merges
 * into the ETA entries of a container. The group helpers return null or zero when the group id or
 * the cart value is missing, and they return copies instead of editing the cart's items. groupIds
 * is process-wide state that clearAll empties.
 */
package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.LoginData
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeActionData
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.getTotalQuantity
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media

object CartUtils {
    val groupIds = HashSet<Int>()

    /**
     * Forgets every group that notify-me actions registered, so a signed-out user starts with
     * none (AppUserState calls this on logout).
     */
    fun clearAll() {
        groupIds.clear()
    }

    /**
     * Returns copies of the group's items whose quantity exceeds their offer-linked cumulative
     * quantity, each lowered by that amount, so only the part outside offers remains. For example,
     * quantity 5 with cumulative 2 is kept as 3, while quantity 2 with cumulative 2 is dropped.
     */
    fun trimGroupItems(groupId: Int?): java.util.ArrayList<CartItemData>? {
        groupId ?: return null
        val cartItems = CartManager.cartItems.value ?: return null
        return cartItems.filter {
            val quantity = it.cartItemUiData?.quantity?.intOrZero() ?: 0
            val cumulativeQuantity =
                it.cartItemUiData?.attributes?.cumulativeOfferLinkedQuantity?.intOrZero() ?: 0
            it.cartItemUiData?.groupId == groupId && quantity > cumulativeQuantity
        }.map {
            val cumulativeQuantity =
                it.cartItemUiData?.attributes?.cumulativeOfferLinkedQuantity?.intOrZero() ?: 0
            // Each customisation is lowered by the total of its own bundle map, and that map is
            // cleared. The inner cumulativeQuantity shadows the item-level one.
            val customisations = it.cartItemUiData?.attributes?.customisations?.map {
                val cumulativeQuantity =
                    it.offerIdToBundleDataMap?.getTotalQuantity()?.intOrZero() ?: 0
                // A null customisation quantity stays null instead of becoming a negative number.
                it.copy(quantity = it.quantity?.minus(cumulativeQuantity), offerIdToBundleDataMap = null)
            }
            // Attributes are rebuilt only when customisations exist. Otherwise the original
            // attributes, including their offerIdToBundleDataMap, are kept as they are.
            val cartItemUiData = it.cartItemUiData?.copy(
                quantity = it.cartItemUiData?.quantity?.minus(cumulativeQuantity),
                attributes = customisations?.let { customisations ->
                    it.cartItemUiData?.attributes?.copy(
                        customisations = customisations,
                        offerIdToBundleDataMap = null
                    )
                } ?: it.cartItemUiData?.attributes
            )
            it.copy(cartItemUiData = cartItemUiData)
        }.let { ArrayList(it) }
    }

    /**
     * Sums getItemQuantity minus the offer-linked cumulative quantity over every item in the
     * group, without the quantity > cumulative filter that trimGroupItems applies. For example,
     * items (4, 1) and (2, 0) give 3 + 2 = 5.
     */
    fun getGroupRemainingQuantity(groupId: Int?): Int {
        groupId ?: return 0
        val cartItems = CartManager.cartItems.value ?: return 0
        return cartItems.filter {
            it.cartItemUiData?.groupId == groupId
        }.fold(0) { acc, item ->
            val cumulativeQuantity =
                item.cartItemUiData?.attributes?.cumulativeOfferLinkedQuantity?.intOrZero() ?: 0
            acc + (item.getItemQuantity() - cumulativeQuantity)
        }
    }

    /**
     * With quick delivery off, the result is a single login action whatever productName is. With
     * it on, the result is one notify_me action that uses productName as productId, or an empty
     * list when productName is null.
     */
    fun buildNotifyMeActions(productName: String?): ArrayList<ActionItemData> =
        arrayListOf<ActionItemData>().apply {
            val isQuickDeliveryEnabled = NetworkHelper.isQuickDeliveryEnabled
            if (!isQuickDeliveryEnabled) {
                add(
                    ActionItemData(
                        actionData = LoginData()
                    )
                )
            } else {
                productName?.let {
                    add(
                        ActionItemData(
                            actionType = "notify_me",
                            actionData = NotifyMeActionData(
                                productId = it
                            )
                        )
                    )
                }
            }
        }

    fun getScaleForCount(count: Int): Float {
        // Counts of 0, 1 or below all map to 1f, and any count of 2 or more maps to 2f.
        return if (count > 1) 2f else 1f
    }

    /**
     * Non-ETA items pass through unchanged. ETA items are rebuilt from EtaCache entries for the
     * postId/outletId/position triple.
     */
    fun applyEtaToContainer(
        data: HorizontalMediaTextContainerData?,
        postId: String?,
        outletId: String?,
        position: String?
    ): HorizontalMediaTextContainerData? {
        data ?: return null
        val newItems = data.items?.mapNotNull { item ->
            if (item.type != "ETA") return@mapNotNull item
            // An ETA item is dropped from the list entirely when the cache has no minutes for this
            // key.
            if (EtaCache.getEtaMinutes(postId, outletId, position) == null) return@mapNotNull null

            val eta = EtaCache.findEtaMinutes(postId, outletId, position)
            // replacementText is formatted with findEtaMinutes truncated to an int. If that yields
            // nothing, the plain text template is formatted with getEtaMinutes instead. When both
            // are absent, the title is null.
            val baseTitle = item.text?.replacementText?.let { replacement -> eta?.let { String.format(replacement, it.toInt()) } }
                ?: item.text?.text?.let {
                    String.format(it, EtaCache.getEtaMinutes(postId, outletId, position))
                }
            val originalImage = item.prefixMedia?.mediaData as? ImageData
            // A themed badge URL counts only when findEtaMinutes returned a value.
            val badgeUrl = EtaCache.getBadgeImageUrl(postId, outletId, position, item.theme)
                ?.takeIf { eta != null }
            // The image is chosen in this order: the themed badge URL sized like the original
            // image; then, for non-DARK themes, the etaBadge asset, using the themed URL or the
            // badge's own URL, with the original dimensions falling back to the badge's; and
            // finally the original image.
            val updatedImage = if (badgeUrl != null) {
                ImageData(
                    url = badgeUrl,
                    aspectRatio = originalImage?.aspectRatio,
                    width = originalImage?.width,
                    height = originalImage?.height
                )
            } else {
                EtaCache.getEtaAsset(postId, outletId, position)?.etaBadge
                    ?.takeIf { item.theme != "DARK" }
                    ?.let { badge ->
                        (EtaCache.getBadgeImageUrl(postId, outletId, position, item.theme)
                            ?: badge.imageData?.url)?.let { etaBadgeImageUrl ->
                            val aspectRatio = originalImage?.aspectRatio
                                ?: badge.imageData?.aspectRatio
                            val width = originalImage?.width
                                ?: badge.imageData?.width
                            val height = originalImage?.height
                                ?: badge.imageData?.height
                            ImageData(
                                url = etaBadgeImageUrl,
                                aspectRatio = aspectRatio,
                                width = width,
                                height = height
                            )
                        }
                    } ?: originalImage
            }

            // Styling is found by looking up the product's assetId in defaultBadges, falling back
            // to the "Default" key, and then taking the item's theme entry, again falling back to
            // "Default". The styling is discarded when there is no eta.
            val badge = EtaCache.getProductEtaDetails(postId, outletId, position)
                ?.assetId?.let { assetId ->
                    EtaCache.defaultBadges?.get(assetId)
                        ?: EtaCache.defaultBadges?.get("Default")
                }?.let { badges ->
                    badges[item.theme] ?: badges["Default"]
                }?.takeIf { eta != null }
            // Only the fields listed here are copied from the original text. Any other TextData
            // fields take their defaults.
            val updatedText = TextData(
                text = baseTitle,
                color = badge?.textData?.color ?: item.text?.color,
                font = item.text?.font,
                maxLines = item.text?.maxLines,
                shouldNotAdjustFontSize = item.text?.shouldNotAdjustFontSize,
                replacementText = item.text?.replacementText
            )
            // prefixMedia is replaced only when an image was resolved. A null bgConfig stays null.
            // Border colours come from the badge, while width, radius, config and type are kept
            // from the item's existing border.
            item.copy(
                text = updatedText,
                prefixMedia = updatedImage?.let { Media(type = "image", mediaData = it) }
                    ?: item.prefixMedia,
                bgConfig = item.bgConfig?.copy(
                    color = badge?.bgColorData ?: item.bgConfig?.color,
                    border = badge?.border?.takeIf { it.colors != null }?.let {
                        Border(
                            width = item.bgConfig?.border?.width,
                            colors = it.colors,
                            radius = item.bgConfig?.border?.radius,
                            config = item.bgConfig?.border?.config,
                            type = item.bgConfig?.border?.type
                        )
                    } ?: item.bgConfig?.border
                )
            )
        }
        // A null items list in the input gives null items in the result.
        return data.copy(items = newItems)
    }

    // Find count of cart items in a particular group
    fun countItemsInGroup(groupId: Int?): Int {
        groupId ?: return 0
        val cartItems = CartManager.cartItems.value ?: return 0
        // Counts cart entries, not units. For example, two entries with quantities 3 and 1 give 2.
        return cartItems.filter { it.cartItemUiData?.groupId == groupId }.count()
    }
}
