/*
 * Sealed key type whose only subclass carries a nullable key and value string.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

sealed class SealedRendererKey {
    class RendererKeyValue(
        val key: String?,
        val value: String?
    ) : SealedRendererKey()

}
