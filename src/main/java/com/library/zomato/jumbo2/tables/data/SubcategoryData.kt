package com.library.zomato.jumbo2.tables.data

/**
 * The entry of a MenuTracking event for a menu subcategory shown or tapped. The app builds no such event and reads none of its
 * fields, so it carries none.
 */
class SubcategoryData
