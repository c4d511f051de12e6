/*
 * Requires implementers to expose a readable, writable, nullable showProgressLoader flag.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

interface ProgressLoaderListener {
    var showProgressLoader: Boolean?
}
