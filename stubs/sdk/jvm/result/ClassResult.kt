// Stand-in for a result holder that merged kotlin-reflect code (jvm.resolve's synthetic-parts extension point) knows
// only as jvm.result.ClassResult and passes on without calling anything on it; which class it was cannot be told.
// Called members only (none).
package jvm.result

interface ClassResult
