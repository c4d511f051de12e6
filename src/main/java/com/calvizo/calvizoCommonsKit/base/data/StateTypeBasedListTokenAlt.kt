/*
 * Gson TypeToken for List<StateTypeBasedData>, the same type StateTypeBasedListToken captures.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class StateTypeBasedListTokenAlt : TypeToken<List<StateTypeBasedData>>()
