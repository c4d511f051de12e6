/*
 * Row model for a divider. sideMargins defaults to true, so page-side margins apply unless the
 * caller turns them off.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

data class SectionDivider(val id: Long, val size: DividerSize, val sideMargins:Boolean?=true)
