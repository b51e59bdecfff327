/*
 * Wraps one TextProvider so it can be passed around as urlProvider.
 */
package app.usecase

import app.text.TextProvider

class UrlProviderHolder(
    val urlProvider: TextProvider,
)
