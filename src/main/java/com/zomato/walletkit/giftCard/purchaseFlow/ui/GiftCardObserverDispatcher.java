/*
 * Forwards each LiveData value to one of several gift card screen handlers, chosen by an integer
 * mode fixed at construction. Mode 0 finishes the landing activity and ignores the value. Every
 * other mode casts the stored target to a handler type and calls its invoke with the value
 * unchanged. Modes 1–2 go to the landing state callback, 3–6 to order history, 7–8 to order
 * summary, 9–24 to the cart event handler, 25 and 27 to the response handler, 26 to the resource
 * mapper, and 28 and any other value to the cart callback.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui;

import com.zomato.android.zcommons.genericHeaderFragmentComponents.ResourceLiveDataMapper;
import com.zomato.commons.events.Event;
import com.zomato.lifecycle.ValueObserver;
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCardResponseHandler;
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartCallback;

/**
 * Every registration uses this one class and differs only in target and mode. The target's type
 * must match the mode, or the cast in onChanged throws ClassCastException.
 */
public final class GiftCardObserverDispatcher implements ValueObserver {
    /**
     * Held as Object and cast on each call, so the compiler cannot check that it fits the mode.
     */
    public final Object target;
    public final int mode;

    public GiftCardObserverDispatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    /**
     * The target is not checked for null, so a null target makes any mode fail with a
     * NullPointerException; the value may be null and is passed on as received.
     */
    @Override
    public void onChanged(Object value) {
        switch (mode) {
            // Finishes the activity on every emission; the value is never read.
            case 0:
                ((GiftCardLandingPageActivity) target).finish();
                break;
            // Modes 1 and 2 run the same code and call the landing page state callback.
            case 1: {
                GiftCardLandingPageFragment.Companion companion = GiftCardLandingPageFragment.Companion;
                ((GiftCardLandingStateCallback) target).invoke(value);
                break;
            }
            case 2: {
                GiftCardLandingPageFragment.Companion companion = GiftCardLandingPageFragment.Companion;
                ((GiftCardLandingStateCallback) target).invoke(value);
                break;
            }
            // Modes 3 through 6 all invoke the order history state callback with the value.
            case 3: {
                GiftCardOrderHistoryFragment.Companion companion = GiftCardOrderHistoryFragment.Companion;
                ((GiftCardOrderHistoryStateCallback) target).invoke(value);
                break;
            }
            case 4: {
                GiftCardOrderHistoryFragment.Companion companion = GiftCardOrderHistoryFragment.Companion;
                ((GiftCardOrderHistoryStateCallback) target).invoke(value);
                break;
            }
            case 5: {
                GiftCardOrderHistoryFragment.Companion companion = GiftCardOrderHistoryFragment.Companion;
                ((GiftCardOrderHistoryStateCallback) target).invoke(value);
                break;
            }
            case 6: {
                GiftCardOrderHistoryFragment.Companion companion = GiftCardOrderHistoryFragment.Companion;
                ((GiftCardOrderHistoryStateCallback) target).invoke(value);
                break;
            }
            // Modes 7 and 8 both go to the order summary state callback.
            case 7: {
                GiftCardOrderSummaryFragment.Companion companion = GiftCardOrderSummaryFragment.Companion;
                ((GiftCardOrderSummaryStateCallbackFunction) target).invoke(value);
                break;
            }
            case 8: {
                GiftCardOrderSummaryFragment.Companion companion = GiftCardOrderSummaryFragment.Companion;
                ((GiftCardOrderSummaryStateCallbackFunction) target).invoke(value);
                break;
            }
            // Modes 9 through 24 share the cart event handler path. The mode is not passed on, so
            // the handler receives only the value.
            case 9: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 10: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 11: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 12: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 13: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 14: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 15: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 16: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 17: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 18: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 19: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 20: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 21: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 22: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 23: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            case 24: {
                GiftCartFragment.Companion companion = GiftCartFragment.Companion;
                ((GiftCartEventHandler) target).invoke(value);
                break;
            }
            // Modes 25 and 27 both reach the response handler, while 26 goes to the resource
            // mapper.
            case 25:
                ((GiftCardResponseHandler) target).invoke(value);
                break;
            case 26:
                ((ResourceLiveDataMapper) target).invoke(value);
                break;
            case 27:
                ((GiftCardResponseHandler) target).invoke(value);
                break;
            // Mode 28 and the default branch share the cart callback, so any mode not listed,
            // including a negative one, ends up here.
            case 28:
                ((GiftCartCallback) target).invoke(value);
                break;
            case 29:
            default:
                ((GiftCartCallback) target).invoke(value);
                break;
        }
    }
}
