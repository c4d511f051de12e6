package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

/**
 * What the generic home list page's views ask of its view model besides snippet clicks: to fetch
 * the page again, with an optional post body.
 */
interface SnippetInteractionListener {

    fun fetchData(body: String?)
}
