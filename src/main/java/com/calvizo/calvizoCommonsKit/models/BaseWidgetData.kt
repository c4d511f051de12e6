package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

/**
 * Base of every widget's "data" payload. A widget model names its data class by widget type and
 * Gson fills the subclass, so the base itself carries no fields; it only marks a class as widget
 * data and keeps it serializable for bundles.
 */
open class BaseWidgetData : Serializable
