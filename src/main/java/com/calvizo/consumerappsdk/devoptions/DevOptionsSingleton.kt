/*
 * Declares an empty singleton object with no members or state.
 */
package com.calvizo.consumerappsdk.devoptions

object DevOptionsSingleton
