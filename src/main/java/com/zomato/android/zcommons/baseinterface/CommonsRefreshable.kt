/*
 * Single-method contract for objects that can be told to refresh.
 */
package com.zomato.android.zcommons.baseinterface

interface CommonsRefreshable {
    fun refresh()
}
