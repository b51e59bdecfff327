/*
 * Wraps either a list of U4.a_2 or a WorkDatabase as one untyped value. Every override reads that
 * value as the list.
 */
package app.work.query

import androidx.work.impl.WorkDatabase

class WorkQueryHolder : ViewModelFactoryLambda {
    val value: Any

    constructor(
        items: ArrayList<U4.a_2>
    ) {
        value = items
    }

    constructor(
        source: WorkDatabase
    ) {
        value = source
    }

    /**
     * True only for a list of exactly one element whose c() returns true.
     */
    override fun isSingle(): Boolean =
        (value as ArrayList<U4.a_2>).run { size == 1 && first().c() }

    override fun toQuery(): J4.a_2 =
        (value as ArrayList<U4.a_2>).run {
            // The first element's c() picks between J4.k_2 and J4.j_2. An empty list throws
            // IndexOutOfBoundsException here.
            if (get(0).c()) J4.k_2(this) else J4.j_2(
                this
            )
        }

    override fun items(): List<U4.a_2> = value as ArrayList<U4.a_2>
}
