/*
 * Deletes response-mapping entries whose stored time has passed, saves the result, then prunes
 * param-map entries whose value is a deleted key.
 */
package com.daldelia.quickdelivery.common.helpers

suspend fun cleanup() {
    val keysToRemove = arrayListOf<String>()
    val mapping = FallbackResponseHelper.getResponseMapping()
    val expiredResponseKeys =
        mapping.map { if (System.currentTimeMillis() > it.value.first) it.key else null }
    keysToRemove.addAll(expiredResponseKeys.filterNotNull())
    keysToRemove.toTypedArray().run {
        forEach { mapping.remove(it) }
    }
    FallbackResponseHelper.putResponseMapping(mapping)
    // With nothing expired, the stored param map is left untouched.
    if (keysToRemove.isEmpty()) {
        return
    }
    // drop the removed keys from the stored param map
    val paramMap = FallbackResponseHelper.getApiParamsMapping()
    // Keeps entries whose value names no removed response key.
    val paramMapToRetain = paramMap.filter { !keysToRemove.contains(it.value) }
    FallbackResponseHelper.putApiParamsMapping(HashMap(paramMapToRetain))
}
