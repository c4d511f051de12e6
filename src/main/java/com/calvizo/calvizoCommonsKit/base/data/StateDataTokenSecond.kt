/*
 * Gson TypeToken for StateData, the same type as both tokens beside it.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class StateDataTokenSecond : TypeToken<StateData>()
