/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.daldelia.quickdelivery.common.helpers

class IntentResultHandlerListHelper
