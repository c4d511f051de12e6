/*
 * Declares a class whose companion object holds no members.
 */
package com.zomato.android.zcommons.faq.helpers

class GenericFaqUtils {
    companion object {
    }
}
