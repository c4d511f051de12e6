package com.amazon.android.apay.commonlibrary.instrumentationlib.utils

/**
 * Holds the one instance of a class that needs an argument to be built: the first getInstance
 * builds it with [creator], later calls return it whatever their argument.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
