/*
 * Supplies call adapters only for service methods whose raw return type is Retrofit's Call, giving
 * each one a TaggedCallAdapter built from the response type and this factory. Returning null for
 * any other type lets Retrofit ask its next registered factory. Methods annotated with
 * SkipCallbackExecutor get a null executor; all other methods get the factory's callbackExecutor.
 */
package com.zomato.commons.network.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor

class TaggedExecutorCallAdapterFactory @JvmOverloads constructor(
    val tag: String, val callbackExecutor: Executor? = null) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        if (returnType !is ParameterizedType) {
            throw IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>")
        }
        // For Call<? extends Foo> this takes the upper bound Foo, so index 0 is Call's only type
        // argument.
        val responseType = getParameterUpperBound(0, returnType)
        val executor = if (hasAnnotation(annotations, SkipCallbackExecutor::class.java)) null else callbackExecutor
        return TaggedCallAdapter<Any>(responseType, this, executor)
    }

    companion object {
        fun hasAnnotation(annotations: Array<Annotation>, cls: Class<*>): Boolean {
            for (annotation in annotations) {
                if (cls.isInstance(annotation)) {
                    return true
                }
            }
            return false
        }
    }
}
