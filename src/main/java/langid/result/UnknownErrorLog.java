/*
 * Builds a log event holding only a start time and UNKNOWN_ERROR. zza() fills an x6 record, nests
 * it in an m7 builder and wraps that in a v6.a; unlike LanguageIdLogTask, it sets no options,
 * metadata or classification.
 */
package langid.result;

import g.j.b.b.i.l.f_2;
import g.j.b.b.i.l.m7;
import g.j.b.b.i.l.v6;
import g.j.b.b.i.l.x0;
import g.j.b.b.i.l.x6;

public final class UnknownErrorLog implements x0.a {
   public final long startTimeMillis;

   public UnknownErrorLog(long startTimeMillis) {
      this.startTimeMillis = startTimeMillis;
   }

   /**
    * The start time used is the one captured at construction.
    */
   public final v6.a zza() {
      long startTime = this.startTimeMillis;
      v6.a logEvent = v6.u();
      m7.a eventBuilder = m7.p();
      x6.a logBuilder = x6.p();
      if (logBuilder.r) {
         logBuilder.g();
         logBuilder.r = false;
      }
      x6.q(logBuilder.q, startTime);
      f_2 error = f_2.UNKNOWN_ERROR;
      if (logBuilder.r) {
         logBuilder.g();
         logBuilder.r = false;
      }
      x6.r(logBuilder.q, error);
      eventBuilder.n(logBuilder);
      logEvent.n(eventBuilder);
      return logEvent;
   }
}
