/*
 * Holds a fragment and an action number and, when invoked as a Kotlin Function0, reads the
 * fragment's binding and data to drive the dialog. The opening branch ends by setting
 * CwDialogRunnable with action 0 to run once the scale animation completes.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog;

import android.graphics.Rect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.utils.CommonUtils;
import com.calvizo.commonWidgetizedUiKit.databinding.CwDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function whose action picks the work: 0 runs the open animation of the dialog content, and any
 * other value builds the dialog's action handler (the fragment's lazy DialogActionHandler).
 */
public final class CwDialogPositionFunction implements Function0 {
    public final int action;
    public final CwDialogFragment fragment;

    public CwDialogPositionFunction(CwDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int frameTop;
        CwDialogFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // The rect stays all zero when the outer media is not inflated. Otherwise its top
                // sets the starting Y below: a pivot Y of 900 and a top of 200 give a Y of 700.
                Rect rect = new Rect();
                BMediaView bMediaView = (BMediaView) ((CwDialogBinding) fragment.getBinding()).outerMedia.getInflatedView();
                if (bMediaView != null) {
                    bMediaView.getGlobalVisibleRect(rect);
                }
                ((CwDialogBinding) fragment.getBinding()).getRoot().setScaleX(0.0f);
                ((CwDialogBinding) fragment.getBinding()).getRoot().setScaleY(0.0f);
                ((CwDialogBinding) fragment.getBinding()).getRoot().setY(fragment.getData().getPivotY() - rect.top);
                ((CwDialogBinding) fragment.getBinding()).getRoot().setPivotX(fragment.getData().getPivotX());
                // Pivot Y is the data's pivot minus the top of the visible frame: 900 - 60 = 840,
                // or 900 when there is no activity and the top is taken as 0.
                ConstraintLayout constraintLayout = ((CwDialogBinding) fragment.getBinding()).getRoot();
                float pivotY = fragment.getData().getPivotY();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    frameTop = CommonUtils.INSTANCE.getVisibleFrameTop(activity);
                } else {
                    frameTop = 0;
                }
                constraintLayout.setPivotY(pivotY - frameTop);
                // Called before the animation is built and started, while the content is still at
                // scale 0.
                fragment.updateOuterViewVisibility();
                ((CwDialogBinding) fragment.getBinding()).getRoot().animate().scaleX(1.0f).scaleY(1.0f).setStartDelay(100L).setDuration(fragment.getData().getConfig().animationDuration()).withEndAction(new CwDialogRunnable(fragment, 0)).start();
                return Unit.INSTANCE;
            default:
                // Each call builds a new inner handler bound to this fragment.
                return fragment.new DialogActionHandler();
        }
    }
}
