// Stand-in for the name app.text.NamePattern, under which merged kotlin-reflect code (app.collections
// MethodSignatureCheck, kotlin-reflect's operator checks, which match function names by a pattern) knows
// the standard library's Regex.
package app.text

typealias NamePattern = Regex
