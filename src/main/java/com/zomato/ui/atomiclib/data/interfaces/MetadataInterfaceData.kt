package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data of a snippet that reports views and stepper taps on its items to the screen.
 */
interface MetadataInterfaceData
