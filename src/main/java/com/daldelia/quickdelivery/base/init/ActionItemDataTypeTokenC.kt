/*
 * Captures ActionItemData as a Gson TypeToken, so its type survives erasure.
 */
package com.daldelia.quickdelivery.base.init

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemDataTypeTokenC : TypeToken<ActionItemData?>()
