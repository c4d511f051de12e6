/*
 * Declares this app's payments callback type, which has no members.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.payments

class BistroPaymentsCallback
