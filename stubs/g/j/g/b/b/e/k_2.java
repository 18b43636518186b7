package g.j.g.b.b.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import remoteconfig.rest.e6;
import remoteconfig.rest.i0;
import remoteconfig.rest.i1;
import remoteconfig.rest.s2;

/**
 * Stand-in for the ML library's translation logger (not served): it records each event it
 * receives and hands it to the event sink.
 */
public class k_2 {
   public final List<i1> b = new CopyOnWriteArrayList<>();
   private final e6 sink;

   k_2(e6 sink) {
      this.sink = sink;
   }

   public i1.a a(i0 stats) {
      i1.a event = i1.q();
      i1.s(event.q, stats);
      return event;
   }

   public void d(i1.a event, s2 kind) {
      i1 built = event.m();
      this.b.add(built);
      this.sink.a(kind, built);
   }

   /** Makes a logger for each translator. */
   public static class a {
      private final e6 sink;

      public a(e6 sink) {
         this.sink = sink;
      }

      public k_2 a() {
         return new k_2(this.sink);
      }
   }
}
