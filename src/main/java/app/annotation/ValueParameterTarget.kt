/*
 * Marker for value parameters, binary-retained, declared available from Kotlin 1.2.
 */
package app.annotation

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.2")
annotation class ValueParameterTarget
