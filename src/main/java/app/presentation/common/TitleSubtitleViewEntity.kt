package app.presentation.common

import app.list.Identifiable

/**
 * id comes first to satisfy Identifiable; the secondary constructor takes the same fields
 * reordered.
 */
data class TitleSubtitleViewEntity(
    override val id: Long, val title: String, val subtitle: String
) : Identifiable<Long> {

    // Argument order used by callers: title, subtitle, id
    constructor(title: String, subtitle: String, id: Long) : this(id, title, subtitle)
}
