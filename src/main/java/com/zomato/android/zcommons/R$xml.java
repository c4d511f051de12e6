/*
 * Holds an xml resource identifier as a static int field.
 */
package com.zomato.android.zcommons;

public final class R$xml {
    public static int image_share_filepaths = 2132213766;
    
    private R$xml() {
        super();
    }
}
