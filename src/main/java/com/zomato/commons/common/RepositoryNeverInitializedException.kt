package com.zomato.commons.common

/**
 * Thrown when a repository is read before it was set up; callers end the screen that needed it.
 */
class RepositoryNeverInitializedException(message: String? = null) : RuntimeException(message)
