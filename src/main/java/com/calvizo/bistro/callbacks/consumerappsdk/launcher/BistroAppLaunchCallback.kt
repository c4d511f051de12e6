/*
 * Empty internal class; BistroConsumerAppCallbacks keeps its one instance private.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.launcher

internal class BistroAppLaunchCallback
