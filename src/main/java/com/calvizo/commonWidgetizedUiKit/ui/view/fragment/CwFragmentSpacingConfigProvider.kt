/*
 * Makes the fragment's spacing provider for a given adapter available in this package; the
 * provider may be null.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

internal fun CwFragment.getSpacingConfigProviderFor(adapter: UniversalAdapter): SpacingItemDecoration.SpacingProvider? {
  return this@getSpacingConfigProviderFor.getSpacingConfigProvider(adapter)
}
