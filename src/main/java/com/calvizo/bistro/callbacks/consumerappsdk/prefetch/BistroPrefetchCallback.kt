/*
 * Declares this app's prefetch callback type, which has no members.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.prefetch

class BistroPrefetchCallback
