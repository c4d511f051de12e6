/*
 * Builds the toolbar row in code as one horizontal LinearLayout whose children appear left to
 * right in the order inflate adds them: the left icon, a vertical column with the title over the
 * subtitle, the two right icons, then the button, lottie and progress stubs. None of the views
 * gets an id, so they are reached only through this binding's fields. Every child wraps its
 * content except the title column, which takes whatever width is left.
 */
package com.calvizo.commonWidgetizedUiKit.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressBarViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding of the widgetized page's toolbar: in one row, the left icon, the title with the
 * subtitle under it, two right icons, and stubs for the right button, the right lottie and the
 * lottie's progress bar. The views are built in code, so no layout resource is needed.
 */
public final class CwToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ZIconFontTextView icLeft;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZIconFontTextView icRightIcon1;

    @NonNull
    public final ZIconFontTextView icRightIcon2;

    @NonNull
    public final ZButtonViewStub rightBtn;

    @NonNull
    public final BLottieAnimationViewStub rightLottie;

    @NonNull
    public final ProgressBarViewStub pbRightLottie;

    /**
     * Keeps the views as passed; inflate supplies the ones it builds.
     */
    public CwToolbarBinding(@NonNull LinearLayout rootView, @NonNull ZIconFontTextView icLeft,
            @NonNull ZTextView title, @NonNull ZTextView subtitle,
            @NonNull ZIconFontTextView icRightIcon1, @NonNull ZIconFontTextView icRightIcon2,
            @NonNull ZButtonViewStub rightBtn, @NonNull BLottieAnimationViewStub rightLottie,
            @NonNull ProgressBarViewStub pbRightLottie) {
        this.rootView = rootView;
        this.icLeft = icLeft;
        this.title = title;
        this.subtitle = subtitle;
        this.icRightIcon1 = icRightIcon1;
        this.icRightIcon2 = icRightIcon2;
        this.rightBtn = rightBtn;
        this.rightLottie = rightLottie;
        this.pbRightLottie = pbRightLottie;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CwToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        // Children shorter than the row are centred on its vertical axis.
        root.setGravity(Gravity.CENTER_VERTICAL);
        // The row fills its parent in both directions, so the toolbar's height is set by whatever
        // holds it.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ZIconFontTextView icLeft = new ZIconFontTextView(context);
        root.addView(icLeft, wrap());

        // The titles take the room left between the icons.
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        ZTextView title = new ZTextView(context);
        ZTextView subtitle = new ZTextView(context);
        titles.addView(title, wrap());
        titles.addView(subtitle, wrap());
        // Zero width with weight 1 gives the column all the width the wrap-content siblings leave:
        // in a 1080 px row whose icons and stubs measure 400 px, the titles get 680 px.
        root.addView(titles, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        ZIconFontTextView icRightIcon1 = new ZIconFontTextView(context);
        ZIconFontTextView icRightIcon2 = new ZIconFontTextView(context);
        ZButtonViewStub rightBtn = new ZButtonViewStub(context);
        BLottieAnimationViewStub rightLottie = new BLottieAnimationViewStub(context);
        ProgressBarViewStub pbRightLottie = new ProgressBarViewStub(context);
        // The add order here fixes the order on the right side; moving a call moves that view
        // along the row.
        root.addView(icRightIcon1, wrap());
        root.addView(icRightIcon2, wrap());
        root.addView(rightBtn, wrap());
        root.addView(rightLottie, wrap());
        root.addView(pbRightLottie, wrap());

        // The root is attached only when the flag is set and a parent is given; otherwise it is
        // returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CwToolbarBinding(root, icLeft, title, subtitle, icRightIcon1, icRightIcon2, rightBtn,
                rightLottie, pbRightLottie);
    }

    /**
     * Builds a fresh wrap-content params object on each call, so no two children share one whose
     * later change would affect both.
     */
    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
