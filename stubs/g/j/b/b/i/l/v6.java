package g.j.b.b.i.l;

/** Stand-in for the ML library's log entry wrapping one event (not served). */
public final class v6 extends h2 {
   public m7 event;

   public static a u() {
      return new a();
   }

   public static final class a extends h2.b<v6> {
      a() {
         super(new v6());
      }

      public void n(m7.a event) {
         if (this.r) {
            g();
            this.r = false;
         }
         this.q.event = event.l();
      }
   }
}
