/*
 * Declares a serializable contract for any object that exposes a possibly null page response
 * wrapper.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.interfaces

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper

import java.io.Serializable

interface ICwPageResponseHolder : Serializable {
    val response: CwPageResponseWrapper?
}
