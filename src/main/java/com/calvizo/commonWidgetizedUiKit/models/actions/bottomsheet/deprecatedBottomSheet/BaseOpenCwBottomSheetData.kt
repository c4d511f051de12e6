/*
 * Declares the shared contract for the deprecated bottom-sheet open actions: a fixed type string,
 * the page content as data or as a response wrapper, and an optional height, all serializable and
 * cloneable.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.deprecatedBottomSheet

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.commonWidgetizedUiKit.models.page.response.interfaces.ICwPageResponseHolder
import java.io.Serializable

interface BaseOpenCwBottomSheetData : Serializable, ICwPageResponseHolder, Cloneable {
    val type: String
    val data: CwBasePageResponse?
    override val response: CwPageResponseWrapper?
    val height: OpenCwBottomSheetData.BottomSheetHeight?
}
