package com.calvizo.network.repository

import com.calvizo.network.NetworkKit

/*
* Base repository that lazily creates the service for the given class.
 */
abstract class ServiceRepository<S : Any?>(
    clazz: Class<S>,
    TAG: String = NetworkKit.defaultTag.orEmpty(),
    clientType: String = "normal"
) {
    /**
     * Created on first access and then reused for the life of this repository.
     */
    val service: S by lazy {
        NetworkKit.createService(clazz, TAG, clientType)
    }
}
