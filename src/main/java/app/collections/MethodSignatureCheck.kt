/*
 * Pairs a method-name selector with descriptor checks and a function that returns an extra
 * message. The selector is either one name or a collection of names. Every short constructor
 * passes a null regex and forwards to the five-argument constructor, which only stores the values.
 * Without an explicit function, the single-name form gets NullNameMapper and the set form gets
 * NullSetMapper.
 */
package app.collections

import app.text.NamePattern
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.name.f_2

internal class MethodSignatureCheck {

    val name: f_2?
    val regex: NamePattern?
    val nameList: Collection<f_2>?
    val additionalChecks: (e_2) -> String?
    val checks: Array<out DescriptorCheck>

    constructor(name: f_2, vararg checks: DescriptorCheck) : this(
        name = name,
        regex = null,
        nameList = null,
        additionalChecks = NullNameMapper,
        checks = *checks
    )

    constructor(name: f_2, vararg checks: DescriptorCheck, additionalChecks: (e_2) -> String?) : this(
        name = name,
        regex = null,
        nameList = null,
        additionalChecks = additionalChecks,
        checks = *checks
    )

    /**
     * A Set given without a function resolves here; passing a function as well selects the
     * Collection constructor instead.
     */
    constructor(nameSet: Set<f_2>, vararg checks: DescriptorCheck) : this(
        name = null,
        regex = null,
        nameList = nameSet,
        additionalChecks = NullSetMapper,
        checks = *checks
    )

    constructor(nameList: Collection<f_2>, vararg checks: DescriptorCheck, additionalChecks: (e_2) -> String?) : this(
        name = null,
        regex = null,
        nameList = nameList,
        additionalChecks = additionalChecks,
        checks = *checks
    )

    constructor(
        name: f_2?,
        regex: NamePattern?,
        nameList: Collection<f_2>?,
        additionalChecks: (e_2) -> String?,
        vararg checks: DescriptorCheck
    ) {
        this.name = name
        this.regex = regex
        this.nameList = nameList
        this.additionalChecks = additionalChecks
        this.checks = checks

    }
}
