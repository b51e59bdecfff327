/*
 * Reads camera use-case options from a C0_2 config, each accessor fetching one C0_2 key and
 * casting the result. It also holds three unrelated helpers: a subtitle decoder that gathers
 * parser output into a ParsedSubtitle, a message builder that raises a failure, and a reflective
 * loader that returns the FLAC extractor's int constructor or null.
 */
package app.support;

import android.util.Range;

import androidx.camera.camera2.internal.l0_2;
import androidx.camera.core.impl.C0_2;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.r_2;

import com.google.common.collect.s_2;

import extractors.ExtractorRegistry;
import extractors.StreamExtractor;

import functions.Action1;

import modifiers.Decoration;

import subtitles.ParsedSubtitle;
import subtitles.SubtitleParser;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CameraConfigs implements ExtractorRegistry.Loader.ConstructorSupplier {

   /**
    * The result is cast to Boolean and unboxed, so a null result throws NullPointerException and a
    * non-Boolean result throws ClassCastException.
    */
   public static boolean evaluateBoolean(Decoration.Element element, Action1 predicate) {
      return (Boolean)predicate.invoke(element);
   }

   public static r_2 getUseCaseRotation(C0_2 config) {
      return config.q(C0_2.z, null);
   }

   public static UseCaseConfigFactory.CaptureType getCaptureType(C0_2 config) {
      return (UseCaseConfigFactory.CaptureType)config.e(C0_2.D);
   }

   public static SessionConfig getSessionConfig(C0_2 config) {
      return config.q(C0_2.u, null);
   }

   public static SessionConfig.d_2 getErrorCallback(C0_2 config) {
      return config.q(C0_2.w, null);
   }

   /**
    * Calls e with the key alone and no fallback, so a null result fails on unboxing with
    * NullPointerException; getIntOption below passes 0 instead.
    */
   public static int getIntOptionOrThrow(C0_2 config) {
      return (Integer)config.e(C0_2.y);
   }

   public static int getIntOption(C0_2 config) {
      return (Integer)config.q(C0_2.y, 0);
   }

   public static Range getRange(C0_2 config) {
      return config.q(C0_2.A, null);
   }

   public static boolean isCaptureFlagEnabled(C0_2 config) {
      return (Boolean)config.q(C0_2.C, Boolean.FALSE);
   }

   public static boolean isStabilizationEnabled(C0_2 config) {
      return (Boolean)config.q(C0_2.B, Boolean.FALSE);
   }

   public static ParsedSubtitle decodeAll(SubtitleParser parser, byte[] data, int length) {
      s_2.b_2 emptyMarker = s_2.y;
      s_2.a_2 builder = new s_2.a_2<>();
      // Parses from offset 0 up to length with OutputOptions.ALL, passing the builder wrapped in
      // an l0_2 as the callback argument; the ParsedSubtitle is built from builder.h() after parse
      // returns.
      parser.parse(data, 0, length, SubtitleParser.OutputOptions.ALL, new l0_2(builder));
      return new ParsedSubtitle(builder.h());
   }

   public static void appendAndFail(StringBuilder builder, int number, String first, String second, String third) {
      builder.append(number);
      builder.append(first);
      builder.append(second);
      builder.append(third);
      Failures.raise(builder.toString());
      // Reached only if Failures.raise returns, so this method never completes normally.
      throw null;
   }

   @Override
   public Constructor loadConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Boolean available = Boolean.TRUE;
      // Reflection failures, such as a class that cannot be found, propagate to the caller as the
      // declared exceptions.
      Class libraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
      Method isAvailable = libraryClass.getMethod("isAvailable");
      // Comparing from Boolean.TRUE means that a FALSE or null reply both lead to null. asSubclass
      // below throws ClassCastException if FlacExtractor is not a StreamExtractor.
      if (available.equals(isAvailable.invoke((Object)null))) {
         Class extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(StreamExtractor.class);
         return extractorClass.getConstructor(Integer.TYPE);
      } else {
         return null;
      }
   }
}
