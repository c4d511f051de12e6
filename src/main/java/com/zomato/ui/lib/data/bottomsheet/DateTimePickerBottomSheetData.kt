package com.zomato.ui.lib.data.bottomsheet

import java.io.Serializable

/**
 * What a date and time picker bottom sheet is refreshed with (a screen's
 * `RefreshListener.onRefreshDateTimePickerBottomsheet`); no screen of the app reads any of it.
 */
class DateTimePickerBottomSheetData : Serializable
