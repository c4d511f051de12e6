/*
 * Html.ImageGetter that never supplies a drawable: every getDrawable call, whatever its source,
 * ends in an HtmlImageException with its default message.
 */
package com.zomato.chatsdk.utils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.zomato.chatsdk.utils.helpers.HtmlImageException;

public final class HtmlImageGetter implements Html.ImageGetter{
    @Override
    public final Drawable getDrawable(String source) {
        try {
            ChatMediaUtils chatMediaUtils = ChatMediaUtils.INSTANCE;
            throw new HtmlImageException(HtmlImageException.DEFAULT_ERROR_MSG);
        } catch (Throwable t) {
            // sneakyThrow rethrows the caught throwable unchanged. Its RuntimeException return
            // type only lets this throw statement compile, since the method itself always throws.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
