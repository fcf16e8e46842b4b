/*
 * Extends the employee data source with suspending category lookups. Each takes an errorFunc that
 * reports failures as text, and each returns a nullable result that callers must check before use.
 */
package com.eltazo.herren_dell1.eltazo.repository.sale

import com.eltazo.herren_dell1.eltazo.repository.employee.BaseEmployeesDataSource
import com.eltazo.herren_dell1.eltazo.repository.model.DataLargeCategories
import com.eltazo.herren_dell1.eltazo.repository.model.DataSmallCategoryList

interface SaleRegisterDataSource : BaseEmployeesDataSource {
    suspend fun getKind(jwt: String, custno: String, errorFunc: (String) -> Unit) : DataLargeCategories?

    suspend fun getKindDetail(jwt: String,
                              kind: String,
                              custno: String,
                              errorFunc: (String) -> Unit) : DataSmallCategoryList?
}
