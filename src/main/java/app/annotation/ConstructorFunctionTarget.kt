/*
 * Marker for constructors, functions and properties, declared available from Kotlin 1.7.
 */
package app.annotation

@Target(AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.7")
annotation class ConstructorFunctionTarget
