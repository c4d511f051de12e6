/*
 * Declares an empty singleton object with no members.
 */
package com.calvizo.base.core.utils.locale

object LocaleConfig {
}
