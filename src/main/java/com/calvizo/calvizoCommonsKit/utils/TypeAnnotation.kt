/*
 * A runtime-retained marker for value parameters and types, holding no values.
 */
package com.calvizo.calvizoCommonsKit.utils

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeAnnotation {
    companion object
}
