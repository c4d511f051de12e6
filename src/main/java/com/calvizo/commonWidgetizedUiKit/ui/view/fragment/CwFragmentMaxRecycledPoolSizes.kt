package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.calvizo.calvizoCommonsKit.base.rv.MaxRecycledSnippetPoolSizeData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType

/**
 * Null when no pool size provider is set or the page has no default request params; sizes are
 * keyed by those params.
 */
internal fun CwFragment.getMaxRecycledSnippetPoolSizeList(): List<MaxRecycledSnippetPoolSizeData>? =
  getInitialParams(ApiRequestType.DEFAULT)?.let { params ->
    poolSizeProvider?.getPoolSizes(params)
  }
