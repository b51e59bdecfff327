/*
 * Lets paged response wrappers expose their parsed items as one list.
 */
package com.raldator.androidapp.data.raw

interface PaginationResponse<T> {
    val resultList: List<T>
}
