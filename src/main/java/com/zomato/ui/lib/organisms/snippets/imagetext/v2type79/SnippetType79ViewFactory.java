package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79;

import com.zomato.ui.lib.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.core.content.res.ResourcesCompat;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetType4;
import com.zomato.ui.lib.snippets.customtextswitcher.TextCounterWithDotsView;
/**
 * Builds the views for a ViewSwitcher. Mode 0 is a wrap-width label, mode 1 a full-width
 * single-line truncated label, and any other mode a wrap-size semibold counter text.
 */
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
                // The trailing 14 is passed as given, together with three null or zero arguments.
                ZTextView zTextView = new ZTextView(context);
                // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the view fills the height and
                // its text is centered vertically by gravity 16, which is CENTER_VERTICAL.
                zTextView.setLayoutParams(new FrameLayout.LayoutParams(-2, -1));
                zTextView.getLayoutParams();
                zTextView.setGravity(16);
                zTextView.setIncludeFontPadding(false);
                zTextView.setGravity(16);
                zTextView.setTextViewType(23);
                zTextView.setTextColor(context.getResources().getColor(com.zomato.ui.snippet.commons.R.color.sushi_grey_900));
                return zTextView;
            case 1:
                int snackbarMarker = SnackbarSnippetType4.DEFAULT_INDEX;
                ZTruncatedTextView zTruncatedTextView = new ZTruncatedTextView(context);
                // MATCH_PARENT width with gravity 17 (CENTER) and text alignment 4
                // (TEXT_ALIGNMENT_CENTER) centers the text horizontally.
                zTruncatedTextView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                zTruncatedTextView.getLayoutParams();
                zTruncatedTextView.setGravity(17);
                zTruncatedTextView.setGravity(17);
                zTruncatedTextView.setTextAlignment(4);
                // Limited to one line, ellipsized at the end when the text overflows.
                zTruncatedTextView.setMaxLines(1);
                zTruncatedTextView.setEllipsize(TextUtils.TruncateAt.END);
                zTruncatedTextView.setTextViewType(22);
                zTruncatedTextView.setTextColor(context.getResources().getColor(com.zomato.ui.lib.R.color.sushi_white));
                return zTruncatedTextView;
            default:
                ZTextView counterTextView = new ZTextView(context);
                counterTextView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                counterTextView.setTypeface(ResourcesCompat.getFont(context, R.font.okra_semibold));
                return counterTextView;
        }
    }
}
