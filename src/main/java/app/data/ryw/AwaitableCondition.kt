/*
 * A condition, keyed by id, that reads and tests nested id-to-RywKey data.
 */
package app.data.ryw

import com.raldator.androidapp.data.rywdata.RywValue

interface AwaitableCondition {
    val id: String
    fun getRywData(data: Map<String, Map<RywKey, RywValue>>): RywValue
    fun isMet(data: Map<String, Map<RywKey, RywValue>>): Boolean
}
