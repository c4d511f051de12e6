/*
 * Holds nullable Int ids for ten constraint sides plus a start margin, with value equality,
 * hashing and text built from the ten constraint ids alone.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

/**
 * Eight of the ten ids are var, so an instance stored as a hash key or set element must not be
 * changed afterwards, since its hash follows those fields.
 */
class ConstraintType(
	var topToTopOf: Int? = null,
	var topToBottomOf: Int? = null,
	val topToLeftOf: Int? = null,
	val topToRightOf: Int? = null,
	var startToEndOf: Int? = null,
	var bottomToBottomOf: Int? = null,
	var startToStartOf: Int? = null,
	var bottomToTopOf: Int? = null,
	var endToEndOf: Int? = null,
	var endToStartOf: Int? = null
) {
	/**
	 * The start margin in pixels set with the constraints; null keeps the view's current margin.
	 */
	var marginStart: Int? = null

	/**
	 * Compares the ten constraint ids and ignores marginStart, so two instances that differ only
	 * in margin count as equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ConstraintType) return false

		if (topToTopOf != other.topToTopOf) return false
		if (topToBottomOf != other.topToBottomOf) return false
		if (topToLeftOf != other.topToLeftOf) return false
		if (topToRightOf != other.topToRightOf) return false
		if (startToEndOf != other.startToEndOf) return false
		if (bottomToBottomOf != other.bottomToBottomOf) return false
		if (startToStartOf != other.startToStartOf) return false
		if (bottomToTopOf != other.bottomToTopOf) return false
		if (endToEndOf != other.endToEndOf) return false
		if (endToStartOf != other.endToStartOf) return false

		return true
	}

	/**
	 * Folds the ids with multiplier 31, counting null as 0; with only endToStartOf = 7 set, the
	 * result is 7. A null and a 0 in the same field hash alike yet are unequal.
	 */
	override fun hashCode(): Int {
		var result = topToTopOf ?: 0
		result = 31 * result + (topToBottomOf ?: 0)
		result = 31 * result + (topToLeftOf ?: 0)
		result = 31 * result + (topToRightOf ?: 0)
		result = 31 * result + (startToEndOf ?: 0)
		result = 31 * result + (bottomToBottomOf ?: 0)
		result = 31 * result + (startToStartOf ?: 0)
		result = 31 * result + (bottomToTopOf ?: 0)
		result = 31 * result + (endToEndOf ?: 0)
		result = 31 * result + (endToStartOf ?: 0)
		return result
	}

	/**
	 * Lists the ten ids only; marginStart does not appear.
	 */
	override fun toString(): String {
		return buildString {
			append("ConstraintType(")
			append("topToTopOf=$topToTopOf, ")
			append("topToBottomOf=$topToBottomOf, ")
			append("topToLeftOf=$topToLeftOf, ")
			append("topToRightOf=$topToRightOf, ")
			append("startToEndOf=$startToEndOf, ")
			append("bottomToBottomOf=$bottomToBottomOf, ")
			append("startToStartOf=$startToStartOf, ")
			append("bottomToTopOf=$bottomToTopOf, ")
			append("endToEndOf=$endToEndOf, ")
			append("endToStartOf=$endToStartOf")
			append(")")
		}
	}
}
