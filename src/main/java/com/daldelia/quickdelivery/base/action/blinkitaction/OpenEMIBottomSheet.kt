/*
 * Adds no members of its own, inheriting all data and behavior from OpenCwBottomSheetDataV2.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2

class OpenEMIBottomSheet : OpenCwBottomSheetDataV2()
