package com.calvizo.calvizoCommonsKit.base.interaction

/**
 * PageRenderingListener is an event listener that can be used to get notified when page rendering done
 */
interface PageRenderingListener {
    /**
     * imageUrlsStr is a single, possibly null string and not a list.
     */
    fun onPageRenderingCompleted(imageUrlsStr: String?)
}
