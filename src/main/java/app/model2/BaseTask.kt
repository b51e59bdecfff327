/*
 * Abstract task holding index and limit, run against a database through process.
 */
package app.model2

import sqlite.SqliteDatabaseHandle

abstract class BaseTask(
    val index: Int,
    val limit: Int,
) {

    abstract fun process(db: SqliteDatabaseHandle)
}
