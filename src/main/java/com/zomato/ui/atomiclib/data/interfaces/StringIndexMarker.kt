/*
 * A StepperPayload built from a label and an index.
 */
package com.zomato.ui.atomiclib.data.interfaces

class StringIndexMarker(label: String, index: Int): StepperPayload
