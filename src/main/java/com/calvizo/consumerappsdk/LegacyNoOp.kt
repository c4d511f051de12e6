/*
 * Application extension whose body is empty, so calling it has no effect.
 */
package com.calvizo.consumerappsdk

internal fun BaseConsumerApplication.legacyNoOp() {
}
