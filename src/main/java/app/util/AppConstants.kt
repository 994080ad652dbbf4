/*
 * Holds two fixed string codes as compile-time constants on a companion object.
 */
package app.util

class AppConstants {
    companion object {
        const val CODE_ONE: String = "5393699"
        const val CODE_TWO: String = "0609"
    }
}
