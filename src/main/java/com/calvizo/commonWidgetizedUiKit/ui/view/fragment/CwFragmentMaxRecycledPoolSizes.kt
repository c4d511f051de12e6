package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.calvizo.calvizoCommonsKit.base.rv.MaxRecycledSnippetPoolSizeData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType

/**
 * Null when no pool size provider is set; sizes are keyed by default request params.
 */
internal fun CwFragment.getMaxRecycledSnippetPoolSizeList(): List<MaxRecycledSnippetPoolSizeData>? =
  poolSizeProvider?.getPoolSizes(
    getInitialParams(ApiRequestType.DEFAULT)
  )
