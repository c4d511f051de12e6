/*
 * Subclassing TypeToken keeps HashMap<String, Pair<Long, String>> at runtime for Gson.
 */
package com.daldelia.quickdelivery.common.helpers

import com.google.gson.reflect.TypeToken

class ResponseMappingSaveTypeToken : TypeToken<HashMap<String, Pair<Long, String>>>()
