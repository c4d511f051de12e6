package com.calvizo.commonWidgetizedUiKit.ui.view.dialog;

import android.graphics.Rect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.utils.CommonUtils;
import com.calvizo.commonWidgetizedUiKit.databinding.MediaViewStubBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function whose action picks the work: 0 runs the open animation of the dialog content, and any
 * other value returns a new pending animation.
 */
public final /* synthetic */ class CwDialogPositionFunction implements Function0 {
    public final /* synthetic */ int action;
    public final /* synthetic */ CwDialogFragment fragment;

    public /* synthetic */ CwDialogPositionFunction(CwDialogFragment cwDialogFragment, int i) {
        this.action = i;
        this.fragment = cwDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        int i2 = this.action;
        CwDialogFragment fragment = this.fragment;
        switch (i2) {
            case 0:
                CwDialogFragment.Companion companion = CwDialogFragment.Companion;
                Rect rect = new Rect();
                BMediaView bMediaView = (BMediaView) ((MediaViewStubBinding) fragment.getBinding()).mediaViewStub.getInflatedView();
                // When the media view is not inflated yet, rect stays all zeros, so the vertical
                // offset below falls back to the raw pivot Y.
                if (bMediaView != null) {
                    bMediaView.getGlobalVisibleRect(rect);
                }
                ((MediaViewStubBinding) fragment.getBinding()).root.setScaleX(0.0f);
                ((MediaViewStubBinding) fragment.getBinding()).root.setScaleY(0.0f);
                ((MediaViewStubBinding) fragment.getBinding()).root.setY(fragment.getModel().getPivotY() - rect.top);
                ((MediaViewStubBinding) fragment.getBinding()).root.setPivotX(fragment.getModel().getPivotX());
                // The content starts at scale 0 and grows from the model's pivot, so it seems to
                // expand out of the tapped point.
                ConstraintLayout constraintLayout = ((MediaViewStubBinding) fragment.getBinding()).root;
                float pivotY = fragment.getModel().getPivotY();
                FragmentActivity activity = fragment.getActivity();
                // Without an activity the frame top offset is taken as 0. For example, a pivot Y
                // of 900 with a frame top of 60 gives a local pivot Y of 840.
                if (activity != null) {
                    i = CommonUtils.getVisibleFrameTop(activity);
                } else {
                    i = 0;
                }
                constraintLayout.setPivotY(pivotY - i);
                // Visibility is updated before the animation starts; once the scale reaches 1,
                // after a 100 ms delay plus the configured duration, action 0 of the runnable
                // shows the outer view.
                fragment.updateOuterViewVisibility();
                ((MediaViewStubBinding) fragment.getBinding()).root.animate().scaleX(1.0f).scaleY(1.0f).setStartDelay(100L).setDuration(fragment.getModel().getConfig().animationDuration()).withEndAction(new CwDialogRunnable(fragment, 0)).start();
                return Unit.INSTANCE;
            default:
                CwDialogFragment.Companion companion2 = CwDialogFragment.Companion;
                return fragment.new PendingAnimation();
        }
    }
}
