/*
 * Empty class with no members; BistroConsumerAppCallbacks creates one instance.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.location

class BistroLocationCallback
