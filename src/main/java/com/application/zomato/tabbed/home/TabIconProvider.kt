/*
 * Companion object that exposes lazily built Gson and Type values, both unchecked casts of
 * LazyValueFactory lazies. LazyValueFactory's selector 1 uses them to parse cached icons.
 */
package com.application.zomato.tabbed.home

import com.google.gson.Gson
import java.lang.reflect.Type

class TabIconProvider {
    companion object {
        init {
            lazy(LazyValueFactory(1))
        }

        val gsonLazy = lazy(LazyValueFactory(2)) as Lazy<Gson>
        val typeLazy = lazy(LazyValueFactory(3)) as Lazy<Type>
    }
}
