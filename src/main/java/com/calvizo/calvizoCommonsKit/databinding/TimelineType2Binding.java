package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is the TimelineType2VH view. It also exposes an inner ConstraintLayout named
 * parent and two LinearLayouts.
 */
public final class TimelineType2Binding implements ViewBinding {
    @NonNull
    public final TimelineType2VH rootView;
    @NonNull
    public final ZTextView date;
    @NonNull
    public final ZIconFontTextView ifIcon;
    @NonNull
    public final ZTextView ifi;
    @NonNull
    public final ZTextView ifiIcon;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZRoundedImageView zImage2;
    @NonNull
    public final ZTextView zTitle1;
    @NonNull
    public final ZTextView zTitle2;
    @NonNull
    public final ZIconFontTextView zifi;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Six arguments are ZTextView and two are ZIconFontTextView. The compiler cannot catch swapped
     * positions among these, so keep the order in step with the fields.
     */
    public TimelineType2Binding(
            @NonNull final TimelineType2VH rootView,
            @NonNull final ZTextView date,
            @NonNull final ZIconFontTextView ifIcon,
            @NonNull final ZTextView ifi,
            @NonNull final ZTextView ifiIcon,
            @NonNull final ConstraintLayout parent,
            @NonNull final ZSeparator separator,
            @NonNull final ZRoundedImageView zImage2,
            @NonNull final ZTextView zTitle1,
            @NonNull final ZTextView  zTitle2,
            @NonNull final ZIconFontTextView zifi,
            @NonNull final LinearLayout llMain,
            @NonNull final LinearLayout linearLayout) {
        // Stored as given, with no null check.
        this.rootView = rootView;
        this.date = date;
        this.ifIcon = ifIcon;
        this.ifi = ifi;
        this.ifiIcon = ifiIcon;
        // parent is a child view of rootView. It does not refer to rootView's own parent in the
        // view tree.
        this.parent = parent;
        this.separator = separator;
        this.zImage2 = zImage2;
        this.zTitle1 = zTitle1;
        this.zTitle2 = zTitle2;
        this.zifi = zifi;
        this.llMain = llMain;
        this.linearLayout = linearLayout;
    }

    /**
     * Returns rootView, the TimelineType2VH, typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
