/*
 * Contract for serializable models that carry a map of extra values, each of which may be null.
 */
package com.calvizo.calvizoCommonsKit.models.base

import java.io.Serializable

interface IExtrasProvider : Serializable {
  val extras: Map<String, Any?>
}
