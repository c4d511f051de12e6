package com.zomato.chatsdk.viewmodels

/**
 * Base of the chat screen's action helpers; a subclass hands its screen's API service to the
 * actions it runs.
 */
open class ActionsHelper
