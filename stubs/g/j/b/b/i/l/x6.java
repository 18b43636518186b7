package g.j.b.b.i.l;

/** Stand-in for the ML library's call record (start time, flag, error code; not served). */
public final class x6 extends h2 {
   public long startTime;
   public boolean flag;
   public f_2 error;

   public static a p() {
      return new a();
   }

   public static void q(x6 record, long startTime) {
      record.startTime = startTime;
   }

   public static void s(x6 record, boolean flag) {
      record.flag = flag;
   }

   public static void r(x6 record, f_2 error) {
      record.error = error;
   }

   public static final class a extends h2.b<x6> {
      a() {
         super(new x6());
      }
   }
}
