package translate;

import android.os.SystemClock;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import remoteconfig.rest.i0;
import remoteconfig.rest.i1;
import remoteconfig.rest.r2;
import remoteconfig.rest.s2;
import remoteconfig.rest.v8;

import java.util.Objects;

/**
 * Logs one finished translation: latency, whether the source was known, status, input and output
 * lengths, and native error codes.
 */
public final class TranslationLogger implements OnCompleteListener {
   public final TranslatorImpl translator;
   public final String text;
   public final boolean sourceIsKnown;
   public final long startTimeMillis;

   public TranslationLogger(TranslatorImpl translator, String text, boolean sourceIsKnown, long startTimeMillis) {
      this.translator = translator;
      this.text = text;
      this.sourceIsKnown = sourceIsKnown;
      this.startTimeMillis = startTimeMillis;
   }

   public final void onComplete(Task task) {
      TranslatorImpl translator = this.translator;
      String text = this.text;
      boolean sourceIsKnown = this.sourceIsKnown;
      long startTime = this.startTimeMillis;
      g.j.g.b.b.e.k_2 logger = translator.s;
      // Latency is in milliseconds from start to completion. For example, a start of 1000 and
      // completion at 1350 log 350.
      long latency = SystemClock.elapsedRealtime() - startTime;
      Objects.requireNonNull(logger);
      v8.a statsBuilder = i0.q();
      if (statsBuilder.r) {
         statsBuilder.g();
         statsBuilder.r = false;
      }
      i0.r((i0) statsBuilder.q, latency);
      if (statsBuilder.r) {
         statsBuilder.g();
         statsBuilder.r = false;
      }
      i0.t((i0) statsBuilder.q, sourceIsKnown);
      r2 status;
      // When task.isSuccessful() is false, the status is UNKNOWN_ERROR, and the output length below becomes
      // -1.
      if (task.isSuccessful()) {
         status = r2.NO_ERROR;
      } else {
         status = r2.UNKNOWN_ERROR;
      }

      if (statsBuilder.r) {
         statsBuilder.g();
         statsBuilder.r = false;
      }
      i0.s((i0) statsBuilder.q, status);
      i1.a eventBuilder = logger.a((i0) statsBuilder.m());
      int inputLength = text.length();
      if (eventBuilder.r) {
         eventBuilder.g();
         eventBuilder.r = false;
      }
      i1.r(eventBuilder.q, inputLength);
      int outputLength;
      if (task.isSuccessful()) {
         // Lengths count UTF-16 chars. A value of -1 marks that there is no output.
         outputLength = ((String)task.getResult()).length();
      } else {
         outputLength = -1;
      }

      if (eventBuilder.r) {
         eventBuilder.g();
         eventBuilder.r = false;
      }
      i1.w(eventBuilder.q, outputLength);
      Exception exception = task.getException();
      // Only a cause of type TranslateJni.c or TranslateJni.b adds a code. Any other exception
      // leaves both code fields unset. The c check runs first.
      if (exception != null) {
         if (exception.getCause() instanceof TranslateJni.c) {
            int code = ((TranslateJni.c)exception.getCause()).p;
            if (eventBuilder.r) {
               eventBuilder.g();
               eventBuilder.r = false;
            }
            i1.x(eventBuilder.q, code);
         } else if (exception.getCause() instanceof TranslateJni.b) {
            int code = ((TranslateJni.b)exception.getCause()).p;
            if (eventBuilder.r) {
               eventBuilder.g();
               eventBuilder.r = false;
            }
            i1.y(eventBuilder.q, code);
         }
      }

      // Exactly one event is sent per completed task, whether it succeeded or failed.
      logger.d(eventBuilder, s2.ON_DEVICE_TRANSLATOR_TRANSLATE);
   }
}
