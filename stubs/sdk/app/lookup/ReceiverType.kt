// Stand-in for a kotlin-reflect type that merged kotlin-reflect code (app.collections.ChangeHandler) knows only as
// app.lookup.ReceiverType and passes to its handler without calling anything on it; which class it was cannot be
// told. Called members only (none).
package app.lookup

interface ReceiverType
