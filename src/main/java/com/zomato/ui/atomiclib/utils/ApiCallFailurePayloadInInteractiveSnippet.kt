package com.zomato.ui.atomiclib.utils

/**
 * Payload sent to an interactive snippet when the API call its tap started has failed, so the
 * snippet goes back to its state before the tap (e.g. hides the animation it started).
 */
class ApiCallFailurePayloadInInteractiveSnippet
