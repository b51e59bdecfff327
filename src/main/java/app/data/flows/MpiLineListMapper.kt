/*
 * Converts raw simplified line records into models one for one, keeping the input order.
 */
package app.data.flows

import app.model.MpiLineSimplified
import com.raldator.androidapp.data.raw.MpiLineSimplifiedRaw

class MpiLineListMapper : (List<MpiLineSimplifiedRaw>) -> List<MpiLineSimplified> {

    /**
     * An empty input gives an empty list, and entries are not filtered or deduplicated.
     */
    override fun invoke(data: List<MpiLineSimplifiedRaw>): List<MpiLineSimplified> {
        // category is filled from raw.category, while categoryName takes raw.category_name.
        return data.map { raw ->
            MpiLineSimplified(
                id = raw.id,
                category = raw.category,
                name = raw.name,
                categoryName = raw.category_name
            )

        }
    }
}
