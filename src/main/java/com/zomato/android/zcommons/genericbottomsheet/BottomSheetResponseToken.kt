/*
 * Captures the full generic response type as a Gson TypeToken subclass so the bottom sheet data
 * can be deserialized despite erasure.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.BaseResponseContainer
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class BottomSheetResponseToken : TypeToken<BaseResponseContainer<GenericBottomSheetData>>()
