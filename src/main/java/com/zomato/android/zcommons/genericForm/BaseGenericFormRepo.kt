/*
 * Passes the URL and payload to the service and returns its possibly null GenericFormResponse.
 */
package com.zomato.android.zcommons.genericForm

open class BaseGenericFormRepo(val service: BaseGenericFormService) {

    suspend fun getFormData(url: String, payload: Map<String, String>): GenericFormResponse? {
        return service.getData(url, payload)
    }
}
