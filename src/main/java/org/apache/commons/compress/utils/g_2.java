/*
 * Holds one int constant, zero, behind a private constructor.
 */
package org.apache.commons.compress.utils;

public final class g_2 {
    private g_2() {

    }
    public static final int a = 0;
}
