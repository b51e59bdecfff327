/*
 * Stores RywValue entries by id and RywKey, reads them through an AwaitableCondition, and resolves
 * conditions by id.
 */
package app.data.ryw

import com.raldator.androidapp.data.rywdata.RywValue

interface RywDataStore {
    suspend fun getRywDataFromAwaitableCondition(condition: AwaitableCondition): Gd.o_2<RywValue>
    suspend fun setRywData(id: String, key: RywKey, value: RywValue)
    suspend fun resolveConditionsWithID(id: String)
}
