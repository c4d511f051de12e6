/*
 * Suspends while collecting the flow, skips null values and passes each payload to
 * handleNotifyMeUpdate; collectLatest cancels an unfinished handler when a newer value arrives.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeUpdatedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun CwFragment.observeNotifyMeUpdates(productNotifyMeFlow: Flow<NotifyMeUpdatedData?>) {
    productNotifyMeFlow.filterNotNull().collectLatest { notifyMePayload -> handleNotifyMeUpdate(notifyMePayload) }
}
