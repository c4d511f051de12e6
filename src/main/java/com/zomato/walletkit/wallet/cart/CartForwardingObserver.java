/*
 * Forwards each observed value to a callback object chosen by kind, so one class serves many
 * observed streams. Streams from the cart, the dashboard and the money bottom sheet use it. So do
 * view switchers, video switches, bank options, result handlers, the payment options sheet and
 * promos. The target is held as Object and cast, on every change, to the type its kind expects.
 * Apart from the bank list and bank selection cases, the value goes through unchanged. The pairing
 * of target and kind is fixed at construction and never checked.
 */
package com.zomato.walletkit.wallet.cart;

import com.zomato.chatsdk.activities.helpers.ChatDispatchFunction;
import com.zomato.lifecycle.ValueObserver;
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherCallback;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.SwitchFunction;
import com.zomato.walletkit.wallet.dashboard.view.DashboardUiCallback;
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment;
import com.zomato.walletkit.wallet.moneyBottomsheet.BottomSheetActionHandler;
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet;

import java.util.List;

import payments.zomato.paymentkit.banksv2.BankOptionsActivity;
import payments.zomato.paymentkit.banksv2.BankSelection;
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionsAdapter;
import payments.zomato.paymentkit.cards.recachecard.CardRecacheViewModel;
import payments.zomato.paymentkit.nativeotp.viewmodel.ResultHandler;
import payments.zomato.paymentkit.paymentspagev5.ui.BottomSheetLambda;
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet;
import payments.zomato.paymentkit.promoforward.viewmodels.PromoForwardHandler;
import payments.zomato.paymentkit.promoforward.viewmodels.PromoViewModelLambda;

public final class CartForwardingObserver implements ValueObserver {
    // Selects which callback the observed value is forwarded to
    public final int kind;
    /**
     * Its runtime type must match the cast its kind uses; a mismatch throws ClassCastException
     * only when the first value arrives, not at construction.
     */
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            // Kinds 0 to 4 serve the cart fragment, and all but kind 3 cast the target to
            // CartActionHandler; kind 3 expects a ChatDispatchFunction instead.
            case 0:
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                ((CartActionHandler) this.target).invoke(value);
                return;
            case 1:
                ZWalletCartFragment.Companion companion2 = ZWalletCartFragment.Companion;
                ((CartActionHandler) this.target).invoke(value);
                return;
            case 2:
                ZWalletCartFragment.Companion companion3 = ZWalletCartFragment.Companion;
                ((CartActionHandler) this.target).invoke(value);
                return;
            case 3:
                ZWalletCartFragment.Companion companion4 = ZWalletCartFragment.Companion;
                ((ChatDispatchFunction) this.target).invoke(value);
                return;
            case 4:
                ZWalletCartFragment.Companion companion5 = ZWalletCartFragment.Companion;
                ((CartActionHandler) this.target).invoke(value);
                return;
            // Kinds 5 and 6 feed the dashboard's callback, and kinds 7 to 12 the money bottom
            // sheet's handler; within each group the branches are identical and differ only in the
            // target paired with them.
            case 5:
                ZWalletDashboardFragment.Companion companion6 = ZWalletDashboardFragment.Companion;
                ((DashboardUiCallback) this.target).invoke(value);
                return;
            case 6:
                ZWalletDashboardFragment.Companion companion7 = ZWalletDashboardFragment.Companion;
                ((DashboardUiCallback) this.target).invoke(value);
                return;
            case 7:
                ZMoneyBottomSheet.Companion companion8 = ZMoneyBottomSheet.Companion;
                ((BottomSheetActionHandler) this.target).invoke(value);
                return;
            case 8:
                ZMoneyBottomSheet.Companion companion9 = ZMoneyBottomSheet.Companion;
                ((BottomSheetActionHandler) this.target).invoke(value);
                return;
            case 9:
                ZMoneyBottomSheet.Companion companion10 = ZMoneyBottomSheet.Companion;
                ((BottomSheetActionHandler) this.target).invoke(value);
                return;
            case 10:
                ZMoneyBottomSheet.Companion companion11 = ZMoneyBottomSheet.Companion;
                ((BottomSheetActionHandler) this.target).invoke(value);
                return;
            case 11:
                ZMoneyBottomSheet.Companion companion12 = ZMoneyBottomSheet.Companion;
                ((BottomSheetActionHandler) this.target).invoke(value);
                return;
            case 12:
                ZMoneyBottomSheet.Companion companion13 = ZMoneyBottomSheet.Companion;
                ((BottomSheetActionHandler) this.target).invoke(value);
                return;
            case 13:
                // The value is passed through unchanged.
                ((SwitcherCallback) this.target).invoke(value);
                return;
            // Kind 14 expects a SwitchFunction, while kind 17 below expects a SwitcherCallback,
            // the same type as kind 13.
            case 14:
                ((SwitchFunction) this.target).invoke(value);
                return;
            case 15:
                // The value must be a List here and a BankSelection in the next case, since both
                // are cast without checks.
                // A null list leaves the current items on screen instead of clearing them.
                if (value != null) {
                    ((BankOptionsAdapter) this.target).submitList((List) value);
                }
                return;
            // A null value passes the cast, so handleBankSelection receives null.
            case 16:
                ((BankOptionsActivity) this.target).handleBankSelection((BankSelection) value);
                return;
            case 17:
                ((SwitcherCallback) this.target).invoke(value);
                return;
            // Kind 18, like kind 3, expects a ChatDispatchFunction.
            case 18:
                int i3 = CardRecacheViewModel.DEFAULT_INDEX;
                ((ChatDispatchFunction) this.target).invoke(value);
                return;
            // Kinds 19 to 22 all expect a ResultHandler, and kinds 23 and 24 the payment options
            // sheet's BottomSheetLambda.
            case 19:
                ((ResultHandler) this.target).invoke(value);
                return;
            case 20:
                ((ResultHandler) this.target).invoke(value);
                return;
            case 21:
                ((ResultHandler) this.target).invoke(value);
                return;
            case 22:
                ((ResultHandler) this.target).invoke(value);
                return;
            case 23:
                PaymentOptionsBottomSheet.Companion companion14 = PaymentOptionsBottomSheet.Companion;
                ((BottomSheetLambda) this.target).invoke(value);
                return;
            case 24:
                PaymentOptionsBottomSheet.Companion companion15 = PaymentOptionsBottomSheet.Companion;
                ((BottomSheetLambda) this.target).invoke(value);
                return;
            // Kinds 25 and 26 expect a PromoViewModelLambda.
            case 25:
                ((PromoViewModelLambda) this.target).invoke(value);
                return;
            case 26:
                ((PromoViewModelLambda) this.target).invoke(value);
                return;
            case 27:
                ((PromoForwardHandler) this.target).invoke(value);
                return;
            case 28:
                ((PromoForwardHandler) this.target).invoke(value);
                return;
            // Every kind from 29 up, and any negative kind, lands here and expects a
            // PromoForwardHandler, the same as kinds 27 and 28.
            default:
                ((PromoForwardHandler) this.target).invoke(value);
                return;
        }
    }

    /**
     * Neither argument is checked, so a null target or a wrong kind only fails inside onChanged.
     */
    public CartForwardingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
