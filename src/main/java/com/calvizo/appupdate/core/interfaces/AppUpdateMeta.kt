/*
 * Marker type for the update metadata handed to listener callbacks; it only requires Serializable.
 */
package com.calvizo.appupdate.core.interfaces

import java.io.Serializable

interface AppUpdateMeta: Serializable
