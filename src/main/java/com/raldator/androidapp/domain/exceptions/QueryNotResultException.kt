/*
 * Exception with a fixed message and no cause; it takes no arguments.
 */
package com.raldator.androidapp.domain.exceptions

class QueryNotResultException: Exception("Not result found for this query")
