/*
 * Defines one cart_table row per product and turns it into the shared cart model. Each property
 * maps to the column of the same name in the schema the database validates, and productId is the
 * primary key, so two rows with one productId clash. toCartItemData parses the meta and attributes
 * strings into maps and copies the other fields into CartItemUiData, with addTimestamp kept beside
 * it in CartItemData.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.daldelia.quickdelivery.base.cart.parseAttributes
import com.daldelia.quickdelivery.base.cart.parseMetaMap

/**
 * productId and unavailableQuantity are the only non-null Int columns; the default of 0 must match
 * the DEFAULT 0 checked in onValidateSchema.
 */
@Entity(tableName = "cart_table")
data class CartItem(
    @PrimaryKey @ColumnInfo(name = "product_id") val productId: Int,
    @ColumnInfo(name = "merchant_id") val merchantId: Int?,
    @ColumnInfo(name = "product_name") val productName: String?,
    @ColumnInfo(name = "quantity") var quantity: Int?,
    @ColumnInfo(name = "unavailable_quantity", defaultValue = "0") val unavailableQuantity: Int,
    @ColumnInfo(name = "price") val price: Double?,
    @ColumnInfo(name = "mrp") val mrp: Double?,
    @ColumnInfo(name = "unit") val unit: String?,
    @ColumnInfo(name = "inventory") val inventory: Int?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "add_timestamp") var addTimestamp: String? = null,
    @ColumnInfo(name = "updation_timestamp") var updationTimestamp: String? = null,
    @ColumnInfo(name = "meta") var meta: String? = null,
    @ColumnInfo(name = "cart_type") val cartType: CartType? = null,
    @ColumnInfo(name = "merchant_type") val merchantType: String?,
    @ColumnInfo(name = "group_id") val groupId: Int?,
    @ColumnInfo(name = "attributes") var attributes: String?
) {
    /**
     * Whether [other] holds the same row: every column equal, timestamps, meta and attributes
     * strings included. The cart database manager posts a new cart only when some row is not.
     */
    fun isTheSameAs(other: CartItem): Boolean = this == other

    /**
     * updationTimestamp is not carried into the result, only addTimestamp; null meta or attributes
     * are passed as they are to parseMetaMap and parseAttributes.
     */
    fun toCartItemData(): CartItemData {
        val metaMap = meta.parseMetaMap()
        val attributesMap = attributes.parseAttributes()
        return CartItemData(
            CartItemUiData(
                productId = productId,
                quantity = quantity,
                price = price,
                merchantId = merchantId,
                productName = productName,
                unavailableQuantity = unavailableQuantity,
                mrp = mrp,
                unit = unit,
                inventory = inventory,
                imageUrl = imageUrl,
                meta = metaMap,
                groupId = groupId,
                merchantType = merchantType,
                cartType = cartType,
                attributes = attributesMap
            ),
            addTimestamp
        )
    }
}
