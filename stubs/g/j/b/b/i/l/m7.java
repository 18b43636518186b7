package g.j.b.b.i.l;

/** Stand-in for the ML library's language identification log event (not served). */
public final class m7 extends h2 {
   public a7 options;
   public x6 record;
   public d_2 metadata;
   public c result;

   public static a p() {
      return new a();
   }

   public static void r(m7 event, a7 options) {
      event.options = options;
   }

   public static void t(m7 event, d_2 metadata) {
      event.metadata = metadata;
   }

   public static void s(m7 event, c result) {
      event.result = result;
   }

   public static final class a extends h2.b<m7> {
      a() {
         super(new m7());
      }

      public void n(x6.a record) {
         if (this.r) {
            g();
            this.r = false;
         }
         this.q.record = record.l();
      }
   }

   /** A language label. */
   public static final class b extends h2 {
      public String tag;

      public static h2.b<m7.b> p() {
         return new h2.b<>(new m7.b());
      }

      public static void q(m7.b label, String tag) {
         label.tag = tag;
      }
   }

   /** An identification result: its label, or none. */
   public static final class c extends h2 {
      public m7.b label;

      public static c r() {
         return new c();
      }

      public static h2.b<c> p() {
         return new h2.b<>(new c());
      }

      public static void q(c result, m7.b label) {
         result.label = label;
      }
   }

   /** Event metadata; nothing sets any. */
   public static final class d_2 {
   }
}
