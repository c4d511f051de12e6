/*
 * An empty marker type that IndexWrapper and StringIndexMarker implement.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface StepperPayload
