/*
 * Gson type token for reading the stored String-to-Boolean rationale map.
 */
package com.calvizo.calvizoCommonsKit.utils.permissions

class PreviousRationaleStateType : com.google.gson.reflect.TypeToken<MutableMap<String, Boolean>>()
