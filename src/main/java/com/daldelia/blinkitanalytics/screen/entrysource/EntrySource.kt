/*
 * Shared mutable map of four entry source keys, all of which start with the same value.
 */
package com.daldelia.blinkitanalytics.screen.entrysource

object EntrySource {
    var defaultParams: HashMap<String, Any> = hashMapOf(
        "entry_source_id" to "#-NA",
        "entry_source_title" to "#-NA",
        "entry_source_name" to "#-NA",
        "entry_source_position" to "#-NA"
    )
}
