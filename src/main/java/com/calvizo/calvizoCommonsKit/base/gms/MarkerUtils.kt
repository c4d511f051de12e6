/*
 * Declares MarkerUtils as a singleton object that holds no members.
 */
package com.calvizo.calvizoCommonsKit.base.gms

object MarkerUtils {}
