/*
 * Binds R.layout.ticket_type5, rooted at a ZTicketSnippetType5, exposing twenty-two child views: a
 * button, tags, separators, a ZTicketBackground, a row LinearLayout, a Space, an icon, three
 * images and several static and regular text views. Both inflate overloads create the layout and
 * hand its root to bind. bind looks up each child in a fixed order and builds the binding only
 * when all are present, so no field of a returned binding is null; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zomato.ui.lib.R;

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

public final class TicketType5Binding implements ViewBinding {
    /**
     * A ZTicketBackground found by id background; it is looked up near the end, after text2.
     */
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
    /**
     * image1, image2 and image3 are looked up at separate points in bind, interleaved with text
     * views, not together.
     */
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
     * Typed as ZTicketSnippetType5 so getRoot returns the snippet view.
     */
    @NonNull
    public final ZTicketSnippetType5 root;
    @NonNull
    public final LinearLayout row;
    /**
     * An android.widget.Space, which only takes up layout room and draws nothing.
     */
    @NonNull
    public final Space spacer;
    @NonNull
    public final StaticTextView subtitle;
    /**
     * tag1 and tag2 are ZTag views looked up back to back after title.
     */
    @NonNull
    public final ZTag tag1;
    @NonNull
    public final ZTag tag2;
    @NonNull
    public final StaticTextView title;
    /**
     * text1 and text2 are ZTextView, unlike the StaticTextView captions, labels, title and
     * subtitle.
     */
    @NonNull
    public final ZTextView text1;
    @NonNull
    public final ZTextView text2;

    /**
     * Parameter order follows bind's lookup order rather than the field declaration order, so
     * positional mistakes among same-typed parameters, such as the seven StaticTextViews or three
     * ZRoundedImageViews, compile without error.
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

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static TicketType5Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives a detached root whose XML layout_ attributes are not applied until
        // it is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.ticket_type5; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static TicketType5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; addView below attaches
        // when requested.
        View root = inflater.inflate(R.layout.ticket_type5, parent, false);
        if (attachToParent) {
            // Attaching precedes bind, so if bind throws the root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketType5Binding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // Full order: button, divider, spacer, title, tag1, tag2, separator1, separator2,
            // image1, subtitle, image2, label1, label2, row, icon, text1, text2, background,
            // image3, caption1, caption2, caption3. Example: with icon and caption3 both missing,
            // fourteen lookups succeed and the exception names icon.
            id = R.id.button;
            ZButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // divider is fetched as a plain View, so any view type with this id is accepted.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.spacer;
            // Each assignment casts the found view to the declared type, so a view with the right
            // id but the wrong class throws ClassCastException rather than reaching the missing-id
            // path.
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }
            id = R.id.title;
            StaticTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.tag1;
            ZTag tag1 = ViewBindings.findChildViewById(rootView, id);
            if (tag1 == null) {
                break missingId;
            }
            id = R.id.tag2;
            ZTag tag2 = ViewBindings.findChildViewById(rootView, id);
            if (tag2 == null) {
                break missingId;
            }
            id = R.id.separator1;
            ZSeparator separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }
            id = R.id.separator2;
            ZSeparator separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }
            id = R.id.image1;
            ZRoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }
            id = R.id.subtitle;
            StaticTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.image2;
            ZRoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }
            id = R.id.label1;
            StaticTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = R.id.label2;
            StaticTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = R.id.row;
            LinearLayout row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }
            id = R.id.icon;
            StaticIconView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.text1;
            ZTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text2;
            ZTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            // background is checked after text2 and before image3, so its absence is reported only
            // if all seventeen earlier views exist.
            id = R.id.background;
            ZTicketBackground background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.image3;
            ZRoundedImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }
            id = R.id.caption1;
            StaticTextView caption1 = ViewBindings.findChildViewById(rootView, id);
            if (caption1 == null) {
                break missingId;
            }
            id = R.id.caption2;
            StaticTextView caption2 = ViewBindings.findChildViewById(rootView, id);
            if (caption2 == null) {
                break missingId;
            }
            // caption3 is the final lookup; passing it means every one of the twenty-two children
            // was found.
            id = R.id.caption3;
            StaticTextView caption3 = ViewBindings.findChildViewById(rootView, id);
            if (caption3 == null) {
                break missingId;
            }
            // Arguments follow lookup order and must match the constructor's parameter order
            // exactly, since several neighbours share a type.
            return new TicketType5Binding((ZTicketSnippetType5) rootView, button, divider, spacer, title, tag1, tag2, separator1, separator2, image1, subtitle, image2, label1, label2, row, icon, text1, text2, background, image3, caption1, caption2, caption3);
        }
        // id holds the failed lookup's value, since each break comes straight after its own
        // assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
