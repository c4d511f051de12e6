/*
 * Contract for address snippet builders, which return their snippet models as an ordered list.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel

interface AddressSnippetProvider {
    fun buildSnippets(): ArrayList<CwBaseSnippetModel>
}
