/*
 * Another TypeToken subclass giving Gson the ActionItemData type at runtime.
 */
package com.daldelia.quickdelivery.base.init

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemDataTypeTokenB : TypeToken<ActionItemData?>()
