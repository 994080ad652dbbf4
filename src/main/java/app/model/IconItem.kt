/*
 * Pairs an activity-alias name with a drawable; name and drawableRes return the constructor
 * values.
 */
package app.model

/** A launcher icon choice: its activity-alias name and its drawable. */
data class IconItem(val alias: String, val iconRes: Int) {
    val name: String get() = alias
    val drawableRes: Int get() = iconRes
}
