/*
 * Declares SolidPolylineUtils, a class with no members or behaviour.
 */
package com.calvizo.calvizoCommonsKit.base.gms

class SolidPolylineUtils {}
