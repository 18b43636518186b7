/*
 * Builds a language-identification log event on demand. zza() assembles an m7 event from the
 * identifier's options, an x6 timing and status record, and the optional metadata and
 * classification, then wraps it in a v6.a. Every field is captured at construction except the
 * options, which are read from the identifier only when zza() runs.
 */
package langid;

import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;

import g.j.b.b.i.l.a7;
import g.j.b.b.i.l.f_2;
import g.j.b.b.i.l.m7;
import g.j.b.b.i.l.v6;
import g.j.b.b.i.l.x0;
import g.j.b.b.i.l.x6;

import java.util.Objects;

public final class LanguageIdLogTask implements x0.a {
   public final LanguageIdentifierImpl languageIdentifier;
   public final long startTimeMillis;
   public final boolean isSuccess;
   public final f_2 errorCode;
   public final m7.d_2 eventMetadata;
   public final m7.c classification;

   public LanguageIdLogTask(LanguageIdentifierImpl languageIdentifier, long startTimeMillis, boolean isSuccess, f_2 errorCode, m7.d_2 eventMetadata, m7.c classification) {
      this.languageIdentifier = languageIdentifier;
      this.startTimeMillis = startTimeMillis;
      this.isSuccess = isSuccess;
      this.errorCode = errorCode;
      this.eventMetadata = eventMetadata;
      this.classification = classification;
   }

   /**
    * Every static setter here that writes a builder's q message is preceded by the same step: the
    * r flag is checked, and if it is set, g() runs and the flag is cleared.
    */
   public final v6.a zza() {
      LanguageIdentifierImpl identifier = this.languageIdentifier;
      long startTime = this.startTimeMillis;
      boolean success = this.isSuccess;
      f_2 error = this.errorCode;
      m7.d_2 metadata = this.eventMetadata;
      m7.c result = this.classification;
      // A null identifier fails here, before any builder is created.
      Objects.requireNonNull(identifier);
      m7.a eventBuilder = m7.p();
      // identifier.p supplies the a7 options message through toProto().
      a7 options = identifier.p.toProto();
      if (eventBuilder.r) {
         eventBuilder.g();
         eventBuilder.r = false;
      }
      m7.r(eventBuilder.q, options);
      x6.a logBuilder = x6.p();
      if (logBuilder.r) {
         logBuilder.g();
         logBuilder.r = false;
      }
      // Start time, success flag and error code go into the x6 record, which is then attached to
      // the event with n().
      x6.q(logBuilder.q, startTime);
      if (logBuilder.r) {
         logBuilder.g();
         logBuilder.r = false;
      }
      x6.s(logBuilder.q, success);
      if (logBuilder.r) {
         logBuilder.g();
         logBuilder.r = false;
      }
      x6.r(logBuilder.q, error);
      eventBuilder.n(logBuilder);
      // Metadata and classification are optional; a null leaves that part of the event unset
      // instead of failing.
      if (metadata != null) {
         if (eventBuilder.r) {
            eventBuilder.g();
            eventBuilder.r = false;
         }
         m7.t(eventBuilder.q, metadata);
      }

      if (result != null) {
         if (eventBuilder.r) {
            eventBuilder.g();
            eventBuilder.r = false;
         }
         m7.s(eventBuilder.q, result);
      }

      // The finished m7 builder is handed to a new v6.a through n(), and that v6.a is the result.
      v6.a logEvent = v6.u();
      logEvent.n(eventBuilder);
      return logEvent;
   }
}
