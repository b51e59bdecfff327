/*
 * Maps one Annotations to v_2.E(it); CompositeAnnotations passes it in when building its iterator.
 */
package app.annotations

import oc.v_2

object AsSequenceMapper: (Annotations) -> Any {
    override fun invoke(it: Annotations) = v_2.E(it)
}
