package g.j.g.b.b.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import remoteconfig.rest.EventSink;
import remoteconfig.rest.LoggedEvent;
import remoteconfig.rest.TranslateEvent;
import remoteconfig.rest.TranslateStats;

/**
 * Stand-in for the ML library's translation logger (not served): it records each event it
 * receives and hands it to the event sink.
 */
public class k_2 {
   public final List<TranslateEvent> b = new CopyOnWriteArrayList<>();
   private final EventSink sink;

   k_2(EventSink sink) {
      this.sink = sink;
   }

   public TranslateEvent.Builder a(TranslateStats stats) {
      TranslateEvent.Builder event = TranslateEvent.newBuilder();
      TranslateEvent.setStats(event.q, stats);
      return event;
   }

   public void d(TranslateEvent.Builder event, LoggedEvent kind) {
      TranslateEvent built = event.m();
      this.b.add(built);
      this.sink.log(kind, built);
   }

   /** Makes a logger for each translator. */
   public static class a {
      private final EventSink sink;

      public a(EventSink sink) {
         this.sink = sink;
      }

      public k_2 a() {
         return new k_2(this.sink);
      }
   }
}
