/*
 * Adapts Retrofit service methods that return LiveData<PaginatedResponse<X>>. Other return types
 * get null so that later factories can try them, X becomes the response body type, and a
 * ResponseCallAdapter is built with a metrics flag.
 */
package com.zomato.commons.network.retrofit

import androidx.lifecycle.LiveData
import com.zomato.commons.network.CertificatePinned
import com.zomato.commons.network.NetworkConfigHolder
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * adapter factory of network utils live data call adapter for paginated resources
 *
 * @see [ResponseCallAdapter]
 * @see [CallLiveData]
 */
class LiveDataCallAdapterFactory(private val tag: String) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null hands the method to the next factory.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        // Any LiveData that does not wrap a PaginatedResponse throws here instead of deferring;
        // for example, LiveData<PaginatedResponse<User>> yields User.
        val isNested = rawObservableType == PaginatedResponse::class.java
        val resultType: Type = if (isNested) {
            require(observableType is ParameterizedType) { "resource must be parameterized" }
            getParameterUpperBound(0, observableType)
        } else {
            throw IllegalArgumentException("type must be a resource")
        }
        val isCertificatePinningEnabled = TaggedExecutorCallAdapterFactory.hasAnnotation(annotations, CertificatePinned::class.java)
        val isDebuggableBuild = NetworkConfigHolder.communicator?.isDebug() ?: false
        // Metrics need both @CertificatePinned on the method and a debug build; a null
        // communicator counts as non-debug.
        val isMetricsEnabled = isCertificatePinningEnabled && isDebuggableBuild
        return ResponseCallAdapter<Any>(tag, resultType, isMetricsEnabled)
    }
}
