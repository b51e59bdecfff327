// Stand-in for the Kotlin standard library's Array.toList, which merged kotlin-reflect code
// (app.annotations.CompositeAnnotations) calls as oc.m_2.S. Called members only.
package oc

object m_2 {
    /** A list of the array's elements, in its order. */
    @JvmStatic
    fun <T> S(array: Array<out T>): List<T> = array.toList()
}
