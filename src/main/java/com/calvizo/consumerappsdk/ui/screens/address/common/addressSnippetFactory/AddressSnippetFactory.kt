/*
 * Maps a snippet type string to the AddressSnippetProvider that builds it, so callers get snippet
 * lists without knowing the concrete builder class.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.factories.FarAwayAddressSnippets
import com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.factories.SavedAddressSnippets

object AddressSnippetFactory {
    fun createSnippet(
            snippetType: String,
            source: SearchAddressScreenSource? = null,
            address: Address? = null
    ): AddressSnippetProvider? {
        // The far-away prompt is built even when source is null. ADDRESS_OPTIONS with a null
        // address returns null, as does any unknown type string.
        return when (snippetType) {
            "FAR_AWAY_ADDRESS_PROMPT" -> FarAwayAddressSnippets(source)
            "ADDRESS_OPTIONS" -> address?.let { SavedAddressSnippets(it) }
            else -> null
        }
    }
}
