package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.google.gson.reflect.TypeToken

/**
 * The type of a widget's "actions" list, which Gson cannot see at runtime because the element
 * type is erased.
 */
class ActionListTypeToken : TypeToken<List<CalvizoGenericActionData>>()
