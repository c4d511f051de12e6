/*
 * Gives Gson the GenericFormBottomSheetData type, held as a subclass's generic superclass.
 */
package com.zomato.walletkit

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData

class GenericFormBottomSheetTypeToken : TypeToken<GenericFormBottomSheetData>()
