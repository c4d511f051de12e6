/*
 * Backs the gifting screen, where the user sets an is_gift_item flag on cart items and attaches a
 * personalised card, keeping all pending choices in one GiftingUtils instance until they are saved
 * or dropped. initPreFetchData seeds the selected, initial and cleared meta maps from the cart.
 * toggleCheckbox and the personalised-card methods then change the selected map, the held card
 * item and a running count of gift choices. That count and the enabled flag drive the proceed
 * button, the back-press sheet and the layout request built in primaryRequestApiParams.
 * saveSelectionData writes the selection to the cart database and adds the card, while
 * discardGiftSelection writes the cleared meta instead; both share one job, so a later call
 * cancels an earlier one.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.NavigateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.NavigateType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CartDBPayloadData
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.parseMetaMap
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.screens.cart.models.Item
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftItemTrackingData
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftSelectionData
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftWrapSelectionData
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingDetailsData
import com.daldelia.quickdelivery.ui.screens.gifting.utils.GiftingUtils
import com.daldelia.quickdelivery.ui.screens.gifting.views.GiftingActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Constructor arguments pass straight to CwViewModel; the only state added here is the job and the
 * gifting utilities below.
 */
class GiftingViewModel(
    repository: CwRepository<*>,
    initialParamsListener: InitialParamsProvider,
    interactionProvider: BaseCalvizoSnippetInteractionProvider
) : CwViewModel(repository, initialParamsListener, interactionProvider) {

    /**
     * Coroutine of the last save or discard, kept so that a new call cancels one still in flight
     * before starting its own cart-meta write.
     */
    private var job: Job? = null
    /**
     * Holds all pending screen state (the meta maps, the held card item, the count and the enabled
     * flag). It is created on first use and shared by every method below.
     */
    private val giftingUtils: GiftingUtils by lazy { GiftingUtils() }

    /**
     * Returns the given action unchanged, so a successful proceed adds no extra step.
     */
    fun getProceedButtonSuccessAction(actionItemData: ActionItemData): ActionItemData {
        return actionItemData
    }

    /**
     * Runs on apiCoroutineContext. It first persists the selected meta map, then dispatches a
     * modify_cart add action only if a card is held, and only after both steps invokes callback.
     * The callback runs even when no card is held.
     */
    fun saveSelectionData(callback: () -> Unit) {
        job?.cancel()
        job = viewModelScope.launch(apiCoroutineContext) {
            // Writes every entry of selectedItemsMeta, including items the user never touched,
            // because initPreFetchData copied their original meta into this map.
            QuickDeliveryLib.getCartDBManager().setCartItemMeta(giftingUtils.selectedItemsMeta)

            giftingUtils.cartItem?.let {
                // The card goes as a one-element addItemsV2 list and is routed through
                // handleActions like any other action item.
                val data = CalvizoModifyCartActionData(CartDBPayloadData(addItemsV2 = arrayListOf(it)), "add")
                handleActions(listOf(ActionItemData("modify_cart", data)))
            }
            callback()
        }
    }

    /**
     * Writes clearedItemsMeta, so each item seeded by initPreFetchData gets its original meta back
     * with is_gift_item set to false. It then drops the held card without sending any cart action,
     * and only then calls callback.
     */
    fun discardGiftSelection(callback: () -> Unit) {
        job?.cancel()
        job = viewModelScope.launch(apiCoroutineContext) {
            QuickDeliveryLib.getCartDBManager().setCartItemMeta(giftingUtils.clearedItemsMeta)
            giftingUtils.cartItem = null
            callback()
        }
    }

    /**
     * Rebuilt on every read. It parses a fresh gifting model for v1/layout/gifting_items, then
     * overlays the local choices on its item list so the layout request reflects unsaved state.
     * The getter returns null when the parsed model has no apiParams.
     */
    override val primaryRequestApiParams: ApiParams? get() {
        val data = GiftingActivity.parseGiftingModel(url = "v1/layout/gifting_items")
        data.apiParams?.let { params ->
            val items = (params.body as? GiftingDetailsData)?.items
            // Items whose productId has a selected entry take that stored JSON string as meta, and
            // the rest keep the parsed meta. The string productId is converted to Int to match the
            // map keys.
            items?.forEach {
                it.productId?.let { productId ->
                    if (giftingUtils.selectedItemsMeta.containsKey(productId.toInt()))
                        it.meta = giftingUtils.selectedItemsMeta[productId.toInt()]?.toString()
                }
            }

            // A held card either updates a matching list item or is appended to the list. For
            // example, if card product 42 is already in items, that item's meta is re-serialised
            // from the card. Otherwise a new Item is appended, with quantity, price, mrp,
            // inventory, merchant type, group and cart type copied from the card.
            giftingUtils.cartItem?.let { cartItem->
                items?.let { items->

                    items.firstOrNull { cartItem.productId==it.productId?.toInt() }?.let {
                        // The let block ends in an assignment, so it yields Unit rather than null,
                        // and the elvis add runs only when firstOrNull finds no item.
                        it.meta=CommonsKitConfig.gson.toJson(cartItem.meta)
                    }?:items.add(Item(
                        cartItem.productId.toString(), cartItem.quantity,
                        CommonsKitConfig.gson.toJson(cartItem.meta), cartItem.productName, cartItem.price, cartItem.mrp, cartItem.unit, cartItem.inventory, cartItem.imageUrl, cartItem.merchantType,
                        cartItem.groupId, cartItem.cartType))
                }

            }
        }
        // The items edited above belong to this same apiParams body, so the returned params carry
        // those changes.
        return data.apiParams
    }

    /**
     * True whenever count is positive, meaning at least one item flag or held card is counted. It
     * does not compare the selection against the starting state.
     */
    fun isInputModified() = (giftingUtils.count > 0)

    /**
     * Reads msg1 and msg2 from the card entry of the held item's meta. It returns null when no
     * card item is held or the card entry is not a HashMap, and each string may be null on its
     * own.
     */
    fun getPersonalisedCardMessages(): Pair<String?, String?>? {
        giftingUtils.cartItem?.let {
            (it.meta?.get("card") as? HashMap<*, *>)?.let { card ->
                return Pair(
                    card["msg1"]?.toString(),
                    card["msg2"]?.toString()
                )
            }
        }
        return null
    }

    fun savePersonalisedCardLocally(item: CartItemUiData) {
        // A save raises the count by one only when no unsaved card is held; replacing an earlier
        // unsaved card leaves the count as is.
        if (giftingUtils.cartItem == null)
            giftingUtils.count++
        giftingUtils.cartItem = item
    }

    /**
     * The decrement depends on the cart rather than on the held item: count drops only when
     * CartDataProvider reports no personalised card item, and is left unchanged otherwise. The
     * held card is cleared in either case.
     */
    fun discardPersonalisedCardLocally() {
        if (CartDataProvider.getPersonalisedCardItem() == null)
            giftingUtils.count--

        giftingUtils.cartItem = null
    }

    /**
     * Nothing happens when productId is null. A check adds to count only if isGiftItem does not
     * already see the product as a gift, and an uncheck subtracts only if it does, so repeated
     * events of the same kind do not move the count twice. For example, from count 0, checking
     * product 7 twice leaves count at 1, and unchecking it brings count back to 0.
     */
    fun toggleCheckbox(actionData: GiftWrapSelectionData) {
        actionData.productId?.let { productId ->
            val data = if (actionData.isSelected == true) {
                if (!giftingUtils.isGiftItem(productId, giftingUtils.selectedItemsMeta))
                    giftingUtils.count++
                actionData.getSelectedMeta() ?: hashMapOf("is_gift_item" to true)
            } else {
                if (giftingUtils.isGiftItem(productId, giftingUtils.selectedItemsMeta))
                    giftingUtils.count--
                actionData.getUnSelectedMeta() ?: hashMapOf("is_gift_item" to false)
            }
            // Stored as a JSON string, the same form that primaryRequestApiParams copies into item
            // meta and that saveSelectionData writes to the database.
            giftingUtils.selectedItemsMeta[productId] = CommonsKitConfig.gson.toJson(data)
            // Refreshes the GiftSelectionData list item. Its flag stays true while any gift is
            // counted, or whenever gifts existed at prefetch.
            postUniversalListEvent(
                LayoutDetailsItemUpdater(
                    GiftSelectionData(
                        isInputModified() or giftingUtils.isEnabled
                    )
                )
            )
        }
    }

    /**
     * Turns each gift id in the current selection into a tracking entry, converting the id with
     * toInt.
     */
    fun getSelectedProductsTrackingData() = giftingUtils.getGiftItemIds(giftingUtils.selectedItemsMeta).map { GiftItemTrackingData(it.toInt()) }


    /**
     * Same condition as the flag posted in toggleCheckbox. Because of isEnabled, the user can
     * still proceed after unchecking every gift that was already in the cart.
     */
    fun isProceedEnabled() = isInputModified() || giftingUtils.isEnabled

    /**
     * Returns null, so no sheet is shown, when the gift ids match those seen at prefetch and no
     * card is held. Otherwise, with count above zero, it builds an are-you-sure sheet whose yes
     * button navigates back. With count at zero it builds a delete-gift sheet whose yes button
     * fires clear_gifting_meta and then navigates back through its secondary actions. The no
     * buttons on both sheets carry no action.
     */
    fun getOnBackPressDialogData(): BottomShowcaseData? {
        val bottomSheetData: BottomShowcaseData

        // The two getGiftItemIds results are compared with !=, so equality follows whatever
        // collection type that method returns.
        if ((giftingUtils.getGiftItemIds(giftingUtils.selectedItemsMeta) != giftingUtils.getGiftItemIds(giftingUtils.initialItemsMeta))
            ||
            giftingUtils.cartItem!=null
        ) {
            bottomSheetData = if (giftingUtils.count > 0) {
                BottomShowcaseData.fromGenericDialog(
                    CalvizoGenericDialogData(
                        extras = CalvizoPopupData(
                            heading = TextData(
                                text = ResourceUtils.getString(R.string.are_you_sure),
                                textSizeData = TextSizeData("bold", "500"),
                                colorData = ColorData(color = "black", shade = "900")
                            ),
                            body = TextData(
                                text = ResourceUtils.getString(R.string.discard_gift_changes_pop_up_body_text),
                                textSizeData = TextSizeData("regular", "200"),
                                colorData = ColorData(color = "grey", shade = "600"),
                                alignment = "center"
                            ), buttons = CalvizoPopupData.PopupButtonListHolder(
                                buttons = arrayListOf(
                                    CalvizoPopupData.PopupButton(
                                        text = ResourceUtils.getString(R.string.qd_no),
                                        type = "outline",
                                        bgColor = ColorData(
                                            color = "green",
                                            shade = "700"
                                        ),
                                        color = ColorData(
                                            color = "green",
                                            shade = "700"
                                        ),
                                        layoutConfig = LayoutConfig(
                                            paddingRight = ResourceUtils.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_micro
                                            ), paddingLeft = ResourceUtils.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_micro
                                            )
                                        )
                                    ),
                                    CalvizoPopupData.PopupButton(
                                        action = CalvizoGenericActionData(
                                            "navigate_page",
                                            NavigateActionData(type = NavigateType.BACK)
                                        ),
                                        text = ResourceUtils.getString(R.string.qd_yes),
                                        type = "solid",
                                        bgColor = ColorData(
                                            color = "green",
                                            shade = "700"
                                        ),
                                        color = ColorData(
                                            color = "white",
                                            shade = "700"
                                        ),
                                        layoutConfig = LayoutConfig(
                                            paddingRight = ResourceUtils.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_micro
                                            ), paddingLeft = ResourceUtils.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_micro
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            } else {
                // Reached only when nothing is counted any more, so confirming here clears the
                // gifting meta rather than just leaving the screen.
                BottomShowcaseData.fromGenericDialog(
                    CalvizoGenericDialogData(
                        extras = CalvizoPopupData(
                            heading = TextData(
                                text = ResourceUtils.getString(R.string.delete_gift_popup_heading),
                                textSizeData = TextSizeData("bold", "500"),
                                colorData = ColorData(color = "black", shade = "900")
                            ),
                            body = TextData(
                                text = ResourceUtils.getString(R.string.delete_gift_item_pop_up_body_text),
                                textSizeData = TextSizeData("regular", "200"),
                                colorData = ColorData(color = "grey", shade = "600"),
                                alignment = "center"
                            ), buttons = CalvizoPopupData.PopupButtonListHolder(
                                buttons = arrayListOf(
                                    CalvizoPopupData.PopupButton(
                                        text = ResourceUtils.getString(R.string.qd_no),
                                        type = "outline",
                                        bgColor = ColorData(
                                            color = "green",
                                            shade = "700"
                                        ),
                                        color = ColorData(
                                            color = "green",
                                            shade = "700"
                                        ),
                                        layoutConfig = LayoutConfig(
                                            paddingRight = ResourceUtils.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_micro
                                            ), paddingLeft = ResourceUtils.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_micro
                                            )
                                        )
                                    ),
                                    CalvizoPopupData.PopupButton(
                                        action = CalvizoGenericActionData("clear_gifting_meta"),
                                        text = ResourceUtils.getString(R.string.qd_yes),
                                        type = "solid",
                                        bgColor = ColorData(
                                            color = "green",
                                            shade = "700"
                                        ),
                                        color = ColorData(
                                            color = "white",
                                            shade = "700"
                                        ),
                                        layoutConfig = LayoutConfig(
                                            paddingRight = ResourceUtils.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_micro
                                            ), paddingLeft = ResourceUtils.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_micro
                                            )
                                        ),
                                        secondaryClickActions = listOf(
                                            ActionItemData(
                                                actionType = "navigate_page",
                                                actionData = NavigateActionData(type = NavigateType.BACK)
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            }

            return bottomSheetData

        } else {
            return null
        }
    }

    /**
     * A null list leaves all state untouched. Each item seeds the selected and initial maps with
     * its current meta, and each item already flagged as a gift adds one to count and sets
     * isEnabled. For example, three items of which two are gifts give count 2 and isEnabled true.
     * The count is added to, not reset.
     */
    fun initPreFetchData(data: List<CartItem>?) {
        data?.let {
            it.forEach { cartItem ->
                giftingUtils.selectedItemsMeta[cartItem.productId] = cartItem.meta
                giftingUtils.initialItemsMeta[cartItem.productId] = cartItem.meta
                // Same meta with the gift flag off, written back when the selection is discarded
                giftingUtils.clearedItemsMeta[cartItem.productId] = CommonsKitConfig.gson.toJson(
                    cartItem.meta?.parseMetaMap()?.also { it["is_gift_item"] = false }
                )
                // Checked against the entry written just above, so the result reflects the item's
                // meta as stored in the cart.
                if (giftingUtils.isGiftItem(cartItem.productId, giftingUtils.selectedItemsMeta)) {
                    giftingUtils.isEnabled = true
                    giftingUtils.count++
                }
            }
        }
    }
}
