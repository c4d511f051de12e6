/*
 * Declares this app's performance callback type, which has no members.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.performance

class BistroPerformanceCallback
