package com.library.zomato.ordering.home.data

/**
 * The collapsed and expanded states of a media overlay are the commons kit's state data.
 */
typealias CollapsedData = com.calvizo.calvizoCommonsKit.base.data.CollapsedData

typealias ExpandedData = com.calvizo.calvizoCommonsKit.base.data.ExpandedData
