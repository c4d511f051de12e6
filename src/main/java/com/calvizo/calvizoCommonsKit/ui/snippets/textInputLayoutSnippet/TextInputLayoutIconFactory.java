/*
 * Produces the tints and drawables for the clear and right icons of a text input snippet, reading
 * the icon data through the holder's snippet data. Kinds 0 and 1 return a ColorStateList for the
 * clear and right icon, falling back to a light or dark grey when no colour resolves. Kind 2 and
 * any higher kind build the clear or right icon drawable from the icon code and a font size, or
 * return null when there is no code. Snippet data is fetched from the holder on each invoke, so
 * results follow the holder's current data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet;

import com.calvizo.calvizoCommonsKit.R;
import android.content.Context;
import android.content.res.ColorStateList;

import com.calvizo.calvizoCommonsKit.utils.extensions.CommonExtensionsKt2Kt;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

import kotlin.jvm.functions.Function0;

public final class TextInputLayoutIconFactory implements Function0 {
    public final Context context;
    /**
     * 0 is the clear-icon tint, 1 the right-icon tint, 2 the clear-icon drawable, and anything
     * else the right-icon drawable.
     */
    public final int kind;
    public final TextInputLayoutHolder holder;

    public TextInputLayoutIconFactory(Context context, TextInputLayoutHolder textInputLayoutHolder, int kind) {
        this.kind = kind;
        this.context = context;
        this.holder = textInputLayoutHolder;
    }

    @Override
    public final Object invoke() {
        Integer fontSize;
        IconData icon;
        IconData rightIcon;
        IconData clearIcon;
        String iconCode = null;
        int rightIconColor;
        int clearIconColor;
        switch (this.kind) {
            case 0:
                TextInputLayoutHolder textInputLayoutHolder = this.holder;
                TextInputLayoutSnippetData textInputLayoutSnippetData = textInputLayoutHolder.getSnippetData();
                Context context = this.context;
                // When the snippet data or its clear icon is missing, a null colour is passed to
                // resolveColor, and a null result falls back to sushi_grey_400.
                Integer resolvedColor = ViewUtils2.INSTANCE.resolveColor(context, (textInputLayoutSnippetData == null || (icon = textInputLayoutSnippetData.getClearIcon()) == null) ? null : icon.getColor());
                if (resolvedColor != null) {
                    clearIconColor = resolvedColor.intValue();
                } else {
                    clearIconColor = ResourceUtils.getColor(R.color.sushi_grey_400);
                }
                return ColorStateList.valueOf(clearIconColor);
            case 1:
                TextInputLayoutHolder textInputLayoutHolder2 = this.holder;
                TextInputLayoutSnippetData textInputLayoutSnippetData2 = textInputLayoutHolder2.getSnippetData();
                Context context2 = this.context;
                // This is the same resolution for the right icon, but the fallback is the darker
                // sushi_grey_900.
                Integer resolvedColor2 = ViewUtils2.INSTANCE.resolveColor(context2, (textInputLayoutSnippetData2 == null || (rightIcon = textInputLayoutSnippetData2.getRightIcon()) == null) ? null : rightIcon.getColor());
                if (resolvedColor2 != null) {
                    rightIconColor = resolvedColor2.intValue();
                } else {
                    rightIconColor = ResourceUtils.getColor(R.color.sushi_grey_900);
                }
                return ColorStateList.valueOf(rightIconColor);
            case 2:
                TextInputLayoutHolder textInputLayoutHolder3 = this.holder;
                TextInputLayoutSnippetData textInputLayoutSnippetData3 = textInputLayoutHolder3.getSnippetData();
                Context context3 = this.context;
                // A drawable is built only when the snippet data, its clear icon and that icon's
                // code are all present; otherwise the result is null. The captured code is what
                // the drawable shows.
                if (textInputLayoutSnippetData3 != null && (clearIcon = textInputLayoutSnippetData3.getClearIcon()) != null && (iconCode = clearIcon.get_code()) != null) {
                    TextInputLayoutSnippetData textInputLayoutSnippetData4 = textInputLayoutHolder3.getSnippetData();
                    // snippetData is read again at each step; an icon without an explicit font
                    // size takes the kit's default icon size (sushi_iconsize_300, as
                    // buildIconDrawableFromCode), one with a font size the text size of its type.
                    if (!(textInputLayoutSnippetData4 == null || (icon = textInputLayoutSnippetData4.getClearIcon()) == null || icon.getFontSize() == null)) {
                        TextInputLayoutSnippetData textInputLayoutSnippetData5 = textInputLayoutHolder3.getSnippetData();
                        fontSize = context3.getResources().getDimensionPixelSize(ZTextView.Companion.textSizeDimenFor(ViewUtils2.INSTANCE.getIconFontSize(textInputLayoutSnippetData5 != null ? textInputLayoutSnippetData5.getClearIcon() : null)));
                    } else {
                        fontSize = Integer.valueOf(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_iconsize_300));
                    }
                    // Only the code and size are set; every other IconData field keeps its
                    // default, so the colour comes from the tint built by kind 0.
                    return CommonExtensionsKt2Kt.buildIconDrawable(context3, new IconData(iconCode, fontSize));
                }
                return null;
            default:
                TextInputLayoutHolder textInputLayoutHolder4 = this.holder;
                TextInputLayoutSnippetData textInputLayoutSnippetData6 = textInputLayoutHolder4.getSnippetData();
                Context context4 = this.context;
                // This follows the same path as kind 2 for the right icon. A missing code gives
                // null, an explicit font size picks that size's text dimension, and otherwise
                // sushi_iconsize_300 is used.
                if (textInputLayoutSnippetData6 != null && (icon = textInputLayoutSnippetData6.getRightIcon()) != null && (iconCode = icon.get_code()) != null) {
                    TextInputLayoutSnippetData textInputLayoutSnippetData7 = textInputLayoutHolder4.getSnippetData();
                    if (!(textInputLayoutSnippetData7 == null || (icon = textInputLayoutSnippetData7.getRightIcon()) == null || icon.getFontSize() == null)) {
                        TextInputLayoutSnippetData textInputLayoutSnippetData8 = textInputLayoutHolder4.getSnippetData();
                        fontSize = context4.getResources().getDimensionPixelSize(ZTextView.Companion.textSizeDimenFor(ViewUtils2.INSTANCE.getIconFontSize(textInputLayoutSnippetData8 != null ? textInputLayoutSnippetData8.getRightIcon() : null)));
                    } else {
                        fontSize = Integer.valueOf(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_iconsize_300));
                    }
                    return CommonExtensionsKt2Kt.buildIconDrawable(context4, new IconData(iconCode, fontSize));
                }
                return null;
        }
    }

    /**
     * This constructor takes the holder and context in swapped order and fills the same three
     * fields, so both forms behave the same.
     */
    public TextInputLayoutIconFactory(TextInputLayoutHolder textInputLayoutHolder, Context context, int kind) {
        this.kind = kind;
        this.holder = textInputLayoutHolder;
        this.context = context;
    }
}
