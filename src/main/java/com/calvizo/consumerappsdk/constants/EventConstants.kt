/*
 * Declares an empty class with no members.
 */
package com.calvizo.consumerappsdk.constants

class EventConstants
