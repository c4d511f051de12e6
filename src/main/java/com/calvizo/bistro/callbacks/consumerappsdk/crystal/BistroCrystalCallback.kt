/*
 * Empty class with no members; BistroConsumerAppCallbacks creates one instance.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.crystal

class BistroCrystalCallback
