/*
 * Holds a private map from string keys to string values, created empty.
 */
package com.zomato.android.zcommons.filters.interfaces

class ModalMapProviderImpl {
    private val pageList: HashMap<String, String> = HashMap()
}
