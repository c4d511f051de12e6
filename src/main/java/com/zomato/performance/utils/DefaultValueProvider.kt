package com.zomato.performance.utils

/**
 * The lazy-value factory keyed by mode (a Function0 whose mode picks the default it returns), under the
 * package name that the performance callers import; it is the same class as the commons kit's.
 */
typealias DefaultValueProvider = com.calvizo.calvizoCommonsKit.ui.animation.common.DefaultValueProvider
