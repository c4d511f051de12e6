/*
 * Holds identifiers for two XML resources as static, non-final fields.
 */
package com.zomato.chatsdk;

public final class R$xml {
    public static int chat_sdk_file_provider = 2132213762;

    public static int image_share_filepaths = 2132213766;

    private R$xml() {
    }
}
