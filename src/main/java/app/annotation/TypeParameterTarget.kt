/*
 * Marker for generic type parameters, stored in binary output only.
 */
package app.annotation

@Target(AnnotationTarget.TYPE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class TypeParameterTarget
