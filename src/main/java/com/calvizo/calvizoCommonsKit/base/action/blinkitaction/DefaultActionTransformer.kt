/*
 * Declares a class with no constructor parameters, members or body.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction

class DefaultActionTransformer
