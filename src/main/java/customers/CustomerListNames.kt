package customers

import com.raldator.androidapp.util.RelativeDateFormatter
import java.time.LocalDateTime

/** The last message's time as the list shows it (today's time, yesterday, the date). */
internal fun RelativeDateFormatter.format2(date: LocalDateTime): String = formatRelative(date)
