/*
 * Gives Gson the concrete type of NetworkErrorJumboLogInterceptor.ErrorLogData for serialisation.
 */
package com.calvizo.network.interceptors.response

import com.google.gson.reflect.TypeToken

internal class ErrorLogDataTypeToken : TypeToken<NetworkErrorJumboLogInterceptor.ErrorLogData>()
