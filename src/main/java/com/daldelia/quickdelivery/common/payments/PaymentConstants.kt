/*
 * Declares an empty singleton object; it has no members.
 */
package com.daldelia.quickdelivery.common.payments

object PaymentConstants
