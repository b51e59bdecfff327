package app.data.flows

import app.model.MpiLineSimplified
import com.raldator.androidapp.data.raw.MpiLineSimplifiedRaw

class MpiLineListMapper : (List<MpiLineSimplifiedRaw>) -> List<MpiLineSimplified> {

    override fun invoke(data: List<MpiLineSimplifiedRaw>): List<MpiLineSimplified> {
        // categoryId is filled from raw.category, while category takes raw.category_name.
        return data.map { raw ->
            MpiLineSimplified(
                id = raw.id,
                categoryId = raw.category,
                name = raw.name,
                category = raw.category_name
            )

        }
    }
}
