/*
 * Hands an UpdatePreviewSnippetData's page actions to handlePageActions and does nothing when
 * pageActions is null.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePreviewSnippetData

internal fun CalvizoPrintPreviewPageViewModel.handlePreviewPageActions(resp : UpdatePreviewSnippetData){
    resp.pageActions?.let { handlePageActions(it) }
}
