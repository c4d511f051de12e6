package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.actionHandler

import android.util.Base64
import com.calvizo.base.utility.extensions.toObject
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.actions.CwCacheAction
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.holders.CompressedCwPageResponseHolder
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.holders.CwPageResponseHolder
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.ActionHandler
import timber.log.Timber

/**
 * Turns a [CwCacheAction.Add] into the holder that the cache keeps and dispatches it as a
 * [CwCacheAction.SetCache]: a compressed (base64 gzip) response stays compressed and is unpacked on
 * each read, a serialized one is parsed once, and a parsed one is kept as it is. An Add without a
 * usable response stores nothing. Other actions are left to the cache modifier.
 */
class CwCacheActionHandler : ActionHandler() {

    override suspend fun handleAction(
        action: Action,
        dispatch: (Action, ((Map<String, Any?>) -> Unit)?, ((Throwable) -> Unit)?) -> Unit
    ): Boolean {
        if (action !is CwCacheAction.Add) return false
        val holder: ICwResponseDataHolder? = when {
            action.compressedCwPageResponse?.value != null -> {
                val bytes = try {
                    Base64.decode(action.compressedCwPageResponse.value, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    Timber.d(e)
                    null
                }
                bytes?.let { CompressedCwPageResponseHolder(it, action.cacheConfig) }
            }
            action.serializedCwPageResponse?.value != null ->
                action.serializedCwPageResponse.value.toObject<CwBasePageResponse>()
                    ?.let { CwPageResponseHolder(it, action.cacheConfig) }
            action.cwPageResponse != null -> CwPageResponseHolder(action.cwPageResponse, action.cacheConfig)
            else -> null
        }
        if (holder != null) {
            dispatch(
                CwCacheAction.SetCache(holder, action.apiParams, action.cacheConfig, action.pageId),
                null,
                null
            )
        }
        return true
    }
}
