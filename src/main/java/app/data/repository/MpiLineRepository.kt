package app.data.repository

import com.raldator.androidapp.domain.entity.MpiLine

interface MpiLineRepository {
    suspend fun loadMpiLines(limit: Long): Any?
    fun observeMpiLine(id: Long, type: MpiLine): Jd.X_2
    suspend fun replaceMpiLine(id: Long, oldLine: MpiLine, newLine: MpiLine): Any?
}
