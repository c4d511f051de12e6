/*
 * Declares this app's logging callback type, which has no members.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.logging

class BistroLoggingCallback
