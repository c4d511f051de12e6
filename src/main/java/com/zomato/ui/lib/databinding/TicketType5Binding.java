package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.lib.atom.ZTicketBackground;
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5;

/**
 * Binding for the type 5 ticket snippet. It keeps every view passed in; the constructor order
 * differs from the field order, so callers must pass arguments by the constructor's signature.
 */
public final class TicketType5Binding implements ViewBinding {
    @NonNull
    public final ZTicketBackground background;
    @NonNull
    public final ZButton button;
    @NonNull
    public final StaticTextView caption1;
    @NonNull
    public final StaticTextView caption2;
    @NonNull
    public final StaticTextView caption3;
    @NonNull
    public final View divider;
    @NonNull
    public final ZRoundedImageView image1;
    @NonNull
    public final ZRoundedImageView image2;
    @NonNull
    public final ZRoundedImageView image3;
    @NonNull
    public final StaticIconView icon;
    @NonNull
    public final StaticTextView label1;
    @NonNull
    public final StaticTextView label2;
    @NonNull
    public final ZSeparator separator1;
    @NonNull
    public final ZSeparator separator2;
    /**
     * The snippet view itself is the root, and getRoot returns it.
     */
    @NonNull
    public final ZTicketSnippetType5 root;
    @NonNull
    public final LinearLayout row;
    @NonNull
    public final Space spacer;
    @NonNull
    public final StaticTextView subtitle;
    @NonNull
    public final ZTag tag1;
    @NonNull
    public final ZTag tag2;
    @NonNull
    public final StaticTextView title;
    @NonNull
    public final ZTextView text1;
    @NonNull
    public final ZTextView text2;

    /**
     * Twenty-three non-null views in a fixed positional order. Several share a type, such as the
     * three images, the captions and the two tags, so the compiler cannot catch two of them being
     * swapped.
     */
    public TicketType5Binding(@NonNull ZTicketSnippetType5 rootView, @NonNull ZButton button, @NonNull View divider, @NonNull Space spacer, @NonNull StaticTextView title, @NonNull ZTag tag1, @NonNull ZTag tag2, @NonNull ZSeparator separator1, @NonNull ZSeparator separator2, @NonNull ZRoundedImageView image1, @NonNull StaticTextView subtitle, @NonNull ZRoundedImageView image2, @NonNull StaticTextView label1, @NonNull StaticTextView label2, @NonNull LinearLayout row, @NonNull StaticIconView icon, @NonNull ZTextView text1, @NonNull ZTextView text2, @NonNull ZTicketBackground background, @NonNull ZRoundedImageView image3, @NonNull StaticTextView caption1, @NonNull StaticTextView caption2, @NonNull StaticTextView caption3) {
        this.root = rootView;
        this.button = button;
        this.divider = divider;
        this.spacer = spacer;
        this.title = title;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.image1 = image1;
        this.subtitle = subtitle;
        this.image2 = image2;
        this.label1 = label1;
        this.label2 = label2;
        this.row = row;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.background = background;
        this.image3 = image3;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
