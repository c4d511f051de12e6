/*
 * Marker type that bounds the manager's UI configuration parameter; it only requires Serializable.
 */
package com.calvizo.appupdate.core.interfaces

import java.io.Serializable

interface UIConfigProvider : Serializable
