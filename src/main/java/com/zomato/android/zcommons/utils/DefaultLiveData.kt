/*
 * A MutableLiveData seeded with defaultValue in init, whose getValue returns defaultValue whenever
 * null is stored.
 */
package com.zomato.android.zcommons.utils

import androidx.lifecycle.MutableLiveData

class DefaultLiveData<T>(private val defaultValue: T) : MutableLiveData<T>() {

    init {
        value = defaultValue
    }

    override fun getValue(): T? {
        return super.getValue() ?: defaultValue
    }
}
