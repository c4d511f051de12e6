/*
 * Bottom of the page layout padding, or 0 if the config, padding or parsed spacing is missing.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.calvizo.calvizoCommonsKit.utils.CommonUtils

internal val CwFragment.stickyFooterPadding: Int
  get() = viewModel.cwPageLayoutConfig.value?.padding
    ?.let { CommonUtils.parseScaledSpacing(it)?.bottom } ?: 0
