package com.calvizo.base.core

/**
 * Has no members, so referencing it runs no initialisation work.
 */
object BaseCore
