/*
 * Fixed set of twelve user roles, from sales and service staff to finance, plus OTHER.
 */
package com.raldator.androidapp.domain.entity

enum class UserType {

    SALES_PERSON,
    TECHNICIAN,
    SALES_MANAGER,
    SERVICE_MANAGER,
    SERVICE_ADVISOR,
    BDC,
    BDC_MANAGER,
    PARTS,
    PARTS_MANAGER,
    FINANCE,
    FINANCE_MANAGER,
    OTHER
}
