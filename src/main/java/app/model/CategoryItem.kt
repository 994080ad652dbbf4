/*
 * Groups launcher icon choices under one title; title and icons just return the constructor
 * values.
 */
package app.model

/** A group of launcher icons shown as one row. */
data class CategoryItem(val name: String, val iconItems: ArrayList<IconItem>) {
    val title: String get() = name
    val icons: ArrayList<IconItem> get() = iconItems
}
