/*
 * Turns split web link paths into daldelia scheme Uris for the home, listing, collection, product
 * page and usecase screens, reading ids at fixed offsets after a marker segment.
 */
package com.calvizo.consumerappsdk.deeplink.helpers

import android.net.Uri

object DeeplinkUriBuilder {
    /**
     * The web path markers that the builders below read an id after ("cid" for a listing, "clid"
     * for a collection, "prid" for a product page); web links that carry them are handled here.
     */
    val lazyFirst: Lazy<Collection<String>> = lazy { listOf("cid", "clid", "prid") }

    fun homeUri(): Uri =
        Uri.Builder()
            .scheme("daldelia")
            .authority("home")
            .build()

    fun listingUri(path: List<String?>): Uri = Uri.Builder()
        .scheme("daldelia")
        .authority("listing")
        .apply {
            // Throws if nothing follows "cid"; e.g. [c, cid, 12, 34] gives l0_cat=12 and
            // l1_cat=34, and without "cid" indexOf returns -1 so path[0] is read.
            appendQueryParameter(
                "l0_cat", path[path.indexOf("cid") + 1]
            )
            path.getOrNull(path.indexOf("cid") + 2)?.takeIf { it.isNotBlank() }
                ?.let { appendQueryParameter("l1_cat", it) }
        }
        .build()

    fun collectionProductsUri(path: List<String?>): Uri = Uri.Builder()
        .scheme("daldelia")
        .authority("collection-products")
        .apply {
            appendQueryParameter(
                "collection_id", path[path.indexOf("clid") + 1]
            )
            path.getOrNull(path.indexOf("clid") + 2)?.takeIf { it.isNotBlank() }
                ?.let { appendQueryParameter("cat", it) }
        }
        .build()

    fun pdpUri(path: List<String>): Uri = Uri.Builder()
        .scheme("daldelia")
        .authority("pdp")
        .apply {
            appendQueryParameter(
                "productId",
                if ("product" == path[0]) path[path.indexOf("product") + 2]
                else path[path.indexOf("prid") + 1]
            )
            appendQueryParameter("is_weblink", "true")
        }
        .build()

    fun usecaseUri(path: List<String>): Uri = Uri.Builder()
        .scheme("daldelia")
        .authority("usecase")
        .apply {
            for (s in path.subList(1, path.size)) appendPath(s)
        }
        .build()
}
