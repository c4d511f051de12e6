/*
 * Contract for page models that name the class used to open them.
 */
package com.calvizo.calvizoCommonsKit.models.base

interface QDPageModel : QDBaseModel {
    fun getClazz(): Class<*>
}
