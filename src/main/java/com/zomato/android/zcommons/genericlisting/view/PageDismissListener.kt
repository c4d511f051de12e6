/*
 * Callback contract with one method for closing the current page.
 */
package com.zomato.android.zcommons.genericlisting.view

interface PageDismissListener {
    fun dismissPage()
}
