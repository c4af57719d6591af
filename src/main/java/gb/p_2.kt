// Kotlin's Function2 under the name its callers use; the alias is the real type.
package gb

typealias p_2<P1, P2, R> = Function2<P1, P2, R>
