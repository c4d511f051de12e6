/*
 * Subclassing TypeToken keeps the full Map<String, String> type at runtime for Gson.
 */
package com.daldelia.quickdelivery.common.helpers

import com.google.gson.reflect.TypeToken

class ApiParamsMappingSaveTypeToken : TypeToken<Map<String, String>>()
