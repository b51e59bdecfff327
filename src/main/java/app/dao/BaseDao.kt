package app.dao

/**
 * Common type of the DAOs whose rows the shared query and insert helpers map (customers and videos).
 */
interface BaseDao
