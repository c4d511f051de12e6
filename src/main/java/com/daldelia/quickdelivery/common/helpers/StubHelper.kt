/*
 * Declares an empty singleton object with no members or state.
 */
package com.daldelia.quickdelivery.common.helpers

object StubHelper
