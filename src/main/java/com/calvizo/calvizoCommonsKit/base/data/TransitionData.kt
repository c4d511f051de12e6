/*
 * Declares an empty Serializable interface, so implementing types can be passed around and
 * serialized as one supertype.
 */
package com.calvizo.calvizoCommonsKit.base.data

import java.io.Serializable

interface TransitionData: Serializable
