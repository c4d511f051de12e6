/*
 * Holds no constants, because the object body is empty.
 */
package com.daldelia.analyticsnotifier.common

object NotifierConstants {
}
