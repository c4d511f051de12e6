/*
 * Captures the ActionItemData type for Gson as a TypeToken subclass.
 */
package com.daldelia.quickdelivery.base.init

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemDataTypeTokenL : TypeToken<ActionItemData?>()
