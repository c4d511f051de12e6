/*
 * Extends ServiceLocator, so an implementer supplies everything ServiceLocator requires and also
 * returns a non-null PermissionRequestHandler on request.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler

interface PermissionRequesterProvider : ServiceLocator {
    fun getPermissionRequester(): PermissionRequestHandler
}
