/*
 * Responds to memory pressure by clearing cached data and releasing video player resources after
 * the base listener releases image memory. How much cache is cleared depends on whether the memory
 * monitor reports low memory.
 */
package com.calvizo.consumerappsdk.utils

import android.app.Application
import com.calvizo.base.core.performance.DroidLibsMemoryPressureListener
import com.calvizo.base.core.utils.memory.MemoryMonitor
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.actions.CwCacheAction
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfigProvider
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager

object MemoryPressureHandler : DroidLibsMemoryPressureListener() {
    override fun releaseGlideMemory(application: Application, level: Int) {
        super.releaseGlideMemory(application, level)
        // Under low memory the whole cache is removed; otherwise only the volatile part is
        // cleared.
        if (MemoryMonitor.isLowMemory) {
            getDefaultPreferencesManager().dispatch(CwCacheAction.RemoveAll())
        } else {
            getDefaultPreferencesManager().dispatch(CwCacheAction.RemoveVolatileCache())
        }
        // The video players are released on every callback, whatever the memory level.
        ZToroManager.getInstance(application.applicationContext).release()
        ConfigProvider.getInstance(application.applicationContext).release()
    }
}
