/*
 * Gson TypeToken for List<StateTypeBasedData>, the same type as both tokens beside it.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class StateTypeBasedListTokenSecond : TypeToken<List<StateTypeBasedData>>()
