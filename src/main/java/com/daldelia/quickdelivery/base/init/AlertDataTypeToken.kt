/*
 * Subclassing TypeToken captures the AlertData type for Gson at runtime.
 */
package com.daldelia.quickdelivery.base.init

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.AlertData

class AlertDataTypeToken : TypeToken<AlertData?>()
