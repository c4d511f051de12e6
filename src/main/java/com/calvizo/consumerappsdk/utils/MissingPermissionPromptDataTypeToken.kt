package com.calvizo.consumerappsdk.utils

import com.calvizo.calvizoCommonsKit.common.models.MissingLocationPermissionPromptData
import com.google.gson.reflect.TypeToken

/**
 * Keeps the MissingLocationPermissionPromptData type at runtime for Gson parsing.
 */
class MissingPermissionPromptDataTypeToken : TypeToken<MissingLocationPermissionPromptData>()
