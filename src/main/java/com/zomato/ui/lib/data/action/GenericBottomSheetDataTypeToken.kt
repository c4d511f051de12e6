/*
 * A Gson TypeToken subclass whose superclass carries GenericBottomSheetData, giving parsers its
 * full type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class GenericBottomSheetDataTypeToken: TypeToken<GenericBottomSheetData>()
