package com.calvizo.calvizoCommonsKit.utils

/**
 * Marker type with no members; owners accept any implementation through setRvDrawListener.
 */
interface RvDrawListener
