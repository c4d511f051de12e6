package com.calvizo.calvizoCommonsKit.base.rv

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Lifecycle callbacks of a list screen, registered on the screen's lifecycle owner. Every
 * callback does what [DefaultLifecycleObserver] does by default, so a screen overrides only the
 * moments it reacts to (pausing and resuming its list, for example).
 */
open class ScreenLifecycleCallbacks : DefaultLifecycleObserver
