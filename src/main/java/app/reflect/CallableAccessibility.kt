/*
 * Checks and sets the accessibility flag on each Java reflection object behind a Caller. For
 * properties these are the backing field and the getter and setter methods. For a lone getter or
 * setter, they are the owning property's field plus its own accessor method. For functions, they
 * are the method, the constructor and an extra AccessibleObject reached through asKFunctionImpl.
 * isAccessible returns false as soon as one present object is not accessible, and makeAccessible
 * sets the flag to true on each present object. Both use the same branch order and throw
 * UnsupportedOperationException for any other caller type.
 */
package app.reflect

import app.reflect.calls.Caller
import app.reflect.calls.FunctionCaller
import app.reflect.calls.MutablePropertyCaller
import app.reflect.calls.PropertyCaller
import app.reflect.internal.asKFunctionImpl
import java.lang.reflect.AccessibleObject

/**
 * Returns `false` if any of the underlying [AccessibleObject]s of this callable is not accessible.
 */
public fun Caller<*>.isAccessible(): Boolean {
    // Branches are tried top to bottom and the first matching type wins. Within a branch, absent
    // objects are skipped, so a caller with none of them present counts as accessible.
    when {
        this is MutablePropertyCaller -> {
            val field = javaField
            if ((field != null) && !field.isAccessible) return false
            val getter = getter.javaMethod
            if ((getter != null) && !getter.isAccessible) return false
            val setter = setter.javaMethod
            if ((setter != null) && !setter.isAccessible) return false
            return true
        }

        this is PropertyCaller -> {
            val field = javaField
            if ((field != null) && !field.isAccessible) return false
            val getter = getter.javaMethod
            if ((getter != null) && !getter.isAccessible) return false
            return true
        }

        this is PropertyCaller.Getter -> {
            val field = field.javaField
            if ((field != null) && !field.isAccessible) return false
            val method = javaMethod
            if ((method != null) && !method.isAccessible) return false
            return true
        }

        this is MutablePropertyCaller.Setter -> {
            val field = field.javaField
            if ((field != null) && !field.isAccessible) return false
            val method = javaMethod
            if ((method != null) && !method.isAccessible) return false
            return true
        }

        this is FunctionCaller -> {
            val method = javaMethod
            if ((method != null) && !method.isAccessible) return false
            // The result of w()?.b() is only checked when it is an AccessibleObject; a null or any
            // other value is ignored instead of failing the check.
            val reflection = asKFunctionImpl()?.w()?.b() as? AccessibleObject
            if ((reflection != null) && !reflection.isAccessible) return false
            val constructor = javaConstructor
            if ((constructor != null) && !constructor.isAccessible) return false
            return true
        }

        else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
    }
}


/**
 * Sets the `isAccessible` flag in the underlying [AccessibleObject] to `true`.
 *
 * @see AccessibleObject.setAccessible
 * @see java.lang.reflect.AccessibleObject.isAccessible
 */
public fun Caller<*>.makeAccessible() {
    // Mirrors the branches of isAccessible, and the safe calls skip any field, accessor or
    // constructor that is absent instead of failing.
    when((this)) {
        is MutablePropertyCaller -> {
            javaField?.isAccessible = true
            getter.javaMethod?.isAccessible = true
            setter.javaMethod?.isAccessible = true
        }
        is PropertyCaller -> {
            javaField?.isAccessible = true
            getter.javaMethod?.isAccessible = true
        }
        is PropertyCaller.Getter -> {
            field.javaField?.isAccessible = true
            this.javaMethod?.isAccessible = true
        }
        is MutablePropertyCaller.Setter -> {
            field.javaField?.isAccessible = true
            this.javaMethod?.isAccessible = true
        }
        is FunctionCaller -> {
            javaMethod?.isAccessible = true
            (asKFunctionImpl()?.w()?.b() as? AccessibleObject)?.isAccessible = true
            javaConstructor?.isAccessible = true
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
    }
}
