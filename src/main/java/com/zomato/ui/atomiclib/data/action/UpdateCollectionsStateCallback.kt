/*
 * Marker callback type for collection-state updates that adds nothing to ApiCallCallback.
 */
package com.zomato.ui.atomiclib.data.action

interface UpdateCollectionsStateCallback : ApiCallCallback
