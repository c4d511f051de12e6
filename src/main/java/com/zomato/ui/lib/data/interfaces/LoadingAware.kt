/*
 * Lets a component be told to start or stop loading; the flag may be null.
 */
package com.zomato.ui.lib.data.interfaces

interface LoadingAware {
    fun setLoading(loading: Boolean?)
}
