package com.daldelia.quickdelivery.ui.widgets.common.models

import java.io.Serializable

/**
 * Common supertype of the parsed widget models ([WidgetModel]), which travel in bundles and
 * saved states and so are serializable.
 */
abstract class BaseWidgetModel : Serializable
