/*
 * Binds a toolbar layout whose root is itself an androidx Toolbar. There are no inflate methods,
 * so bind is the only way to build one. bind checks ten ids in a fixed order through nested ifs
 * and keeps six of the child views plus the root. If any id is not found, it throws a
 * NullPointerException naming the first missing one. Four of the checked views must exist but are
 * not stored.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final ImageView ivToolbarLeft;

    @NonNull
    public final ImageView ivToolbarRight;

    @NonNull
    public final ZIconFontTextView ivToolbarRightIcon2;

    @NonNull
    public final ZLottieAnimationView rightLottie;

    /**
     * bind passes the same Toolbar as both rootView and vgToolbar, so the two fields refer to one
     * object whenever the binding comes from bind.
     */
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final ZTextView tvToolbarRightTitle;

    @NonNull
    public final ZTextView tvToolbarTitle;

    @NonNull
    public final Toolbar vgToolbar;

    /**
     * The arguments come in bind's order. tvToolbarRightTitle and tvToolbarTitle are both
     * ZTextView, so swapping them compiles.
     */
    public ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar vgToolbar, @NonNull ImageView ivToolbarLeft, @NonNull ImageView ivToolbarRight, @NonNull ZIconFontTextView ivToolbarRightIcon2, @NonNull ZLottieAnimationView rightLottie, @NonNull ZTextView tvToolbarRightTitle, @NonNull ZTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.vgToolbar = vgToolbar;
        this.ivToolbarLeft = ivToolbarLeft;
        this.ivToolbarRight = ivToolbarRight;
        this.ivToolbarRightIcon2 = ivToolbarRightIcon2;
        this.rightLottie = rightLottie;
        this.tvToolbarRightTitle = tvToolbarRightTitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = R.id.barrier;
        // The barrier is only checked for presence and its reference is dropped. The same happens
        // below for left_container, right_lottie_loader and tv_toolbar_subtitle.
        if (((Barrier) ViewBindings.findChildViewById(view, id)) != null) {
            // This cast comes after the barrier check. A root that has a barrier child but is not
            // a Toolbar fails here with a ClassCastException before the other ids are tried.
            Toolbar toolbar = (Toolbar) view;
            id = R.id.iv_toolbar_left;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_toolbar_right;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.iv_toolbar_right_icon_2;
                    ZIconFontTextView zIconFontTextView = (ZIconFontTextView) ViewBindings.findChildViewById(view, id);
                    if (zIconFontTextView != null) {
                        id = R.id.left_container;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.right_lottie;
                            ZLottieAnimationView zLottieAnimationView = (ZLottieAnimationView) ViewBindings.findChildViewById(view, id);
                            if (zLottieAnimationView != null) {
                                id = R.id.right_lottie_loader;
                                if (((ProgressBar) ViewBindings.findChildViewById(view, id)) != null) {
                                    id = R.id.tv_toolbar_right_title;
                                    ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, id);
                                    if (zTextView != null) {
                                        id = R.id.tv_toolbar_subtitle;
                                        if (((ZTextView) ViewBindings.findChildViewById(view, id)) != null) {
                                            id = R.id.tv_toolbar_title;
                                            ZTextView zTextView2 = (ZTextView) ViewBindings.findChildViewById(view, id);
                                            if (zTextView2 != null) {
                                                // toolbar is passed twice: once as the root and once
                                                // as vgToolbar.
                                                return new ToolbarBinding(toolbar, toolbar, imageView, imageView2, zIconFontTextView, zLottieAnimationView, zTextView, zTextView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed test falls through to here. id was set on the line just before that test, so
        // the message names the id that failed. For example, if iv_toolbar_right is missing, its
        // name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The declared return type is View, even though the root is always a Toolbar when the
        // binding comes from bind.
        return this.rootView;
    }
}
