/*
 * Subclassing TypeToken captures the ActionItemData type for Gson at runtime.
 */
package com.daldelia.quickdelivery.base.init

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemDataTypeToken : TypeToken<ActionItemData?>()
