/*
 * Logs one finished translation. onComplete measures the time since the stored start and records
 * it in TranslateStats, along with the source-known flag and a success or error status, then
 * builds a TranslateEvent through the translator's TranslationEventLogger. The event also carries
 * the input and output lengths. When the failure's direct cause is a TranslateJni.c or
 * TranslateJni.b, the event carries that cause's p code as a load or translate error code. The
 * event is sent as ON_DEVICE_TRANSLATOR_TRANSLATE. Every value except the task comes from the
 * constructor, so one listener describes one request.
 */
package translate;

import android.os.SystemClock;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

import remoteconfig.rest.LoggedEvent;
import remoteconfig.rest.TranslateEvent;
import remoteconfig.rest.TranslateStats;
import remoteconfig.rest.TranslateStatus;

import java.util.Objects;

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
      TranslationEventLogger logger = translator.s;
      // Read before any builder work, so logging time is excluded; for example, a start of 1000 ms
      // and completion at 1250 ms logs 250.
      long latency = SystemClock.elapsedRealtime() - startTime;
      // A null logger fails here, after the clock read and before anything is built.
      Objects.requireNonNull(logger);
      TranslateStats.Builder statsBuilder = TranslateStats.newBuilder();
      if (statsBuilder.r) {
         statsBuilder.g();
         statsBuilder.r = false;
      }
      TranslateStats.setLatencyMillis(statsBuilder.q, latency);
      if (statsBuilder.r) {
         statsBuilder.g();
         statsBuilder.r = false;
      }
      TranslateStats.setSourceIsKnown(statsBuilder.q, sourceIsKnown);
      TranslateStatus status;
      // When task.isSuccessful() is false, the status is UNKNOWN_ERROR, and the output length below becomes
      // -1.
      if (task.isSuccessful()) {
         status = TranslateStatus.NO_ERROR;
      } else {
         status = TranslateStatus.UNKNOWN_ERROR;
      }

      if (statsBuilder.r) {
         statsBuilder.g();
         statsBuilder.r = false;
      }
      TranslateStats.setStatus(statsBuilder.q, status);
      // newEvent receives the finished stats message, and the remaining fields are set on the
      // builder it returns.
      TranslateEvent.Builder eventBuilder = logger.newEvent(statsBuilder.m());
      int inputLength = text.length();
      if (eventBuilder.r) {
         eventBuilder.g();
         eventBuilder.r = false;
      }
      TranslateEvent.setInputLength(eventBuilder.q, inputLength);
      int outputLength;
      if (task.isSuccessful()) {
         // On success the result is cast to String, so the output length counts its chars; an
         // empty translation logs 0.
         outputLength = ((String)task.getResult()).length();
      } else {
         outputLength = -1;
      }

      if (eventBuilder.r) {
         eventBuilder.g();
         eventBuilder.r = false;
      }
      TranslateEvent.setOutputLength(eventBuilder.q, outputLength);
      // A successful task has no exception, so both error codes stay unset. A failure whose cause
      // is neither TranslateJni type also sets no code.
      Exception exception = task.getException();
      if (exception != null) {
         // Only the direct cause is checked; a TranslateJni exception thrown as the exception
         // itself, or nested deeper, sets no code.
         if (exception.getCause() instanceof TranslateJni.c) {
            int code = ((TranslateJni.c)exception.getCause()).p;
            if (eventBuilder.r) {
               eventBuilder.g();
               eventBuilder.r = false;
            }
            TranslateEvent.setLoadErrorCode(eventBuilder.q, code);
         } else if (exception.getCause() instanceof TranslateJni.b) {
            int code = ((TranslateJni.b)exception.getCause()).p;
            if (eventBuilder.r) {
               eventBuilder.g();
               eventBuilder.r = false;
            }
            TranslateEvent.setTranslateErrorCode(eventBuilder.q, code);
         }
      }

      logger.log(eventBuilder, LoggedEvent.ON_DEVICE_TRANSLATOR_TRANSLATE);
   }
}
