package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A promo card that can be applied: its voucher, its click action, where it sits in the list and
 * the state the screen keeps on it (loader shown, inside an accordion, bottom padding).
 */
interface PromoApplyData {
    val voucher: Voucher?
    var position: Int?
    var showLoader: Boolean?
    var isAccordionChild: Boolean?
    var shouldApplyBottomPadding: Boolean?
    var actionItemData: ActionItemData?
    var borderColor: ColorData?
}
