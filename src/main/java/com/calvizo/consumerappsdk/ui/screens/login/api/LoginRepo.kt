/*
 * Repository that passes LoginApi's class to the ServiceRepository constructor and implements the
 * ApiRepository contract with nullable Verification as its result type.
 */
package com.calvizo.consumerappsdk.ui.screens.login.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.consumerappsdk.ui.screens.login.models.Verification
import com.calvizo.network.repository.ServiceRepository

/**
 * Each override accepts its ApiParams, and fetchPage and fetchPageWithRefresh also accept null.
 */
class LoginRepo : ServiceRepository<LoginApi>(LoginApi::class.java), ApiRepository<Verification?> {
    override suspend fun fetchPage(params: ApiParams?): Verification? {
        return null
    }

    override suspend fun fetchPageWithRefresh(params: ApiParams?,isForceRefresh: Boolean): Verification? {
        return null
    }

    override suspend fun submitRequest(params: ApiParams): Verification? {
        return null
    }
}
