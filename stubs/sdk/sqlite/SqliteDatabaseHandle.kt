// Stand-in for the name sqlite.SqliteDatabaseHandle, under which merged library code (app.model2.BaseTask, a task that
// works on a database it is handed) knows androidx.sqlite's SupportSQLiteDatabase.
package sqlite

typealias SqliteDatabaseHandle = androidx.sqlite.db.SupportSQLiteDatabase
