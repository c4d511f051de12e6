package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.google.gson.reflect.TypeToken

/**
 * The type of a widget's "trigger_actions" map: action lists keyed by their trigger, in the order
 * the JSON gives them.
 */
class TriggerActionsMapTypeToken : TypeToken<LinkedHashMap<String, List<CalvizoGenericActionData>>>()
