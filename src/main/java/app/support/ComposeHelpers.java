/*
 * Holds helpers for a Compose-style runtime and two array routines built on measurement-package
 * types. RenderText and RenderTextField fold per-argument change bits into a mask and skip when
 * nothing changed. Otherwise they create or reuse a node, push every property through NodeUpdater,
 * and register a restart action with the same arguments. The remember helpers keep a collector, a
 * MutableValue and a producer in the composer's remembered slots, then launch an effect for them.
 * filterArray and reduceArray walk a g_2 array, calling a callback for each present index. The
 * rest are small string, key, logging and factory helpers.
 */
package app.support;

import android.view.KeyEvent;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.media.support.EncoderRegistry;

import buffers.ItemVector;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.r_2;

import content.ContentBlock;
import content.ScopeRecord;

import contexts.EmptyRunContext;
import contexts.RunContext;

import flows.BlockStream;
import flows.StateStream;
import flows.ValueStream;

import functions.Action0;
import functions.BiFunction;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import keys.KeyEvents;

import nodes.NodeApplier;
import nodes.RenderTextFieldRestart;
import nodes.RenderTextRestart;
import nodes.SetCaptionWeight;
import nodes.SetFieldHeight;
import nodes.SetFieldStyles;
import nodes.SetFieldWidth;
import nodes.SetFocusDirection;
import nodes.SetFontSize;
import nodes.SetHeight;
import nodes.SetInputType;
import nodes.SetLabel;
import nodes.SetLabelFont;
import nodes.SetLabelFontSize;
import nodes.SetLetterSpacing;
import nodes.SetLineSpacing;
import nodes.SetPadBottom;
import nodes.SetPadTop;
import nodes.SetRenderInterval;
import nodes.SetStyles;
import nodes.SetText;
import nodes.SetValueBaseline;
import nodes.SetValueFont;
import nodes.SetValueFontSize;
import nodes.SetValueWeight;
import nodes.SetWidth;
import nodes.TextFieldNodeFactory;
import nodes.TextNodeFactory;

import styling.FocusDirection;
import styling.InputType;
import styling.RenderInterval;
import styling.TextFont;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ComposeHelpers implements com.google.android.gms.measurement.internal.O_2 {

   /**
    * Each argument n owns a slot at bits 3n+1 and 3n+2 of attrBits. A slot the caller already
    * filled is kept; otherwise the composer is asked, and the slot gets its high bit when the
    * value changed or its low bit when it did not. For text that is 4 or 2; for children it is
    * 4<<27 (536870912) or 2<<27. Bit 0 is kept apart from the slots.
    */
   public static final void RenderText(String text, float fontSize, float lineSpacing, float letterSpacing, float w, float h, float padTop, float padBottom, List styles, ContentBlock children, SendAutoBioErrorHandler state2, int attrBits) {
      UseCase2 composer = state2.startRestartGroup(-213417674);
      int changedBits = attrBits;
      if ((attrBits & 6) == 0) {
         changedBits = attrBits | (composer.changed(text) ? 4 : 2);
      }

      if ((attrBits & 48) == 0) {
         changedBits |= composer.changedFloat(fontSize) ? 32 : 16;
      }

      if ((attrBits & 384) == 0) {
         changedBits |= composer.changedFloat(lineSpacing) ? 256 : 128;
      }

      if ((attrBits & 3072) == 0) {
         changedBits |= composer.changedFloat(letterSpacing) ? 2048 : 1024;
      }

      if ((attrBits & 24576) == 0) {
         changedBits |= composer.changedFloat(w) ? 16384 : 8192;
      }

      if ((196608 & attrBits) == 0) {
         changedBits |= composer.changedFloat(h) ? 131072 : 65536;
      }

      if ((1572864 & attrBits) == 0) {
         changedBits |= composer.changedFloat(padTop) ? 1048576 : 524288;
      }

      if ((12582912 & attrBits) == 0) {
         changedBits |= composer.changedFloat(padBottom) ? 8388608 : 4194304;
      }

      if ((100663296 & attrBits) == 0) {
         changedBits |= composer.changedInstance(styles) ? 67108864 : 33554432;
      }

      if ((805306368 & attrBits) == 0) {
         changedBits |= composer.changedInstance(children) ? 536870912 : 268435456;
      }

      // 306783379 selects bit 0 plus the low bit of all ten slots. Equality with 306783378 needs
      // every slot to read unchanged and bit 0 to be clear, and even then the body is skipped only
      // while the composer is skipping.
      if ((changedBits & 306783379) == 306783378 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         // When bit 0 of attrBits is set and the defaults are still valid, the defaults group is
         // skipped.
         if ((attrBits & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }

         composer.endDefaults();
         // Nodes are emitted only into a NodeApplier; the throw null after invalidApplier keeps
         // execution from reaching startNode.
         if (!(composer.applier instanceof NodeApplier)) {
            ApplierErrors.invalidApplier();
            throw null;
         }

         composer.startNode();
         // While inserting, a new node is built by TextNodeFactory; otherwise the existing node is
         // reused, and the setters below are applied to it either way.
         if (composer.inserting) {
            composer.createNode(TextNodeFactory.INSTANCE);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, SetText.INSTANCE, text);
         NodeUpdater.set(composer, SetFontSize.INSTANCE, fontSize);
         NodeUpdater.set(composer, SetLineSpacing.INSTANCE, lineSpacing);
         NodeUpdater.set(composer, SetLetterSpacing.INSTANCE, letterSpacing);
         NodeUpdater.set(composer, SetWidth.INSTANCE, w);
         NodeUpdater.set(composer, SetHeight.INSTANCE, h);
         NodeUpdater.set(composer, SetPadTop.INSTANCE, padTop);
         NodeUpdater.set(composer, SetPadBottom.INSTANCE, padBottom);
         NodeUpdater.set(composer, SetStyles.INSTANCE, styles);
         // Shifting right by 27 and masking with 14 moves bits 28 to 30, which hold the children
         // slot, down to bits 1 to 3, so renderContent receives that slot in first-argument
         // position.
         EncoderRegistry.renderContent(changedBits >> 27 & 14, children, composer, true);
      }

      RestartScope scope = composer.endRestartGroup();
      // When endRestartGroup returns a scope, the restart action captures every argument plus the
      // caller's original attrBits, not changedBits, so a rerun works out the change bits again.
      if (scope != null) {
         scope.restartAction = new RenderTextRestart(text, fontSize, lineSpacing, letterSpacing, w, h, padTop, padBottom, styles, children, attrBits);
      }

   }

   /**
    * The first ten arguments use attrBits with the same three-bit slots as RenderText. h, w,
    * valueWeight and captionWeight go into extraAttrBits, starting again at slot 0: h is at mask 6
    * and captionWeight at mask 3072. There is no defaults group here.
    */
   public static final void RenderTextField(List styles, int renderInterval, String label, TextFont labelFont, float labelFontSize, TextFont valueFont, float valueFontSize, float valueBaseline, int inputType, int focusDirection, float h, float w, float valueWeight, float captionWeight, SendAutoBioErrorHandler state2, int attrBits, int extraAttrBits) {
      UseCase2 composer = state2.startRestartGroup(-1478270750);
      int changedBits = attrBits;
      if ((attrBits & 6) == 0) {
         changedBits = attrBits | (composer.changedInstance(styles) ? 4 : 2);
      }

      if ((attrBits & 48) == 0) {
         changedBits |= composer.changedInt(renderInterval) ? 32 : 16;
      }

      if ((attrBits & 384) == 0) {
         changedBits |= composer.changed(label) ? 256 : 128;
      }

      if ((attrBits & 3072) == 0) {
         changedBits |= composer.changed(labelFont) ? 2048 : 1024;
      }

      if ((attrBits & 24576) == 0) {
         changedBits |= composer.changedFloat(labelFontSize) ? 16384 : 8192;
      }

      if ((196608 & attrBits) == 0) {
         changedBits |= composer.changed(valueFont) ? 131072 : 65536;
      }

      if ((1572864 & attrBits) == 0) {
         changedBits |= composer.changedFloat(valueFontSize) ? 1048576 : 524288;
      }

      if ((12582912 & attrBits) == 0) {
         changedBits |= composer.changedFloat(valueBaseline) ? 8388608 : 4194304;
      }

      if ((100663296 & attrBits) == 0) {
         changedBits |= composer.changedInt(inputType) ? 67108864 : 33554432;
      }

      if ((805306368 & attrBits) == 0) {
         changedBits |= composer.changedInt(focusDirection) ? 536870912 : 268435456;
      }

      int extraChangedBits = extraAttrBits;
      if ((extraAttrBits & 6) == 0) {
         extraChangedBits = extraAttrBits | (composer.changedFloat(h) ? 4 : 2);
      }

      if ((extraAttrBits & 48) == 0) {
         extraChangedBits |= composer.changedFloat(w) ? 32 : 16;
      }

      if ((extraAttrBits & 384) == 0) {
         extraChangedBits |= composer.changedFloat(valueWeight) ? 256 : 128;
      }

      if ((extraAttrBits & 3072) == 0) {
         extraChangedBits |= composer.changedFloat(captionWeight) ? 2048 : 1024;
      }

      // 1171 covers bit 0 and the low bits of the four extra slots, so both masks must report
      // every argument unchanged before the body is skipped.
      if ((changedBits & 306783379) == 306783378 && (extraChangedBits & 1171) == 1170 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (!(composer.applier instanceof NodeApplier)) {
            ApplierErrors.invalidApplier();
            throw null;
         }

         composer.startNode();
         if (composer.inserting) {
            composer.createNode(TextFieldNodeFactory.INSTANCE);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, SetLabel.INSTANCE, label);
         NodeUpdater.set(composer, SetFieldStyles.INSTANCE, styles);
         // The three int arguments are wrapped in RenderInterval, FocusDirection and InputType
         // before being set.
         NodeUpdater.set(composer, SetRenderInterval.INSTANCE, new RenderInterval(renderInterval));
         NodeUpdater.set(composer, SetLabelFont.INSTANCE, labelFont);
         NodeUpdater.set(composer, SetLabelFontSize.INSTANCE, labelFontSize);
         NodeUpdater.set(composer, SetValueFont.INSTANCE, valueFont);
         NodeUpdater.set(composer, SetValueFontSize.INSTANCE, valueFontSize);
         NodeUpdater.set(composer, SetValueBaseline.INSTANCE, valueBaseline);
         NodeUpdater.set(composer, SetFocusDirection.INSTANCE, new FocusDirection(focusDirection));
         NodeUpdater.set(composer, SetInputType.INSTANCE, new InputType(inputType));
         NodeUpdater.set(composer, SetFieldHeight.INSTANCE, h);
         NodeUpdater.set(composer, SetFieldWidth.INSTANCE, w);
         NodeUpdater.set(composer, SetValueWeight.INSTANCE, valueWeight);
         NodeUpdater.set(composer, SetCaptionWeight.INSTANCE, captionWeight);
         // Unlike RenderText, this method closes the node itself with endNode(true).
         composer.endNode(true);
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.restartAction = new RenderTextFieldRestart(styles, renderInterval, label, labelFont, labelFontSize, valueFont, valueFontSize, valueBaseline, inputType, focusDirection, h, w, valueWeight, captionWeight, attrBits, extraAttrBits);
      }

   }

   public static final boolean isKeyCode(int keyCode, KeyEvent event) {
      // Only the upper 32 bits of the packed long are compared. For example, a packed
      // 0x0000004200000000 matches keyCode 66 (0x42), whatever the lower half holds.
      long packed = KeyEvents.keyOf(event);
      return (int)(packed >> 32) == keyCode;
   }

   public static final void appendPlaceholders(int count, StringBuilder builder) {
      // A comma follows every mark except the last, so count 3 gives ?,?,? and a count of 0 or
      // below appends nothing.
      for(int i = 0; i < count; ++i) {
         builder.append("?");
         if (i < count - 1) {
            builder.append(",");
         }
      }

   }

   public static final MutableValue rememberValue(ValueStream flow, Object before, RunContext context, SendAutoBioErrorHandler state2, int attrBits, int defaultsMask) {
      // Bit value 2 in defaultsMask replaces the passed context with EmptyRunContext.
      if ((defaultsMask & 2) != 0) {
         context = EmptyRunContext.INSTANCE;
      }

      // The non-short-circuit | makes hasChanged run on both inputs on every call.
      boolean inputsChanged = state2.hasChanged(context) | state2.hasChanged(flow);
      Object collector = state2.rememberedValue();
      SendAutoBioErrorHandler.Companion.EmptyMarker empty = SendAutoBioErrorHandler.Companion.EMPTY;
      // The collector is rebuilt when context or flow changed, or when nothing is stored yet.
      if (inputsChanged || collector == empty) {
         collector = new StreamCollector(context, flow, null);
         state2.updateRememberedValue(collector);
      }

      BiFunction collect = (BiFunction)collector;
      Object stored = state2.rememberedValue();
      if (stored == empty) {
         // The state is created from before only when nothing is stored, so later values of before
         // are not written into it here.
         stored = createMutableState(before, DefaultMutationPolicy.INSTANCE);
         state2.updateRememberedValue(stored);
      }

      MutableValue state = (MutableValue)stored;
      boolean collectChanged = state2.hasChanged(collect);
      Object producer = state2.rememberedValue();
      // The producer wraps the current collector and the state, and is rebuilt when hasChanged
      // reports the collector as new.
      if (collectChanged || producer == empty) {
         producer = new StateProducer(collect, state, null);
         state2.updateRememberedValue(producer);
      }

      // The effect is launched with flow, context and the producer; the state returned is the
      // remembered object, not a fresh one.
      Effects.launchEffect(flow, context, (BiFunction)producer, state2);
      return state;
   }

   public static final MutableValue rememberStateOf(StateStream stream, SendAutoBioErrorHandler state2, int attrBits) {
      EmptyRunContext context = EmptyRunContext.INSTANCE;
      // The stream's current value seeds the state. attrBits & 14 keeps only the first-argument
      // slot, and defaultsMask 0 leaves the empty context in place.
      return rememberValue(stream, stream.getValue(), context, state2, attrBits & 14, 0);
   }

   public static final ItemVector getLocalBuilder() {
      ThreadLocalRef<ItemVector<StateObserver>> builderRef = UploadingStateHolder.builderRef;
      ItemVector<StateObserver> builder = builderRef.get();
      // Created on first use with an empty StateObserver array and stored in builderRef, so later
      // calls get that same vector back.
      if (builder == null) {
         builder = new ItemVector<>(new StateObserver[0]);
         builderRef.set(builder);
      }

      return builder;
   }

   public static final ComputedValue createProducer(MutationPolicy l1, Action0 f) {
      ThreadLocalRef<ScopeRecord> scopeRef = UploadingStateHolder.scopeRef;
      return new ComputedValue<>(l1, f);
   }

   public static final ComputedValue createSimpleProducer(Action0 f) {
      ThreadLocalRef<ScopeRecord> scopeRef = UploadingStateHolder.scopeRef;
      // Same as createProducer, but with a null mutation policy.
      return new ComputedValue<>(null, f);
   }

   public static void logNotInstance(Class type, Object value, ILogger logger) {
      String name;
      // A null value is reported under the name Hint; otherwise the message reads, for example,
      // java.lang.String is not java.lang.Integer.
      if (value != null) {
         name = value.getClass().getCanonicalName();
      } else {
         name = "Hint";
      }

      logger.log(SentryLevel.DEBUG, "%s is not %s", new Object[]{name, type.getCanonicalName()});
   }

   public static final ParcelableSnapshotMutableState createMutableState(Object value, MutationPolicy policy) {
      int snapshotCounter = Snapshots.counter;
      return new ParcelableSnapshotMutableState(value, policy);
   }

   public static final MutableValue rememberMutableState(Object init, SendAutoBioErrorHandler composer) {
      Object value = composer.rememberedValue();
      // Created once with the default policy, then set to init on every call. After this runs, the
      // state holds the latest init, replacing any value written elsewhere since the last call.
      if (value == SendAutoBioErrorHandler.Companion.EMPTY) {
         value = createMutableState(init, DefaultMutationPolicy.INSTANCE);
         composer.updateRememberedValue(value);
      }

      MutableValue state = (MutableValue)value;
      state.setValue(init);
      return state;
   }

   public static final BlockStream createFlow(Action0 f) {
      return new BlockStream<>(new FlowBlock(f, null));
   }

   /**
    * Builds a new g_2 that holds the callback's result at each kept index. Indices from
    * callbackScope.w() for which u is false are skipped. key.a receives the element, the index as
    * a j_2 double, and the source array.
    */
   public static g_2 filterArray(g_2 callbackScope, b2_2 channel, r_2 key, Boolean stopValue, Boolean value) {
      g_2 callbackScope1 = new g_2();
      Iterator iterator = callbackScope.w();

      while(true) {
         int i;
         q_2 result;
         do {
            if (!iterator.hasNext()) {
               return callbackScope1;
            }

            i = ((Number)iterator.next()).intValue();
         } while(!callbackScope.u(i));

         result = key.a(channel, Arrays.asList(callbackScope.i(i), new j_2((double)i), callbackScope));
         // A result equal to stopValue ends the walk at once and returns what was collected so
         // far, without storing that result.
         if (result.c().equals(stopValue)) {
            return callbackScope1;
         }

         // A null value keeps every result; otherwise only results whose c() equals value are
         // stored, at the same index as their element.
         if (value == null || result.c().equals(value)) {
            callbackScope1.t(i, result);
         }
      }
   }

   /**
    * Folds the array through the callback from args.get(0), front to back when forward is true and
    * back to front otherwise, and returns the final accumulator.
    */
   public static q_2 reduceArray(g_2 array, b2_2 scope, ArrayList args, boolean forward) {
      G1_2.j(1, "reduce", args);
      G1_2.m(2, "reduce", args);
      q_2 callbackArg = (q_2)args.get(0);
      q_2 callback = scope.b.a(scope, callbackArg);
      if (!(callback instanceof m_2)) {
         throw new IllegalArgumentException("Callback should be a method");
      } else {
         q_2 accumulator;
         // With exactly two arguments, the second is the seed and is rejected if it evaluates to a
         // k_2. With one argument, an empty array throws and the seed comes from the array.
         if (args.size() == 2) {
            q_2 initialArg = (q_2)args.get(1);
            accumulator = scope.b.a(scope, initialArg);
            if (accumulator instanceof k_2) {
               throw new IllegalArgumentException("Failed to parse initial value");
            }
         } else {
            if (array.o() == 0) {
               throw new IllegalStateException("Empty array with no initial value error");
            }

            accumulator = null;
         }

         m_2 method = (m_2)callback;
         int length = array.o();
         int index;
         if (forward) {
            index = 0;
         } else {
            index = length - 1;
         }

         int end;
         if (forward) {
            end = length - 1;
         } else {
            end = 0;
         }

         byte step;
         if (forward) {
            step = 1;
         } else {
            step = -1;
         }

         // Without a seed, the first visited element becomes the accumulator, taken without
         // checking u, and the walk starts one step further on.
         if (accumulator == null) {
            accumulator = array.i(index);
            index += step;
         }

         // (end - index) * step stays non-negative while index is in range, in either direction.
         // Forward over length 3 without a seed visits 1 and 2, then stops at 3 since (2 - 3) * 1
         // is -1. Backward visits 1 and 0, then stops at -1 since (0 + 1) * -1 is -1.
         while((end - index) * step >= 0) {
            // Indices for which u is false are skipped, and a k_2 result from the callback aborts
            // the fold with IllegalStateException.
            if (array.u(index)) {
               accumulator = method.a(scope, Arrays.asList(accumulator, array.i(index), new j_2((double)index), array));
               if (accumulator instanceof k_2) {
                  throw new IllegalStateException("Reduce operation failed");
               }
            }

            index += step;
         }

         return accumulator;
      }
   }

   @Override
   public Object zza() {
      // Reads c4_2.y, casts it to f4_2, and returns Y() narrowed to int and boxed as Integer.
      return (int)((f4_2)c4_2.y.get()).Y();
   }
}
