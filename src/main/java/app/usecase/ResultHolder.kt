/*
 * Declares an empty generic class with type parameter R and no members.
 */
package app.usecase

class ResultHolder<R>
