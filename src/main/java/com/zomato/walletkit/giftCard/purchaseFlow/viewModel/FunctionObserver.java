/*
 * Adapts one observer class to many callbacks. The int type fixed at construction picks which
 * concrete Function1 class the stored function is cast to, and onChanged then passes each emitted
 * value to that function's invoke. Whatever invoke returns is discarded. Each type must be paired
 * with a function of the class its branch casts to, or onChanged throws ClassCastException on the
 * first emission. Any type without its own case, including negative ones, goes to the default
 * branch and is handled like 27 and 28.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel;

import com.zomato.android.zcommons.genericHeaderFragmentComponents.ResourceLiveDataMapper;
import com.zomato.lifecycle.ValueObserver;
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherCallback;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.SwitchFunction;
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment;
import com.zomato.walletkit.wallet.cart.CartActionHandler;
import com.zomato.walletkit.wallet.cart.CartMediatorFunction;
import com.zomato.walletkit.wallet.cart.CartViewModelFunction;
import com.zomato.walletkit.wallet.cart.ZWalletBaseCartVMImpl;
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment;

import kotlin.jvm.functions.Function1;

/**
 * Both fields are final and set once in the constructor, so the behavior of an instance never
 * changes after it is registered.
 */
public final class FunctionObserver implements ValueObserver {
    /**
     * Selects the branch in onChanged: values 0 to 28 have their own case, and every other value
     * reaches default.
     */
    public final int type;
    /**
     * Callback that receives every emitted value. Its runtime class must match the class that the
     * type's branch casts to.
     */
    public final Function1 function;

    public FunctionObserver(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.function;
        switch (this.type) {
            // Types 0, 1, 23 and 24 all expect a SwitchFunction.
            case 0: {
                ((SwitchFunction) function1).invoke(value);
                return;
            }
            case 1: {
                ((SwitchFunction) function1).invoke(value);
                return;
            }
            // Types 2 and 3 expect a GiftCardResponseHandler, whose own type then selects how the
            // value is handled.
            case 2: {
                ((GiftCardResponseHandler) function1).invoke(value);
                return;
            }
            case 3: {
                ((GiftCardResponseHandler) function1).invoke(value);
                return;
            }
            // Types 4, 6, 16 and 17 expect a PurchaseGiftResourceHandler.
            case 4:
                ((PurchaseGiftResourceHandler) function1).invoke(value);
                return;
            // Type 5 and types 7 to 15 all expect a ResourceLiveDataMapper.
            case 5:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 6:
                ((PurchaseGiftResourceHandler) function1).invoke(value);
                return;
            case 7:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 8:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 9:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 10:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 11:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 12:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 13:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 14:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 15:
                ((ResourceLiveDataMapper) function1).invoke(value);
                return;
            case 16:
                ((PurchaseGiftResourceHandler) function1).invoke(value);
                return;
            case 17:
                ((PurchaseGiftResourceHandler) function1).invoke(value);
                return;
            // Type 18 is the only one that expects a SwitcherCallback.
            case 18: {
                ZomatoMoneyIntroPageFragment.Companion companion = ZomatoMoneyIntroPageFragment.Companion;
                ((SwitcherCallback) function1).invoke(value);
                return;
            }
            // Types 19, 20 and 26 expect a CartMediatorFunction.
            case 19: {
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                ((CartMediatorFunction) function1).invoke(value);
                return;
            }
            case 20: {
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                ((CartMediatorFunction) function1).invoke(value);
                return;
            }
            // Types 21, 22 and 25 expect a CartViewModelFunction.
            case 21: {
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                ((CartViewModelFunction) function1).invoke(value);
                return;
            }
            case 22: {
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                ((CartViewModelFunction) function1).invoke(value);
                return;
            }
            case 23: {
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                ((SwitchFunction) function1).invoke(value);
                return;
            }
            case 24: {
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                ((SwitchFunction) function1).invoke(value);
                return;
            }
            case 25: {
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                ((CartViewModelFunction) function1).invoke(value);
                return;
            }
            case 26: {
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                ((CartMediatorFunction) function1).invoke(value);
                return;
            }
            // Types 27 and 28, like the default branch, expect a CartActionHandler.
            case 27: {
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                ((CartActionHandler) function1).invoke(value);
                return;
            }
            case 28: {
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                ((CartActionHandler) function1).invoke(value);
                return;
            }
            // Any unmatched type, for example 29 or -1, also casts to CartActionHandler. An
            // unexpected type paired with a function of another class fails here with
            // ClassCastException.
            default: {
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                ((CartActionHandler) function1).invoke(value);
                return;
            }
        }
    }
}
