/*
 * Declares a sealed result type whose shown case, Failure, accepts an optional throwable.
 */
package com.calvizo.deviceadministrator.api.client

class DeviceAdministratorClient {
    sealed class Result{
        class Failure(exception: Throwable? = null): Result()
    }
}
