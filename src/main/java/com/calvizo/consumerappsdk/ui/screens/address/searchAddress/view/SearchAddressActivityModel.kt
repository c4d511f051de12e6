/*
 * Carries what SearchAddressActivity is opened with: a required starter config, optional query
 * metadata and a request code that starts as null.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view

import com.calvizo.calvizoCommonsKit.models.base.IRequestCodeProvider
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.SearchActivityStarterConfig

/**
 * requestCode is a var, so it can be set after construction, and data class equality compares all
 * three fields.
 */
data class SearchAddressActivityModel(
    override var requestCode: Int? = null,
    val starterConfig: SearchActivityStarterConfig,
    val queryMeta: String? = null
) : QDPageModel, IRequestCodeProvider {
    /**
     * Returns SearchAddressActivity's class, tying this model to that screen.
     */
    override fun getClazz() = SearchAddressActivity::class.java
}
