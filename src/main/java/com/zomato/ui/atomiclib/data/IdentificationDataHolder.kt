/*
 * Contract for objects that carry a mutable, nullable IdentificationData.
 */
package com.zomato.ui.atomiclib.data

interface IdentificationDataHolder {
    var identificationData: IdentificationData?
}
