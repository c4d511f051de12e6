/*
 * Groups cart-UI event data: three enums for entity type, entity action and cart call type, plus
 * three small value classes. CartValue carries the cart costs, item count and call type, while
 * Store and Customer each wrap one optional id. Every value class overrides equals, hashCode and
 * toString over all of its fields, treating two nulls as equal and hashing null as 0, so instances
 * compare by content and work as map keys. All fields default to null.
 */
package com.library.zomato.jumbo2.tables

class CartUIEvent {
    /**
     * This enum has only the unspecified constant; the trailing comma is legal Kotlin.
     */
    enum class EntityType {
        ENTITY_TYPE_UNSPECIFIED,
    }

    /**
     * The first constant reuses the name ENTITY_TYPE_UNSPECIFIED from EntityType, but the two
     * belong to different enum types and are not interchangeable.
     */
    enum class EntityAction {
        ENTITY_TYPE_UNSPECIFIED,
        ENTITY_ACTION_SINGLE_TAP
    }

    enum class CartCallType {
        CALL_TYPE_UNSPECIFIED,
        CALL_TYPE_BACKGROUND,
        CALL_TYPE_FOREGROUND
    }

    class CartValue(
        val catalogTotalCost: Double? = null,
        val cartFinalCost: Double? = null,
        val cartItemCount: Int? = null,
        val cartCallType: CartCallType? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CartValue) return false

            // The cast to Any? makes == call boxed equals instead of IEEE comparison. As a result,
            // NaN equals NaN and 0.0 differs from -0.0, which keeps equals consistent with
            // Double.hashCode.
            if ((catalogTotalCost as Any?) != other.catalogTotalCost) return false
            if ((cartFinalCost as Any?) != other.cartFinalCost) return false
            if (cartItemCount != other.cartItemCount) return false
            if (cartCallType != other.cartCallType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = catalogTotalCost?.hashCode() ?: 0
            result = 31 * result + (cartFinalCost?.hashCode() ?: 0)
            result = 31 * result + (cartItemCount?.hashCode() ?: 0)
            result = 31 * result + (cartCallType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CartValue(" +
                    "catalogTotalCost=$catalogTotalCost, " +
                    "cartFinalCost=$cartFinalCost, " +
                    "cartItemCount=$cartItemCount, " +
                    "cartCallType=$cartCallType" +
                    ")"
        }
    }

    /**
     * Two Store instances are equal exactly when their storeId values are equal, including when
     * both are null. Customer below follows the same rule with customerId.
     */
    class Store(val storeId: String? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Store) return false

            if (storeId != other.storeId) return false

            return true
        }

        override fun hashCode(): Int {
            return storeId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Store(" +
                    "storeId=$storeId" +
                    ")"
        }
    }

    class Customer(val customerId: String? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Customer) return false

            if (customerId != other.customerId) return false

            return true
        }

        override fun hashCode(): Int {
            return customerId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Customer(" +
                    "customerId=$customerId" +
                    ")"
        }
    }
}
