/*
 * Empty marker class: Serializable, with no fields or methods.
 */
package com.calvizo.calvizoCommonsKit.utils.eta

import java.io.Serializable

class UpdateCheckoutEta : Serializable
