package com.zomato.ui.atomiclib.molecules

/**
 * A lottie composition that could not be loaded or set on its view; it is logged, not thrown, and
 * keeps the original failure as its cause.
 */
class LottieCompositionException(message: String, cause: Throwable) : Exception(message, cause)
