/*
 * Declares an empty open class that subclasses may extend.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

open class ParentSpacingConfigProviderHelper
