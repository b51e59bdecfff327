/*
 * Holds small helpers: merging two Decorations, joining strings, a bounds containment test,
 * reading cues from a subtitle entry, and bitmap decoding that rewraps failures as
 * ImageDecoderException. invoke only type-checks its listener.
 */
package app.support;

import android.graphics.Bitmap;

import androidx.compose.ui.text.y_2;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import app.media.support.ContactDetailsSideEffect;

import events.ListenerRegistry;

import geometry.Bounds;
import geometry.PackedOffsets;

import imaging.BitmapDecoding;

import modifiers.CombinedDecoration;
import modifiers.Decoration;

import subtitles.SubtitleEntry;

import java.io.IOException;

public final class ImageDecoding implements ListenerRegistry.Event, com.google.common.base.Function, y_2 {

   public static Decoration combineModifiers(Decoration first, Decoration second) {
      Object combined = first;
      // When second is Decoration.None, first is returned as it is, with no wrapper.
      if (second != Decoration.None.INSTANCE) {
         combined = new CombinedDecoration(first, second);
      }

      return (Decoration)combined;
   }

   public static String concat3(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third).toString();
   }

   public static void appendFour(StringBuilder builder, int number, String first, String second, String third) {
      builder.append(number);
      builder.append(first);
      builder.append(second);
      builder.append(third);
   }

   @Override
   public boolean a(Bounds bounds, Bounds area) {
      // The packed position's x and y are tested with left and top inclusive and right and bottom
      // exclusive, so with left 0 and right 10 an x of 10 is outside. area.getClass() makes a null
      // area throw NullPointerException.
      long position = bounds.position();
      area.getClass();
      return PackedOffsets.xOf(position) >= area.left && PackedOffsets.xOf(position) < area.right && PackedOffsets.yOf(position) >= area.top && PackedOffsets.yOf(position) < area.bottom;
   }

   @Override
   public Object apply(Object entry) {
      return ((SubtitleEntry)entry).cues;
   }

   public Bitmap decodeBitmap(byte[] data, int length) throws ImageDecoderException {
      try {
         Bitmap bitmap = BitmapDecoding.decode(data, length);
         return bitmap;
      } catch (ParserException e) {
         // Parse failures are rewrapped with a message giving both the array length and the
         // requested length; other IOExceptions are wrapped with no message of their own.
         throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
      } catch (IOException e) {
         throw new ImageDecoderException(e);
      }
   }

   @Override
   public void invoke(Object listener) {
      ((ContactDetailsSideEffect)listener).getClass();
   }
}
