/*
 * Captures Map<String, Boolean> at runtime so Gson keeps the generic arguments.
 */
package com.calvizo.calvizoCommonsKit.utils.permissions

import com.google.gson.reflect.TypeToken

class PermissionStatusTypeToken : TypeToken<Map<String, Boolean>>()
