/*
 * Routes an update event to the updater that fits a list item's data type and collects the update
 * payloads that result. The single entry point, collectUpdates, first walks container items
 * recursively. It writes replacements and removals back into the container's own item list and
 * turns each child change into a payload for the container. Only when no child changed does it
 * pick an updater by the item's runtime type and ask it for a payload. If that updater returns
 * nothing, the event data itself becomes the payload when it matches the item's class and
 * identification id. Updaters are built lazily, one per type, and every caller shares them through
 * the singleton.
 */
package com.daldelia.quickdelivery.ui.snippets.updater

import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet.BadgeRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2.ProgressPercentageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.ProductCardHorizontalData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer.ProductTagContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic.CompoundButtonSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BCarouselSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BImagePreviewSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BStoriesSnippetType1Updater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BadgeRatingSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BaseProductCardDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BaseProductCardDataV2Updater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BoxPillSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ButtonWithLoaderSnippet3dDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ButtonWithLoaderSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CartItemProductCardSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CartStrip3DDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CartStripV2DataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CartStripV3DataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CheckoutStripSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CompoundButtonGroupSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CompoundButtonSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CompoundButtonTypeImageTextUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CompoundButtonTypeVerticalImageTextUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalMapSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalMapSnippetV2DataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalSnippetDataType2DataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalSnippetDataType6DataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalVerticalTextImageSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CustomSliderCardSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.GiftWrappingSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.GridContainerUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.HorizontalProductSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.HorizontalRvDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageAspirationCardUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageAspirationCardV2Updater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageColorTextVariantUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextCategoryCardDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextRatingSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextSnippetDataType43SnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextSnippetTypeHeaderLiteUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextSnippetTypeHeaderUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageUnboundedCardUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.InteractiveLottieSnippetType1Updater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.MediaPreviewSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.MultipleOfferStripSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductAtcStripType3DDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductAtcStripTypeDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductBundlePreviewUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductCardHorizontalUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductTagsContainerUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProgressPercentageSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.PromiseTimeDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.PromoCardSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ReceiverProductCardSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.RewardCardSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ScrollToTopSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.SearchBarWithToggleDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.SelectableHeaderType4DataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.SelectableSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.SeparatorV2SnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ShipmentSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TabSnippetType2DataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TabSnippetType3DataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TextInputLayoutSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TextRightIconsSnippetDataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TextStepperSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TipWidgetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.VerticalContainerUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.VerticalSelectableSnippetType2DataUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.VerticalTextImageSnippetUpdater
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.VideoBannerSnippetUpdater
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1

/**
 * Singleton holding one updater instance per handled snippet type. Because it is an object, every
 * call in the process shares these instances, so any state an updater keeps persists across all
 * items. Each field uses lazy with its default synchronized mode, so an updater is built at most
 * once, on the first dispatch that needs it, and a type that never appears never gets an updater.
 */
object SnippetUpdaterRegistry {

    /**
     * These fields and the ones declared after collectUpdates form one table; the split does not
     * matter because collectUpdates only runs after the object is initialized, so every delegate
     * exists by then. Adding a snippet type needs both a field and a branch in the when inside
     * collectUpdates; without the branch the data falls through to defaultSnippetUpdater.
     */
    private val baseProductCardUpdater by lazy { BaseProductCardDataUpdater() }
    private val boxPillSnippetUpdater by lazy { BoxPillSnippetDataUpdater() }
    private val cartStripV2Updater by lazy { CartStripV2DataUpdater() }
    private val scrollToTopUpdater by lazy { ScrollToTopSnippetDataUpdater() }
    private val textRightIconsUpdater by lazy { TextRightIconsSnippetDataUpdater() }
    private val crystalSnippetType6Updater by lazy { CrystalSnippetDataType6DataUpdater() }
    private val crystalSnippetType2Updater by lazy { CrystalSnippetDataType2DataUpdater() }
    /**
     * Serves VerticalContainerData, which reaches it only when none of the container's children
     * produced a payload in the first step.
     */
    private val verticalContainerUpdater by lazy { VerticalContainerUpdater() }
    private val horizontalProductUpdater by lazy { HorizontalProductSnippetDataUpdater() }
    private val buttonWithLoaderUpdater by lazy { ButtonWithLoaderSnippetDataUpdater() }
    private val buttonWithLoader3DUpdater by lazy { ButtonWithLoaderSnippet3dDataUpdater() }
    private val imageTextCategoryCardUpdater by lazy { ImageTextCategoryCardDataUpdater() }
    private val promiseTimeUpdater by lazy { PromiseTimeDataUpdater() }
    private val rewardCardUpdater by lazy { RewardCardSnippetUpdater() }
    private val cartItemProductCardUpdater by lazy { CartItemProductCardSnippetUpdater() }
    private val productTagsContainerUpdater by lazy { ProductTagsContainerUpdater() }
    private val customSliderCardUpdater by lazy { CustomSliderCardSnippetDataUpdater() }
    private val compoundButtonGroupUpdater by lazy { CompoundButtonGroupSnippetUpdater() }
    private val textInputLayoutUpdater by lazy { TextInputLayoutSnippetDataUpdater() }
    private val separatorV2Updater by lazy { SeparatorV2SnippetDataUpdater() }
    private val shipmentSnippetUpdater by lazy { ShipmentSnippetDataUpdater() }
    /**
     * Fallback for every data type the when does not list. Its behaviour is whatever
     * SnippetDataUpdater provides by default, and when that yields no payload, the event-data
     * match at the end of collectUpdates still applies.
     */
    private val defaultSnippetUpdater by lazy { DefaultSnippetUpdater() }
    private val cartStripV3Updater by lazy { CartStripV3DataUpdater() }
    private val cartStrip3DUpdater by lazy { CartStrip3DDataUpdater() }
    /**
     * BaseProductCardDataV2 has its own branch, separate from the BaseProductCardData branch that
     * uses baseProductCardUpdater.
     */
    private val baseProductCardV2Updater by lazy { BaseProductCardDataV2Updater() }

    /**
     * Collects all required updates for the provided [data].
     *
     * This is a multi-step process:
     * 1. For container snippets (like [BaseContainerData]), it first collects the updates of each item within the container.
     * 2. If no child items were updated, it delegates to the specific [SnippetDataUpdater] for that data type.
     * 3. If the updater gives no update, [updaterData] itself is used when it has the same identification id and class as [data].
     *
     * @param data The [UniversalRvData] to update.
     * @param incomingData The layout details passed on to the [SnippetDataUpdater]s.
     * @param updaterData The data of the update event.
     * @param updaterCallback Callback passed on to the [SnippetDataUpdater]s.
     * @return A list of [ItemUpdaterHelper.UpdatePayload] for all items that need to be updated,
     *         or `null` if no updates are needed.
     */
    fun collectUpdates(
        data: UniversalRvData,
        incomingData: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): List<ItemUpdaterHelper.UpdatePayload>? {
        // Holds either the container payloads from the first step or this snippet's own payload
        // from the second, never both, because the second step runs only while this list is still
        // empty.
        val payloadsForThisItem = mutableListOf<ItemUpdaterHelper.UpdatePayload>()

        // 1. Handle children updates if the data is a container.
        if (data is BaseContainerData) {
            // Kept apart from payloadsForThisItem so the horizontal scroll reset below happens
            // only when at least one child produced a container-level payload.
            val requiredUpdatesForChildren = mutableListOf<ItemUpdaterHelper.UpdatePayload>()
            // The cast assumes data.items is a mutable list at runtime. The iterator writes
            // straight through to the container object the caller holds, so replacements and
            // removals change that container in place rather than a copy.
            val iterator = (data.items as MutableList<UniversalRvData>).listIterator()
            while (iterator.hasNext()) {
                // nextIndex is read before next, so index is the child's current position after
                // any removals made earlier in this loop. Example: with items A, B, C where B is
                // removed, B is reported at 1, and C, which now sits at 1, is also reported at 1
                // rather than 2.
                val index = iterator.nextIndex()
                val child = iterator.next()
                // The recursion reaches nested containers at any depth. Children get an empty
                // callback, so actions their updaters send through updaterCallback are dropped;
                // only a top-level updater that runs in the second step can reach the caller's
                // callback.
                collectUpdates(child, incomingData, updaterData) {}?.forEach { update ->
                    if (update is ItemUpdaterHelper.UpdatePayload.ReplacePayload) {
                        // Writes child back into the slot it was just read from, which is the
                        // element last returned by next.
                        iterator.set(child)
                    } else if (update is ItemUpdaterHelper.UpdatePayload.RemovePayload) {
                        // Drops the child from data.items. The loop then continues with the
                        // following element, whose index has shifted down by one, as in the trace
                        // above.
                        iterator.remove()
                    }
                    // Runs for every payload a child returns, removals included, using the
                    // position captured before any removal. Each non-null result is wrapped as a
                    // ReplacePayload, so a container only ever reports replacements, whatever its
                    // children returned.
                    ItemUpdaterHelper.createUpdateItem(data, index, update)
                        ?.let { requiredUpdatesForChildren.add(ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)) }
                }
            }
            // An empty list here means no child changed, and the container itself goes on to its
            // own updater in the second step.
            if (requiredUpdatesForChildren.isNotEmpty()) {
                if (data is BHorizontalContainerData) {
                    // Clears the stored scroll position of a horizontal container once any of its
                    // children changed, before the container payloads are returned.
                    data.scrollData.scrollToPos = null
                }
                payloadsForThisItem.addAll(requiredUpdatesForChildren)
            }
        }

        // 2. If no children were updated, then check if this snippet itself needs an update.
        if (payloadsForThisItem.isEmpty()) {
            // The first matching branch wins, so a type that extends another listed type must come
            // earlier to reach its own updater; the specific product card branches are placed
            // ahead of BaseProductCardData for this reason. Generic arguments are erased at
            // runtime, so the as? cast only checks that the object is a SnippetDataUpdater;
            // fitting the data to the right updater depends entirely on this when. Containers with
            // no changed children land here too, for example VerticalContainerData,
            // BHorizontalContainerData and GridContainerData.
            val updater =
                (when (data) {
                    is CartItemProductCardData -> cartItemProductCardUpdater
                    is ReceiverDetailsProductCardData -> receiverProductCardUpdater
                    is ProductCardHorizontalData -> productCardHorizontalUpdater
                    is BaseProductCardData -> baseProductCardUpdater
                    is BoxPillSnippetData -> boxPillSnippetUpdater
                    is CartStripSnippetV2Data -> cartStripV2Updater
                    is ProductAtcStripTypeData -> productAtcStripTypeUpdater
                    is ProductAtcStripType3DData -> productAtcStrip3DUpdater
                    is ScrollToTopSnippetData -> scrollToTopUpdater
                    is TextRightIconsSnippetData -> textRightIconsUpdater
                    is CrystalSnippetDataType6 -> crystalSnippetType6Updater
                    is CrystalSnippetDataType2 -> crystalSnippetType2Updater
                    is VerticalContainerData -> verticalContainerUpdater
                    is HorizontalProductSnippetData -> horizontalProductUpdater
                    is ImageTextSnippetDataTypeCategoryCard -> imageTextCategoryCardUpdater
                    is ButtonWithLoaderSnippetData -> buttonWithLoaderUpdater
                    is ButtonWithLoader3DSnippetData -> buttonWithLoader3DUpdater
                    is ProductTagContainerData -> productTagsContainerUpdater
                    is CustomSliderCardData -> customSliderCardUpdater
                    is CompoundButtonGroupSnippetDataType -> compoundButtonGroupUpdater
                    is TextInputLayoutSnippetData -> textInputLayoutUpdater
                    is SeparatorV2Data -> separatorV2Updater
                    is CartShipmentData -> shipmentSnippetUpdater
                    is ImageTextSnippetDataTypePromiseTime -> promiseTimeUpdater
                    is RewardCardSnippetData -> rewardCardUpdater
                    is ImageTextSnippetDataType43 -> imageTextType43Updater

                    is VerticalTextImageSnippetData -> verticalTextImageUpdater

                    is ProgressPercentageSnippetData -> progressPercentageUpdater
                    is PromoCardData -> promoCardUpdater
                    is ZTipsSnippetDataType1 -> tipWidgetUpdater
                    is ImageColorTextVariantSnippetData -> imageColorTextVariantUpdater
                    is BImagePreviewSnippetData -> bImagePreviewUpdater
                    is BHorizontalContainerData -> horizontalRvDataUpdater
                    is VideoBannerSnippetData -> videoBannerUpdater
                    is CheckoutStripSnippetData -> checkoutStripUpdater
                    is ImageAspirationCardData -> imageAspirationCardUpdater
                    is ImageAspirationCardType2Data -> imageAspirationCardV2Updater
                    is ImageUnboundedCardData -> imageUnboundedCardUpdater
                    is CrystalMapSnippetData -> crystalMapSnippetUpdater
                    is CrystalMapSnippetV2Data -> crystalMapSnippetV2Updater
                    is BViewPagerData -> bCarouselUpdater
                    is GridContainerData -> gridContainerUpdater
                    is TabSnippetType2Data -> tabSnippetType2Updater
                    is VerticalImageTextSelectableSnippetDataType2 -> verticalSelectableType2Updater
                    is GiftWrappingSnippetData -> giftWrappingUpdater

                    is CrystalVerticalTextImageSnippetData -> crystalVerticalTextImageUpdater

                    is BStoriesSnippetType1Data -> bStoriesType1Updater
                    is SelectableHeaderType4Data -> selectableHeaderType4Updater
                    is BaseSelectableSnippetData<*> -> selectableSnippetUpdater
                    is MultipleOfferStripSnippetData -> multipleOfferStripUpdater
                    is CartStripDataV3Data -> cartStripV3Updater
                    is CartStrip3DData -> cartStrip3DUpdater
                    is BaseProductCardDataV2 -> baseProductCardV2Updater
                    is TabSnippetType3Data -> tabSnippetType3Updater
                    is CompoundButtonDataTypeImageText -> compoundButtonImageTextUpdater
                    is CompoundButtonSnippetData -> compoundButtonSnippetUpdater
                    is MediaPreviewSnippetData -> mediaPreviewUpdater
                    is ImageTextSnippetDataTypeHeaderLite -> imageTextHeaderLiteUpdater
                    is ImageTextDataTypeHeader -> imageTextHeaderUpdater
                    is TextStepperSnippetData -> textStepperUpdater
                    is ImageTextRatingSnippetDataV2 -> imageTextRatingUpdater
                    is BadgeRatingSnippetData -> badgeRatingUpdater
                    is InteractiveLottieSnippetDataType1 -> interactiveLottieUpdater
                    is SearchBarWithToggleData -> searchBarWithToggleUpdater
                    is CompoundButtonDataTypeVerticalImageText -> compoundButtonVerticalImageTextUpdater

                    is ProductBundlePreviewData -> productBundlePreviewUpdater

                    else -> defaultSnippetUpdater
                }) as? SnippetDataUpdater<UniversalRvData>
            // The updater gets the caller's original callback and returns either one payload or
            // null; null falls through to the event-data check below. updater itself can be null
            // only if the cast above failed.
            val updaterResult = updater?.update(data, incomingData, updaterData, updaterCallback)
            // Fallback: the event object replaces the item only if it is itself UniversalRvData,
            // carries the same identification id and has exactly the same runtime class. If
            // neither side is an IdentificationDataHolder, or both ids are null, then null equals
            // null and the class check alone decides. Because classes are compared with ==, an
            // instance of a subclass of the item's class never matches.
            payloadsForThisItem.addAll(
                updaterResult?.let { listOf(it) }
                    ?: updaterData.let { updateData ->
                        if (updateData is UniversalRvData &&
                            (updateData as? IdentificationDataHolder)
                                ?.identificationData
                                ?.id == (data as? IdentificationDataHolder)?.identificationData?.id &&
                            updateData::class.java == data::class.java
                        ) {
                            // The payload carries the event object itself as the new data for this
                            // item.
                            listOf(ItemUpdaterHelper.UpdatePayload.DataPayload(updateData))
                        } else {
                            // orEmpty turns this null into an empty list, so nothing is added and
                            // the item can end up with no payloads at all.
                            null
                        }
                    }.orEmpty(),
            )
        }
        // Returns null instead of an empty list, so callers, including the recursive call in the
        // first step, can skip unchanged items with a safe call. A non-null result always holds at
        // least one payload.
        return if (payloadsForThisItem.isNotEmpty()) payloadsForThisItem else null
    }

    /**
     * The explicit types only name the updater class; the when still merges all branches into a
     * common supertype that is cast afterwards. This updater serves ImageTextSnippetDataType43.
     */
    private val imageTextType43Updater: ImageTextSnippetDataType43SnippetUpdater by lazy {
        ImageTextSnippetDataType43SnippetUpdater()
    }
    private val verticalTextImageUpdater: VerticalTextImageSnippetUpdater by lazy {
        VerticalTextImageSnippetUpdater()
    }
    private val crystalVerticalTextImageUpdater: CrystalVerticalTextImageSnippetDataUpdater by lazy {
        CrystalVerticalTextImageSnippetDataUpdater()
    }
    private val progressPercentageUpdater: ProgressPercentageSnippetUpdater by lazy {
        ProgressPercentageSnippetUpdater()
    }
    /**
     * promoCardUpdater serves PromoCardData, and tipWidgetUpdater serves ZTipsSnippetDataType1.
     */
    private val promoCardUpdater: PromoCardSnippetUpdater by lazy { PromoCardSnippetUpdater() }
    private val tipWidgetUpdater: TipWidgetUpdater by lazy { TipWidgetUpdater() }
    private val imageColorTextVariantUpdater: ImageColorTextVariantUpdater by lazy {
        ImageColorTextVariantUpdater()
    }
    private val bImagePreviewUpdater: BImagePreviewSnippetUpdater by lazy {
        BImagePreviewSnippetUpdater()
    }
    /**
     * Serves BHorizontalContainerData only when none of the container's children produced a
     * payload. When a child did change, that container's scroll position is cleared in the first
     * step instead.
     */
    private val horizontalRvDataUpdater: HorizontalRvDataUpdater by lazy {
        HorizontalRvDataUpdater()
    }
    private val videoBannerUpdater: VideoBannerSnippetUpdater by lazy {
        VideoBannerSnippetUpdater()
    }
    private val checkoutStripUpdater: CheckoutStripSnippetUpdater by lazy {
        CheckoutStripSnippetUpdater()
    }
    private val imageAspirationCardUpdater: ImageAspirationCardUpdater by lazy {
        ImageAspirationCardUpdater()
    }
    private val imageAspirationCardV2Updater: ImageAspirationCardV2Updater by lazy {
        ImageAspirationCardV2Updater()
    }
    private val imageUnboundedCardUpdater: ImageUnboundedCardUpdater by lazy {
        ImageUnboundedCardUpdater()
    }
    private val crystalMapSnippetUpdater: CrystalMapSnippetDataUpdater by lazy {
        CrystalMapSnippetDataUpdater()
    }
    private val crystalMapSnippetV2Updater: CrystalMapSnippetV2DataUpdater by lazy {
        CrystalMapSnippetV2DataUpdater()
    }
    /**
     * Serves BViewPagerData items.
     */
    private val bCarouselUpdater: BCarouselSnippetDataUpdater by lazy {
        BCarouselSnippetDataUpdater()
    }
    /**
     * Serves GridContainerData. Like the other containers, it is consulted only after the child
     * walk found nothing to update.
     */
    private val gridContainerUpdater: GridContainerUpdater by lazy {
        GridContainerUpdater()
    }
    private val tabSnippetType2Updater: TabSnippetType2DataUpdater by lazy {
        TabSnippetType2DataUpdater()
    }
    private val verticalSelectableType2Updater: VerticalSelectableSnippetType2DataUpdater by lazy {
        VerticalSelectableSnippetType2DataUpdater()
    }
    private val giftWrappingUpdater: GiftWrappingSnippetDataUpdater by lazy {
        GiftWrappingSnippetDataUpdater()
    }
    /**
     * The star projection matches the is BaseSelectableSnippetData<*> branch. Because generic
     * arguments are erased, that check can only test the raw class, so one instance serves
     * selectable snippets of every item type. Its branch comes after many other types, so a
     * selectable subtype with its own earlier branch never reaches it.
     */
    private val selectableSnippetUpdater: SelectableSnippetDataUpdater<*> by lazy {
        SelectableSnippetDataUpdater<BaseSelectableSnippetData<*>>()
    }

    private val multipleOfferStripUpdater: MultipleOfferStripSnippetUpdater by lazy {
        MultipleOfferStripSnippetUpdater()
    }
    private val bStoriesType1Updater: BStoriesSnippetType1Updater by lazy {
        BStoriesSnippetType1Updater()
    }

    private val tabSnippetType3Updater: TabSnippetType3DataUpdater by lazy {
        TabSnippetType3DataUpdater()
    }
    private val compoundButtonImageTextUpdater: CompoundButtonTypeImageTextUpdater by lazy {
        CompoundButtonTypeImageTextUpdater()
    }
    private val compoundButtonSnippetUpdater: CompoundButtonSnippetUpdater by lazy {
        CompoundButtonSnippetUpdater()
    }
    private val mediaPreviewUpdater: MediaPreviewSnippetUpdater by lazy {
        MediaPreviewSnippetUpdater()
    }

    private val imageTextHeaderLiteUpdater: ImageTextSnippetTypeHeaderLiteUpdater by lazy {
        ImageTextSnippetTypeHeaderLiteUpdater()
    }
    private val imageTextHeaderUpdater: ImageTextSnippetTypeHeaderUpdater by lazy {
        ImageTextSnippetTypeHeaderUpdater()
    }
    private val textStepperUpdater: TextStepperSnippetUpdater by lazy {
        TextStepperSnippetUpdater()
    }
    private val selectableHeaderType4Updater: SelectableHeaderType4DataUpdater by lazy {
        SelectableHeaderType4DataUpdater()
    }

    private val imageTextRatingUpdater: ImageTextRatingSnippetUpdater by lazy {
        ImageTextRatingSnippetUpdater()
    }
    private val badgeRatingUpdater: BadgeRatingSnippetUpdater by lazy {
        BadgeRatingSnippetUpdater()
    }

    private val interactiveLottieUpdater: InteractiveLottieSnippetType1Updater by lazy {
        InteractiveLottieSnippetType1Updater()
    }
    private val searchBarWithToggleUpdater: SearchBarWithToggleDataUpdater by lazy {
        SearchBarWithToggleDataUpdater()
    }
    private val compoundButtonVerticalImageTextUpdater: CompoundButtonTypeVerticalImageTextUpdater by lazy {
        CompoundButtonTypeVerticalImageTextUpdater()
    }

    /**
     * Both strip updaters are dispatched near the top of the when, right after the product card
     * and cart strip branches.
     */
    private val productAtcStripTypeUpdater: ProductAtcStripTypeDataUpdater by lazy {
        ProductAtcStripTypeDataUpdater()
    }
    private val productAtcStrip3DUpdater: ProductAtcStripType3DDataUpdater by lazy {
        ProductAtcStripType3DDataUpdater()
    }
    /**
     * The receiver-details branch sits ahead of the BaseProductCardData branch, so
     * ReceiverDetailsProductCardData reaches this updater even if it extends that type.
     */
    private val receiverProductCardUpdater: ReceiverProductCardSnippetDataUpdater by lazy {
        ReceiverProductCardSnippetDataUpdater()
    }
    /**
     * Also placed ahead of the BaseProductCardData branch, for the same reason as the
     * receiver-details updater.
     */
    private val productCardHorizontalUpdater: ProductCardHorizontalUpdater by lazy {
        ProductCardHorizontalUpdater()
    }
    /**
     * Serves ProductBundlePreviewData, the last branch before the default fallback.
     */
    private val productBundlePreviewUpdater: ProductBundlePreviewUpdater by lazy {
        ProductBundlePreviewUpdater()
    }

    // Uses the default update behaviour of SnippetDataUpdater.
    class DefaultSnippetUpdater : SnippetDataUpdater<UniversalRvData>
}
