/*
 * A StepperPayload that keeps an integer index readable through index.
 */
package com.zomato.ui.atomiclib.data.interfaces

class IndexWrapper(label: String, val index: Int) : StepperPayload
