/*
 * Gson TypeToken for List<StateTypeBasedData>, keeping the element type through erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class StateTypeBasedListToken : TypeToken<List<StateTypeBasedData>>()
