/*
 * Gives the 3D cart strip a pressed-button feel: a touch sinks the view to zero translation, and
 * release or cancel lifts it back up and left, so the view looks raised at rest. Type 0 drives the
 * strip body and reports onCartStrip3DClicked. Any other type drives the floating action button:
 * it first writes the button's on-screen top-right corner into each click action that carries a
 * pivot, then reports onCartStrip3DFabClicked.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.calvizo.calvizoCommonsKit.base.action.interfaces.PivotPoint;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.util.List;

public final class CartStrip3DTouchListener implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch: 0 for the strip body, any other value for the fab.
     */
    public final int type;
    public final CartStrip3D strip;

    public CartStrip3DTouchListener(CartStrip3D cartStrip3D, int type) {
        this.type = type;
        this.strip = cartStrip3D;
    }

    // Press moves the view to its rest position; release or cancel lifts it back to the raised offset.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CartStrip3D cartStrip3D = this.strip;
        switch (this.type) {
            case 0:
                int action = motionEvent.getAction();
                // Returning true on ACTION_DOWN claims the gesture, so the later UP or CANCEL
                // events reach this listener. The other branches return false.
                if (action == MotionEvent.ACTION_DOWN) {
                    view.animate().translationX(0.0f).translationY(0.0f).setDuration(90).setInterpolator(new AccelerateInterpolator()).start();
                    return true;
                } else if (action == MotionEvent.ACTION_UP) {
                    CartStrip3DListener cartStrip3DListener = cartStrip3D.getInteractionHandler();
                    if (cartStrip3DListener != null) {
                        cartStrip3DListener.onCartStrip3DClicked(cartStrip3D.getStripData());
                    }
                    // The body rests at (-6, -9) pixels, a bigger lift than the fab's (-3, -6), so
                    // a press moves the body further.
                    view.animate().translationX(-6.0f).translationY(-9.0f).setDuration(90).start();
                    return false;
                } else if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    view.animate().translationX(-6.0f).translationY(-9.0f).setDuration(90).start();
                    return false;
                }
            default:
                int action2 = motionEvent.getAction();
                // Raw action values 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL, the
                // same cases as in the body branch.
                if (action2 == 0) {
                    view.animate().translationX(0.0f).translationY(0.0f).setDuration(90).setInterpolator(new AccelerateInterpolator()).start();
                    return true;
                } else if (action2 == 1) {
                    // The fab view may not be inflated yet. In that case pivot writing is skipped,
                    // but the click is still reported.
                    BMediaView bMediaView = (BMediaView) cartStrip3D.getBinding().fab.getInflatedView();
                    if (bMediaView != null) {
                        CartStrip3DData.Fab3DData fabData = cartStrip3D.getStripData() != null ? cartStrip3D.getStripData().getFabData() : null;
                        Rect rect = new Rect();
                        // The global visible rect is in screen coordinates, so (rect.right,
                        // rect.top) is the fab's top-right corner. For example, a fab spanning x
                        // 900 to 1000 and y 1500 to 1600 gives pivot (1000, 1500).
                        bMediaView.getGlobalVisibleRect(rect);
                        ActionItemData clickAction = fabData != null ? fabData.getClickAction() : null;
                        Object actionData = clickAction != null ? clickAction.getActionData() : null;
                        // Pivots are written before onCartStrip3DFabClicked is called, so the
                        // handler sees the updated points. Action data of any other type is left
                        // untouched.
                        if (actionData instanceof PivotPoint) {
                            ((PivotPoint) actionData).setPivotX(rect.right);
                            ((PivotPoint) actionData).setPivotY(rect.top);
                        }
                        if (fabData != null) {
                            List<ActionItemData> secondaryClickActions = fabData.getSecondaryClickActions();
                            if (secondaryClickActions != null) {
                                for (ActionItemData actionItemData : secondaryClickActions) {
                                    Object actionData2 = actionItemData.getActionData();
                                    if (actionData2 instanceof PivotPoint) {
                                        ((PivotPoint) actionData2).setPivotX(rect.right);
                                        ((PivotPoint) actionData2).setPivotY(rect.top);
                                    }
                                }
                            }
                        }
                    }
                    CartStrip3DListener cartStrip3DListener2 = cartStrip3D.getInteractionHandler();
                    if (cartStrip3DListener2 != null) {
                        cartStrip3DListener2.onCartStrip3DFabClicked(cartStrip3D.getStripData());
                    }
                    view.animate().translationX(-3.0f).translationY(-6.0f).setDuration(90).start();
                    return false;
                } else if (action2 != 3) {
                    return false;
                } else {
                    view.animate().translationX(-3.0f).translationY(-6.0f).setDuration(90).start();
                    return false;
                }
        }
    }
}
