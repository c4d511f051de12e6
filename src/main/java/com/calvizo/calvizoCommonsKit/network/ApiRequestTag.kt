/*
 * Memberless marker interface that makes every implementer java.io.Serializable.
 */
package com.calvizo.calvizoCommonsKit.network

import java.io.Serializable

interface ApiRequestTag : Serializable
