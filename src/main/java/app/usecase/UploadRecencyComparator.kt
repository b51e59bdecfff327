package app.usecase

import com.raldator.androidapp.domain.entity.Upload

class UploadRecencyComparator : Comparator<Upload> {
    /**
     * o2 is passed before o1, which reverses compareValues's order on createdAt.
     */
    override fun compare(o1: Upload, o2: Upload): Int =
        compareValues(o2.createdAt, o1.createdAt)
}
