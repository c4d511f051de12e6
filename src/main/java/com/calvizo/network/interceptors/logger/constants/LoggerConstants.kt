/*
 * Declares an annotation kept only in source, with an empty companion object.
 */
package com.calvizo.network.interceptors.logger.constants

@Retention(AnnotationRetention.SOURCE)
annotation class LoggerConstants {
    companion object
}
