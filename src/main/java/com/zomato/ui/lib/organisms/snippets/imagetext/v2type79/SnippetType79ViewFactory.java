/*
 * Builds the child views that a ViewSwitcher flips between, with the style picked by mode. Mode 0
 * makes a full-height, vertically centered text view in grey. Mode 1 makes a full-width,
 * single-line, centered and end-ellipsized truncating text view in white. Any other mode makes a
 * plain wrap-sized text view in a semibold font. ViewSwitcher asks its factory for each child it
 * needs, so every call returns a fresh, unattached view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79;

import com.zomato.ui.lib.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.core.content.res.ResourcesCompat;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetType4;
import com.zomato.ui.lib.snippets.customtextswitcher.TextCounterWithDotsView;
public final class SnippetType79ViewFactory implements ViewSwitcher.ViewFactory {
    public final int mode;
    public final Context context;

    public SnippetType79ViewFactory(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final View makeView() {
        Context context = this.context;
        switch (this.mode) {
            case 0:
                int i = ZV2ImageTextSnippetType79.CLASS_INIT_MARKER;
                ZTextView zTextView = new ZTextView(context);
                // The view fills the height and its text is centered vertically.
                zTextView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                zTextView.getLayoutParams();
                zTextView.setGravity(Gravity.CENTER_VERTICAL);
                zTextView.setIncludeFontPadding(false);
                zTextView.setGravity(Gravity.CENTER_VERTICAL);
                // Text view type 23 sets the text appearance. Any colour it may imply is
                // overridden by the setTextColor call that follows.
                zTextView.setTextViewType(23);
                zTextView.setTextColor(context.getResources().getColor(com.zomato.ui.snippet.commons.R.color.sushi_grey_900));
                return zTextView;
            case 1:
                int snackbarMarker = SnackbarSnippetType4.DEFAULT_INDEX;
                ZTruncatedTextView zTruncatedTextView = new ZTruncatedTextView(context);
                // MATCH_PARENT width with CENTER gravity and TEXT_ALIGNMENT_CENTER centers the text
                // horizontally.
                zTruncatedTextView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                zTruncatedTextView.getLayoutParams();
                zTruncatedTextView.setGravity(Gravity.CENTER);
                zTruncatedTextView.setGravity(Gravity.CENTER);
                zTruncatedTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // Limiting the view to one line and ellipsizing at the end makes overlong text end
                // in an ellipsis instead of wrapping.
                zTruncatedTextView.setMaxLines(1);
                zTruncatedTextView.setEllipsize(TextUtils.TruncateAt.END);
                zTruncatedTextView.setTextViewType(22);
                zTruncatedTextView.setTextColor(context.getResources().getColor(com.zomato.ui.lib.R.color.sushi_white));
                return zTruncatedTextView;
            default:
                ZTextView counterTextView = new ZTextView(context);
                // Wrap-content in both directions keeps this view only as large as its text,
                // unlike the full-height or full-width views of the other modes.
                counterTextView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                counterTextView.setTypeface(ResourcesCompat.getFont(context, R.font.okra_semibold));
                return counterTextView;
        }
    }
}
