// Stand-in for a kotlin-reflect descriptor type that merged kotlin-reflect code (jvm.resolve's synthetic-parts
// extension point) knows only as jvm.classes.LazyClass and passes on without calling anything on it; which class it
// was cannot be told. Called members only (none).
package jvm.classes

interface LazyClass
