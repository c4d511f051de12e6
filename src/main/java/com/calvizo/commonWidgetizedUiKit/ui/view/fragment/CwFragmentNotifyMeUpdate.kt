/*
 * Handles a notify-me update in two steps: actions whose identifier matches pageId run as page
 * actions, then the adapter gets the full data.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeUpdatedData

internal fun CwFragment.handleNotifyMeUpdate(data: NotifyMeUpdatedData) {
  val pageRelatedActions = data.actions?.filter { action -> action.actionIdentifier == pageId }
  if (pageRelatedActions != null) {
    handlePageActions(pageRelatedActions)
  }
  updateAdapterWithData(data)
}
