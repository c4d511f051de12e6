/*
 * Keeps a map of snippet tracking meta for each page id; ensurePage adds an empty inner map only
 * when the id is absent, so existing entries are left untouched.
 */
package com.daldelia.blinkitanalytics.screen.pageEntry

import com.daldelia.blinkitanalytics.base.MultipleSnippetTrackingMeta

object PageEntryRegistry {

    val pageMetaMap: HashMap<String, HashMap<String, MultipleSnippetTrackingMeta>> =
        HashMap<String, java.util.HashMap<String, MultipleSnippetTrackingMeta>>()

    fun ensurePage(pageId: String) {
        if (!pageMetaMap.containsKey(pageId)) {
            pageMetaMap.put(pageId, HashMap<String, MultipleSnippetTrackingMeta>())
        }
    }
}
