/*
 * A lazily built value, created on first read, that BaseActivity searches for the lowercased
 * device manufacturer.
 */
package com.calvizo.calvizoCommonsKit.base.ui.activity

import com.application.zomato.tabbed.home.LazyValueFactory

object ManufacturerHolder {
    val manufacturerList = lazy(LazyValueFactory(22))
}
