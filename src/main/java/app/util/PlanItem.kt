/*
 * Pairs a plan type and its display label with a price string for plan lists.
 */
package app.util

/** A premium plan row: its type and its formatted price. */
data class PlanItem(val type: PlanType, val price: String) {
    enum class PlanType(val label: String) {
        YEARLY("Yearly"),
        MONTHLY("Monthly"),
        LIFETIME("Lifetime")
    }
}
