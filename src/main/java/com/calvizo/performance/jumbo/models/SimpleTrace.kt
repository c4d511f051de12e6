package com.calvizo.performance.jumbo.models

import com.calvizo.performance.jumbo.models.base.TimedTrace

/**
 * A trace with no children, such as a sub-trace of a [CompositeTrace].
 */
class SimpleTrace(name: String, parent: TimedTrace?) : TimedTrace(name, parent)
