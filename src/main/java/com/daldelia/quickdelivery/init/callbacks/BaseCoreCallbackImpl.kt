package com.daldelia.quickdelivery.init.callbacks

/**
 * Holds no members or behaviour.
 */
class BaseCoreCallbackImpl
