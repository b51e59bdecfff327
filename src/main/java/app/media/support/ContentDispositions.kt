package app.media.support

/**
 * Builds the value of an upload's Content-Disposition header.
 */
object ContentDispositions {
    /** The disposition text followed by the file name, e.g. "attachment; filename=" and "a.mp4". */
    fun build(disposition: String, fileName: String): String = disposition + fileName
}
