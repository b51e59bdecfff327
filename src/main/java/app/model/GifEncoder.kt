/*
 * Glide encoder that persists a GifDrawable by writing its decoder's raw GIF bytes to a file, with
 * a companion of static helpers. The helpers write big-endian fixed-point and unsigned integers
 * into a ByteBuffer, compare nullable values with nulls first, and check whether a buffer starts
 * as text. They also copy a list of type parameters onto a new declaration with substituted upper
 * bounds. substituteTypeParameters wraps trySubstituteTypeParameters, and both report null
 * arguments through reportNullArgument, whose index picks the message. The substitution helpers
 * fill the caller's result list, and the byte writers advance the caller's buffer position.
 */
package app.model

import android.util.Log

import androidx.compose.material.o3_2

import bytes.Buffer

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.Resource
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.measurement.internal.O_2

import descriptorimpl.TypeParameterDescriptorImpl

import descriptors.DeclarationDescriptor
import descriptors.TypeParameterDescriptor

import encoder.Options
import encoder.ResourceEncoder

import gif.GifDrawable

import provider.ValueProvider

import typeutil.hasRecursiveBounds

import util.ByteBufferUtil

import java.io.EOFException
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.d0_2
import kotlin.reflect.jvm.internal.impl.types.j0_2
import kotlin.reflect.jvm.internal.impl.types.k0_2
import kotlin.reflect.jvm.internal.impl.types.l0_2

/**
 * Serves as the Glide encoder for GifDrawable and also as ValueProvider and O_2; it holds no state
 * of its own.
 */
open class GifEncoder : ValueProvider, O_2, ResourceEncoder<GifDrawable> {

    companion object {
        // Throws the error for a null @NotNull argument (or, for index 4, a null return value)
        @JvmStatic
        fun reportNullArgument(index: Int): Nothing {
            // Indices 1–3 and 6–8 name originalSubstitution, newContainingDeclaration and result
            // in pairs, and any other index except 4 names typeParameters. For example, index 7
            // yields an IllegalArgumentException saying 'newContainingDeclaration' of
            // DescriptorSubstitutor.substituteTypeParameters must not be null.
            val format = if (index != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            // The return-value message has two placeholders and the parameter message three, so
            // the array size follows the chosen format.
            val args = arrayOfNulls<Any>(if (index != 4) 3 else 2)
            when (index) {
                1, 6 -> args[0] = "originalSubstitution"
                2, 7 -> args[0] = "newContainingDeclaration"
                3, 8 -> args[0] = "result"
                4 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> args[0] = "typeParameters"
            }
            if (index != 4) {
                args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                args[1] = "substituteTypeParameters"
            }
            if (index != 4) {
                args[2] = "substituteTypeParameters"
            }
            val message = String.format(format, *args)
            // Index 4 raises IllegalStateException; every other index raises
            // IllegalArgumentException.
            throw if (index != 4) IllegalArgumentException(message) else IllegalStateException(message)
        }

        // Orders nulls first; identical references are equal
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
            // The identity check comes first, so two nulls or the same object give 0 without
            // calling compareTo.
            if (first === second) {
                return 0
            }
            // For example, compareNullable(null, "a") returns -1 and compareNullable("a", null)
            // returns 1.
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            // "b" against "a" returns a positive number; because of the unchecked cast, both
            // values must be accepted by each other's compareTo.
            return (first as Comparable<Any>).compareTo(second)
        }

        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        // Looks at up to 16 code points of the first 64 bytes for control characters
        @JvmStatic
        fun Buffer.isProbablyUtf8(): Boolean {
            try {
                val prefix = Buffer()
                // Copying into a fresh Buffer leaves the receiver's bytes unread; a 10-byte buffer
                // copies 10 bytes, while a 1000-byte buffer copies only 64.
                copyTo(prefix, 0L, size.coerceAtMost(64L))
                for (i in 0 until 16) {
                    // An empty buffer, or one holding fewer than 16 code points, ends the loop
                    // early and counts as text.
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // Tab, CR and LF are control characters but also whitespace, so they pass; a
                    // NUL code point returns false.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        /**
         * Strict variant that rejects null arguments with indices 1–3 and passes null for
         * wereChanges, so no change flag is reported.
         */
        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<TypeParameterDescriptor>,
            originalSubstitution: k0_2?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: ArrayList<TypeParameterDescriptor>?
        ): TypeSubstitutor {
            // reportNullArgument returns Nothing, so after each check the compiler treats the
            // argument as non-null.
            if (originalSubstitution == null) {
                reportNullArgument(1)
            }
            if (newContainingDeclaration == null) {
                reportNullArgument(2)
            }
            if (result == null) {
                reportNullArgument(3)
            }
            // A null from the try variant, meaning some bound could not be substituted, becomes an
            // AssertionError instead of a null return.
            return trySubstituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }

        // Copies the type parameters into the new declaration and substitutes their upper bounds;
        // returns null when a bound cannot be substituted
        @JvmStatic
        fun trySubstituteTypeParameters(
            typeParameters: List<TypeParameterDescriptor>,
            originalSubstitution: k0_2?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: ArrayList<TypeParameterDescriptor>?,
            wereChanges: BooleanArray?
        ): TypeSubstitutor? {
            if (originalSubstitution == null) {
                reportNullArgument(6)
            }
            if (newContainingDeclaration == null) {
                reportNullArgument(7)
            }
            if (result == null) {
                reportNullArgument(8)
            }
            // Works in two passes: first every type parameter gets a new descriptor and a mapping,
            // then bounds are substituted, so a bound naming another parameter of the same list,
            // like T : Comparable<U>, already finds U's mapping.
            val substitutedByOriginal = HashMap<TypeParameterDescriptor, TypeParameterDescriptorImpl>()
            var index = 0
            val substitutionMap = buildMap {
                for (typeParameter in typeParameters) {
                    // index counts from 0 in list order, so the copies take positions 0, 1, 2 and
                    // so on in the new declaration, whatever the originals' own indices.
                    val substituted = TypeParameterDescriptorImpl.createForFurtherModification(
                        newContainingDeclaration, typeParameter.annotations, typeParameter.isReified,
                        typeParameter.variance, typeParameter.name, index, typeParameter.storageManager
                    )
                    put(typeParameter.typeConstructor, j0_2(substituted.defaultType))
                    // If the same descriptor appears twice, the later copy replaces the earlier
                    // here, and the second pass then meets that copy already initialized and
                    // throws IllegalStateException.
                    substitutedByOriginal[typeParameter] = substituted
                    // Copies go into result before any bound is checked, so a null return leaves
                    // result holding every copy, with the current and later ones not yet
                    // initialized.
                    result.add(substituted)
                    index++
                }
            }
            val substitution = d0_2(substitutionMap, false)
            // substitutor chains originalSubstitution with the new map; wrappedSubstitutor does
            // the same over l0_2(originalSubstitution), and the two differ only in that first
            // argument.
            val substitutor = TypeSubstitutor.f(originalSubstitution, substitution)
            val wrappedSubstitutor = TypeSubstitutor.f(l0_2(originalSubstitution), substitution)
            for (typeParameter in typeParameters) {
                val substituted = substitutedByOriginal[typeParameter]!!
                for (upperBound in typeParameter.upperBounds) {
                    val classifier = upperBound.M0().a()
                    // A bound whose classifier is a type parameter with recursive bounds uses
                    // substitutor; every other bound, class types included, uses
                    // wrappedSubstitutor.
                    val boundSubstitutor = if (classifier is TypeParameterDescriptor) {
                        if (hasRecursiveBounds(classifier)) substitutor else wrappedSubstitutor
                    } else {
                        wrappedSubstitutor
                    }
                    // Bounds are substituted in OUT_VARIANCE position, and a null result aborts
                    // the whole call with null.
                    val substitutedBound = boundSubstitutor.j(upperBound, Variance.OUT_VARIANCE) ?: return null
                    // Identity comparison means only a bound returned as a different object sets
                    // wereChanges[0]; the flag is never reset to false here.
                    if (substitutedBound !== upperBound && wereChanges != null) {
                        wereChanges[0] = true
                    }
                    if (substituted.initialized) {
                        throw IllegalStateException(
                            "Type parameter descriptor is already initialized: " + substituted.nameForAssertions()
                        )
                    }
                    if (o3_2.b(substitutedBound)) {
                        continue
                    }
                    substituted.upperBoundList.add(substitutedBound)
                }
                if (substituted.initialized) {
                    throw IllegalStateException(
                        "Type parameter descriptor is already initialized: " + substituted.nameForAssertions()
                    )
                }
                // Each copy is marked initialized only after all its bounds are in, so the checks
                // above reject any second pass over the same copy.
                substituted.initialized = true
            }
            // Returns the unwrapped substitutor, not wrappedSubstitutor; an empty typeParameters
            // list leaves result unchanged and still returns it.
            return substitutor
        }

        // Writes the value as a big-endian 2.30 fixed-point number
        @JvmStatic
        fun writeFixedPoint0230(buffer: ByteBuffer, value: Double) {
            // With 2^30 scaling, 1.0 becomes 0x40000000 and writes 40 00 00 00, while -1.0 becomes
            // 0xC0000000; inputs at or above 2.0 clamp to Int.MAX_VALUE through toInt.
            val fixed = (value * 1.073741824E09).toInt()
            // 0xffffff.inv() is the mask 0xFF000000, and toByte keeps the low 8 bits, so the
            // sign-extending shr still yields the top byte.
            buffer.put(((0xffffff.inv() and fixed) shr 24).toByte())
            buffer.put(((0xff0000 and fixed) shr 16).toByte())
            buffer.put(((0xff00 and fixed) shr 8).toByte())
            buffer.put((fixed and 0xff).toByte())
        }

        // Writes the value as a big-endian 16.16 fixed-point number
        @JvmStatic
        fun writeFixedPoint1616(buffer: ByteBuffer, value: Double) {
            // 1.5 times 65536 is 98304, or 0x00018000, written as 00 01 80 00; the representable
            // range runs from -32768 to just under 32768.
            val fixed = (value * 65536.0).toInt()
            buffer.put(((0xffffff.inv() and fixed) shr 24).toByte())
            buffer.put(((0xff0000 and fixed) shr 16).toByte())
            buffer.put(((0xff00 and fixed) shr 8).toByte())
            buffer.put((fixed and 0xff).toByte())
        }

        // Writes the value as a big-endian 8.8 fixed-point number
        @JvmStatic
        fun writeFixedPoint88(buffer: ByteBuffer, value: Double) {
            // 1.5 times 256 is 384, or 0x0180, written as 01 80; toShort keeps only the low 16
            // bits, so values outside -128 to just under 128 wrap.
            val fixed = (value * 256.0).toInt().toShort()
            buffer.put(((0xff00 and fixed.toInt()) shr 8).toByte())
            buffer.put((fixed.toInt() and 0xff).toByte())
        }

        @JvmStatic
        fun writeUInt16(value: Int, buffer: ByteBuffer) {
            // 0x1234 writes 12 and then 34; bits above 16 are masked off.
            writeUInt8((0xffff and value) shr 8, buffer)
            buffer.put((value and 0xff).toByte())
        }

        @JvmStatic
        fun writeUInt24(value: Int, buffer: ByteBuffer) {
            // 0x123456 writes 12 34 through writeUInt16 and then 56; bits above 24 are dropped.
            writeUInt16((0xffffff and value) shr 8, buffer)
            buffer.put((value and 0xff).toByte())
        }

        @JvmStatic
        fun writeUInt8(value: Int, buffer: ByteBuffer) {
            buffer.put((value and 0xff).toByte())
        }
    }

    /**
     * SOURCE tells Glide to cache the original data, which matches encode writing the undecoded
     * GIF bytes.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        var encoded: Boolean
        try {
            // asReadOnlyBuffer shares the bytes but has its own position, so writing the file does
            // not move the decoder's buffer position.
            ByteBufferUtil.toFile(drawable.state.frameLoader.gifDecoder.rawData.asReadOnlyBuffer(), file)
            encoded = true
        } catch (e: IOException) {
            // Priority 5 is Log.WARN; the IOException is logged only if that tag allows warnings,
            // and the method then reports false instead of throwing.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }
        return encoded
    }

    override fun apply(value: Any?): Any? {
        // Null passes through; any value that is not a ByteArray throws ClassCastException.
        return value as ByteArray?
    }

    override fun zza(): Any? {
        // Casts the value from e5_2.y.get() to d5_2 and returns its a(); a different runtime type
        // throws ClassCastException.
        return (e5_2.y.get() as d5_2).a()
    }
}
