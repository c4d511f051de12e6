/*
 * Captures the generic type AerobarSavedCartData? so Gson can deserialize saved cart data through
 * this TypeToken subclass.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.reflect.TypeToken

class AerobarSavedCartDataType : TypeToken<AerobarSavedCartData?>()
