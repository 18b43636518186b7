/*
 * Runs one language-identification request as a Callable. call() reads the identifier's confidence
 * threshold, trims the text, passes its UTF-8 bytes to the native wrapper and returns the language
 * tag that comes back. The identifier's h method receives the start time, a result message and an
 * error code on both the normal path and the RuntimeException path. A null tag is reported as the
 * result from m7.c.r() with NO_ERROR, not as an error.
 */
package langid;

import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import g.j.b.b.i.l.f_2;
import g.j.b.b.i.l.h2;
import g.j.b.b.i.l.m7;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.Callable;

public final class IdentifyTask implements Callable {
   public final LanguageIdentifierImpl languageIdentifier;
   public final String text;
   public final boolean shouldLog;
   public final LanguageIdentificationJni jni;

   public IdentifyTask(LanguageIdentifierImpl languageIdentifier, LanguageIdentificationJni jni, String text, boolean shouldLog) {
      this.languageIdentifier = languageIdentifier;
      this.jni = jni;
      this.text = text;
      this.shouldLog = shouldLog;
   }

   public final Object call() {
      final LanguageIdentifierImpl identifier = this.languageIdentifier;
      final LanguageIdentificationJni jni = this.jni;
      final String text = this.text;
      final boolean shouldLog = this.shouldLog;
      // A null threshold in the identifier's options falls back to 0.5 below.
      Float threshold = identifier.p.confidenceThreshold;
      // Taken before any work, so the reported start covers truncation and the native call;
      // elapsedRealtime is monotonic, unlike wall-clock time.
      final long startTime = SystemClock.elapsedRealtime();

      try {
         // Only the first 200 characters are passed to the native identifier.
         String truncated = text.substring(0, Math.min(text.length(), 200));
         float minConfidence;
         if (threshold != null) {
            minConfidence = threshold;
         } else {
            minConfidence = 0.5F;
         }

         // Throws IllegalStateException when jni.e() is false; that is a RuntimeException, so the
         // catch below reports UNKNOWN_ERROR and rethrows it.
         Preconditions.checkState(jni.e());
         // For example, with no threshold set, the truncated text goes in with jni.h.get() and
         // 0.5F.
         final String languageTag = jni.nativeIdentifyLanguage(jni.h.get(), truncated.getBytes(StandardCharsets.UTF_8), minConfidence);
         m7.c result;
         // A null tag still returns null to the caller after being reported.
         if (languageTag == null) {
            result = m7.c.r();
         } else {
            // The tag is set on an m7.b, and that label is set on the m7.c result; before each
            // setter the r flag is checked, and if it is set, g() runs and the flag is cleared.
            h2.b resultBuilder = m7.c.p();
            h2.b labelBuilder = m7.b.p();
            if (labelBuilder.r) {
               labelBuilder.g();
               labelBuilder.r = false;
            }
            m7.b.q((m7.b) labelBuilder.q, languageTag);
            if (resultBuilder.r) {
               resultBuilder.g();
               resultBuilder.r = false;
            }
            m7.c.q((m7.c) resultBuilder.q, (m7.b) labelBuilder.l());
            result = (m7.c) resultBuilder.l();
         }

         identifier.h(startTime, shouldLog, null, result, f_2.NO_ERROR);
         return languageTag;
      } catch (RuntimeException e) {
         // Also reached when text is null, since substring then throws NullPointerException; the
         // original exception is rethrown unchanged.
         identifier.h(startTime, shouldLog, null, m7.c.r(), f_2.UNKNOWN_ERROR);
         throw e;
      }
   }
}
