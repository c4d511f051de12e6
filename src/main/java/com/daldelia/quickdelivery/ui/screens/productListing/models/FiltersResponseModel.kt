/*
 * Top-level filter response: the filter page, optional pagination and a page title as TextData,
 * each bound to a snake_case JSON key.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * page has no default, so Kotlin callers must pass it, even as null.
 */
data class FiltersResponseModel(

    @SerializedName("pagination")  @Expose val pagination: Pagination? = null,
    @SerializedName("page") @Expose val page: FilterPage?,
    @SerializedName("page_title") @Expose val pageTitle: TextData? = null

) : BasePageResponse(), Serializable
