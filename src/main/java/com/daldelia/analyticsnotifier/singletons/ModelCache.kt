/*
 * Keeps NotifierEvent models in one shared, mutable, process-wide map that is read by string key.
 */
package com.daldelia.analyticsnotifier.singletons

import com.daldelia.analyticsnotifier.model.NotifierEvent

object ModelCache {

    val models = hashMapOf<String, NotifierEvent<*, *>>()

    fun getModel(key: String): NotifierEvent<*, *>? {
        return models[key]
    }
}
