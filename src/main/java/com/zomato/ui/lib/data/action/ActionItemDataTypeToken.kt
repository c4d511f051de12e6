/*
 * A Gson TypeToken subclass that keeps ActionItemData as its runtime generic type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemDataTypeToken: TypeToken<ActionItemData>()
