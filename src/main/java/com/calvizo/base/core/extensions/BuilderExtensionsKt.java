/*
 * String-assembly helpers that append their arguments to a StringBuilder in a fixed order, plus
 * one preference lookup. The append methods write into the caller's builder and return nothing.
 * The toString methods append and then return the whole builder's text. The build methods start a
 * new builder from a String and return that builder so more can be added. Objects are written
 * through String.valueOf, so a null argument prints as null instead of failing.
 */
package com.calvizo.base.core.extensions;

import com.calvizo.calvizoCommonsKit.utils.MediaUtilsKt;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.List;

public final class BuilderExtensionsKt {
    /**
     * Looks up key in whatever getAllPreferences() on the default preferences manager returns and
     * hands back that value as is, with no type check or default.
     */
    public static final Object getCalvizoValue(String key) {
        return MediaUtilsKt.getDefaultPreferencesManager().getAllPreferences().get(key);
    }

    /**
     * Appends in parameter order. The list is written through its toString, such as [a, b] for an
     * ArrayList.
     */
    public static final void appendStringsList(StringBuilder sb, String first, String second, List list, String suffix) {
        sb.append(first);
        sb.append(second);
        sb.append(list);
        sb.append(suffix);
    }

    /**
     * The list comes first here. With list [x], first "=", second "y" and suffix ";", the builder
     * gains [x]=y;.
     */
    public static final void appendListStrings(StringBuilder sb, List list, String first, String second, String suffix) {
        sb.append(list);
        sb.append(first);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * Data objects go through append(Object), so the text depends on each object's toString.
     */
    public static final void appendTextButton(StringBuilder sb, TextData textData, String separator, ButtonData buttonData, String suffix) {
        sb.append(textData);
        sb.append(separator);
        sb.append(buttonData);
        sb.append(suffix);
    }

    public static final void appendTextPair(StringBuilder sb, TextData first, String separator, TextData second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    public static final void appendTextColor(StringBuilder sb, TextData textData, String separator, ColorData colorData, String suffix) {
        sb.append(textData);
        sb.append(separator);
        sb.append(colorData);
        sb.append(suffix);
    }

    public static final void appendIconPair(StringBuilder sb, IconData first, String separator, IconData second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * A null Boolean takes the Object overload of append and prints as null, not as false.
     */
    public static final void appendColorBoolean(StringBuilder sb, ColorData colorData, String separator, Boolean bool, String suffix) {
        sb.append(colorData);
        sb.append(separator);
        sb.append(bool);
        sb.append(suffix);
    }

    public static final void appendBooleanColor(StringBuilder sb, Boolean bool, String separator, ColorData colorData, String suffix) {
        sb.append(bool);
        sb.append(separator);
        sb.append(colorData);
        sb.append(suffix);
    }

    /**
     * The builder is the last parameter, and the text is written before the image, the reverse of
     * the parameter order.
     */
    public static final void appendImageText(ImageData imageData, TextData textData, String separator, String suffix, StringBuilder sb) {
        sb.append(textData);
        sb.append(separator);
        sb.append(imageData);
        sb.append(suffix);
    }

    public static final void appendButtonPair(StringBuilder sb, ButtonData first, String separator, ButtonData second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    public static final void appendIntegers(StringBuilder sb, Integer first, String separator, Integer second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * Writes the Boolean first, then the number. For example, true, 5, ":" and "!" add true:5!.
     */
    public static final void appendBooleanInteger(Boolean bool, Integer num, String separator, String suffix, StringBuilder sb) {
        sb.append(bool);
        sb.append(separator);
        sb.append(num);
        sb.append(suffix);
    }

    /**
     * The two strings come before the Boolean even though the Boolean is the first parameter. For
     * example, false, "a", "b" and "." add abfalse.
     */
    public static final void appendStringsBoolean(Boolean bool, String first, String second, String suffix, StringBuilder sb) {
        sb.append(first);
        sb.append(second);
        sb.append(bool);
        sb.append(suffix);
    }

    public static final void appendBooleanStrings(StringBuilder sb, boolean value, String first, String second, String suffix) {
        sb.append(value);
        sb.append(first);
        sb.append(second);
        sb.append(suffix);
    }

    public static final void appendFloatPair(StringBuilder sb, Float first, String separator, Float second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * Returns the full builder text, so anything already in sb before this call is part of the
     * result.
     */
    public static final String booleanPairToString(StringBuilder sb, Boolean first, String separator, Boolean second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }

    public static final String floatToString(StringBuilder sb, Float value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static final String listPairToString(StringBuilder sb, List first, String separator, List second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }

    public static final String booleanToString(Boolean bool, String first, String second, String suffix, StringBuilder sb) {
        sb.append(first);
        sb.append(second);
        sb.append(bool);
        sb.append(suffix);
        return sb.toString();
    }

    public static final String colorDataToString(StringBuilder sb, ColorData colorData, String suffix) {
        sb.append(colorData);
        sb.append(suffix);
        return sb.toString();
    }

    public static final String actionItemDataToString(StringBuilder sb, ActionItemData actionItemData, String suffix) {
        sb.append(actionItemData);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The list is placed after second and third. For example, "a", [1], "b", "c" and "d" give
     * abc[1]d. A null first argument makes the StringBuilder constructor throw
     * NullPointerException.
     */
    public static final String concatWithList(String first, List list, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(list).append(fourth).toString();
    }

    /**
     * Uses the same order as concatWithList but accepts any object, whose toString supplies its
     * text.
     */
    public static final String concatWithObject(String first, String second, String third, Object data, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(data).append(fourth).toString();
    }

    /**
     * Returns the builder, not a String, so the caller can keep appending. For example, "n=", 4,
     * "", "" and ";" build n=4;.
     */
    public static final StringBuilder buildIntegerString(String first, Integer num, String second, String third, String fourth) {
        return new StringBuilder(first).append(num).append(second).append(third).append(fourth);
    }

    public static final StringBuilder buildStringInteger(String first, String second, String third, Integer num, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(num).append(fourth);
    }

    public static final StringBuilder buildColorPair(String prefix, ColorData first, String separator, ColorData second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * Writes prefix, then text, separator and image, so the text again comes before the image.
     */
    public static final StringBuilder buildImageText(ImageData imageData, TextData textData, String prefix, String separator, String suffix) {
        return new StringBuilder(prefix).append(textData).append(separator).append(imageData).append(suffix);
    }

    /**
     * The three strings lead the signature, but in the output prefix comes first, the two lists
     * sit on either side of separator, and suffix ends the text.
     */
    public static final StringBuilder buildListPair(String prefix, String separator, String suffix, List first, List second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * The list is written after second and third, as in concatWithList, but the builder is
     * returned instead of a String.
     */
    public static final StringBuilder buildStringList(String first, List list, String second, String third, String suffix) {
        return new StringBuilder(first).append(second).append(third).append(list).append(suffix);
    }
}
