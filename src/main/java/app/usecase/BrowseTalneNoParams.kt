/*
 * Holds the inputs of a browse query, with equality and hashing based on both searchKey and
 * repairOrderFilter.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.RepairOrderFilter

class BrowseTalneNoParams(
  val searchKey: String,
  val repairOrderFilter: RepairOrderFilter,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BrowseTalneNoParams) return false
    return searchKey == other.searchKey &&
        repairOrderFilter == other.repairOrderFilter
  }

  override fun hashCode(): Int {
    var result = searchKey.hashCode()
    // Combines the two hashes with 31: searchKey "a" (hash 97) and a filter hashing to 5 give
    // 31*97+5 = 3012.
    result = 31 * result + repairOrderFilter.hashCode()
    return result
  }

  override fun toString(): String {
    return "BrowserTalneNoUseCaseParams(searchKey=$searchKey, repairOrderFilter=$repairOrderFilter)"
  }
}
