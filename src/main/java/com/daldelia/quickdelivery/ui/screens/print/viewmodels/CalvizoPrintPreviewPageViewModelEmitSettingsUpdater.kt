/*
 * Emits a layout details updater on universalListUpdateFlow; being suspend, it must run inside a
 * coroutine.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater

internal suspend fun CalvizoPrintPreviewPageViewModel.emitSettingsUpdater(updater : LayoutDetailsItemUpdater){
    universalListUpdateFlow.emit(updater)
}
