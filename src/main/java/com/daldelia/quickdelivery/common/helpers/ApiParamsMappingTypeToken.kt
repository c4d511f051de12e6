/*
 * Subclassing TypeToken keeps the full HashMap<String, String> type at runtime for Gson.
 */
package com.daldelia.quickdelivery.common.helpers

import com.google.gson.reflect.TypeToken

class ApiParamsMappingTypeToken : TypeToken<HashMap<String, String>>()
