/*
 * Declares an empty marker interface with no members, usable only as a type tag.
 */
package com.calvizo.calvizoCommonsKit.base.data

interface DataMarker
