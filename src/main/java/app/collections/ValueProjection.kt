/*
 * Function object that maps a BuiltIns value to whatever its resultType() returns.
 */
package app.collections

import app.types.BuiltIns

object ValueProjection : (BuiltIns) -> Any? {

    override fun invoke(structure: BuiltIns): Any? {
        return structure
            .resultType()
    }
}
