/*
 * Gson TypeToken for StateData, the same type that StateDataTokenAlt captures.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class StateDataToken : TypeToken<StateData>()
