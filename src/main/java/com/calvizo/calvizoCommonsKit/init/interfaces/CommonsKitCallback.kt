package com.calvizo.calvizoCommonsKit.init.interfaces

/**
 * Callback used by the CalvizoCommonsKit library.
 *
 */
interface CommonsKitCallback
