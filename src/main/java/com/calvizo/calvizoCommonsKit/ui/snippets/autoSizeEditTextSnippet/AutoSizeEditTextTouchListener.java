/*
 * One touch listener class serves many unrelated screens, with its behaviour fixed by the integer
 * type given at construction. Each onTouch call switches on that type. Some cases only consume the
 * event, one shows the cursor of an AutoSizeEditText, and others tell the parent view to stop or
 * resume intercepting touches so a scrollable child keeps its drag. The listener keeps no state
 * between calls, because its only field is final. Returning true tells Android the event was
 * consumed, while false lets the view's own touch handling run as well.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet;

import android.view.MotionEvent;
import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.views.SeekBarView;
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.dialog.CwBottomSheetDialog;
import com.daldelia.quickdelivery.ui.screens.cwOrderRating.OrderRatingFragmentV2;
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpImageAdapter;
import com.zomato.android.zcommons.v2_filters.bottomsheet.ShowMoreV3FiltersFragment;
import com.zomato.android.zcommons.v2_filters.bottomsheet.V3FiltersBottomSheetFragment;
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubble;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76;
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment;
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil;
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet;

import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet;
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment;
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment;
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment;

public final class AutoSizeEditTextTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch. Values 0 to 19 have their own cases, and any other value
     * falls to the default, which consumes the event.
     */
    public final int type;

    public AutoSizeEditTextTouchListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The static reads below only make sure the owning class is initialized.
        switch (this.type) {
            case 0: {
                AutoSizeEditTextVH.Companion.getClass();
                // The cast happens only when the touched view is an AutoSizeEditText; any other
                // view is left untouched. Both paths return false, so the edit text still handles
                // the touch itself, for example to take focus and place the cursor.
                AutoSizeEditText autoSizeEditText = view instanceof AutoSizeEditText ? (AutoSizeEditText) view : null;
                if (autoSizeEditText != null) {
                    autoSizeEditText.setCursorVisible(true);
                    return false;
                }
                return false;
            }
            case 1: {
                SeekBarView.Companion.getClass();
                return true;
            }
            case 2:
                // Blocks ancestor interception for the whole gesture so a scrolling parent cannot
                // take over a drag. The block is lifted only on ACTION_UP. Masking with
                // ACTION_MASK removes pointer-index bits before the action is compared.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                return false;
            case 3:
                // Lets the parent intercept again on every event, so an ancestor that scrolls is
                // never blocked by this view.
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            case 4: {
                CwBottomSheetDialog.Companion cwBottomSheetDialogCompanion = CwBottomSheetDialog.Companion;
                return true;
            }
            case 5: {
                OrderRatingFragmentV2.Companion companion = OrderRatingFragmentV2.Companion;
                return true;
            }
            case 6: {
                // Consumes only ACTION_DOWN and ACTION_UP. For example, an ACTION_MOVE gets false
                // and is passed on.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    return action == MotionEvent.ACTION_UP;
                }
                return true;
            }
            case 7: {
                // Claims the gesture on ACTION_DOWN and releases it on ACTION_UP or ACTION_CANCEL.
                // Every path returns false, so the view's own handling still runs.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                    return false;
                }
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
            case 8: {
                ShowMoreV3FiltersFragment.Companion v3Companion = ShowMoreV3FiltersFragment.Companion;
                // ACTION_DOWN and ACTION_MOVE block parent interception and return false.
                // ACTION_UP lifts the block and returns true, which consumes the up event. Every
                // other action returns true without changing the parent.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            return true;
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
            case 9: {
                V3FiltersBottomSheetFragment.Companion.getClass();
                // Same action handling as type 8.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            return true;
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
            case 10:
                // Same as type 2: interception stays blocked until ACTION_UP.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                return false;
            case 11: {
                WebViewBubble.Companion.getClass();
                // Only ACTION_MOVE is consumed, so a drag is swallowed while down and up events
                // pass through.
                return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
            }
            case 12: {
                ZV2ImageTextSnippetType76.Companion.getClass();
                // Because every event is consumed, the tap is turned into a click by hand on
                // ACTION_UP. performClick runs the view's click listener and accessibility click
                // event.
                if (view != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                return true;
            }
            case 13:
                // Consumes every event and does nothing else.
                return true;
            // Java matches switch labels by value, so placing default ahead of cases 14 to 19 does
            // not change which case runs.
            default: {
                RetryV2BottomSheetFragment.Companion companion = RetryV2BottomSheetFragment.Companion;
                return true;
            }
            case 14: {
                ZWalletCartFragment.Companion companion = ZWalletCartFragment.Companion;
                return true;
            }
            case 15: {
                ZWalletUtil zWalletUtil = ZWalletUtil.INSTANCE;
                return true;
            }
            case 16: {
                ZMoneyBottomSheet.Companion companion = ZMoneyBottomSheet.Companion;
                return true;
            }
            case 17: {
                PaymentOptionsBottomSheet.Companion companion = PaymentOptionsBottomSheet.Companion;
                return true;
            }
            case 18: {
                PaymentOptionsFragment.Companion companion = PaymentOptionsFragment.Companion;
                return true;
            }
            case 19: {
                // NoneEligibleFragment has no companion, so there is nothing to read first.
                return true;
            }
        }
    }
}
