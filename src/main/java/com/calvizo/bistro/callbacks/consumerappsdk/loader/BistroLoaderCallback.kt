/*
 * Empty internal class; BistroConsumerAppCallbacks keeps its one instance private.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.loader

internal class BistroLoaderCallback
