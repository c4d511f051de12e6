/*
 * Declares this app's search callback type, which has no members.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.search

class BistroSearchCallback
