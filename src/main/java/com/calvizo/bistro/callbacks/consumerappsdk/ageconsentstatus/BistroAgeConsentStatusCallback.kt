/*
 * Empty internal class with no members; BistroConsumerAppCallbacks holds one instance.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.ageconsentstatus

internal class BistroAgeConsentStatusCallback
