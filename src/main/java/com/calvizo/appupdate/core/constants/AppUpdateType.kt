/*
 * Update kinds, with helpers that group MANDATORY with ROLLBACK and test for OPTIONAL.
 */
package com.calvizo.appupdate.core.constants

enum class AppUpdateType {
    MANDATORY,
    OPTIONAL,
    ROLLBACK,
    NONE;

    fun isMandatoryOrRollback(): Boolean = this == MANDATORY || this == ROLLBACK

    fun isOptional(): Boolean = this == OPTIONAL
}
