package com.zomato.ui.atomiclib.data.interfaces

/**
 * What a click handler is given about the view that was tapped, to resolve the click against.
 */
interface ClickHandlerData
