package com.calvizo.calvizoCommonsKit.ui.interaction

/**
 * Declares a singleton object that holds no state and defines no members.
 */
object SingletonHolder2 {

}
