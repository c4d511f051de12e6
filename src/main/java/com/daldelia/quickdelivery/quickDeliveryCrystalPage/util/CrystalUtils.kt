/*
 * Declares an empty singleton object that has no members or behavior.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

object CrystalUtils
