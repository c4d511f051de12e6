/*
 * Declares an empty singleton object with no state or functions.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.helpers

object CartHelper {
}
