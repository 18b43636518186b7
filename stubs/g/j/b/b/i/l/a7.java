package g.j.b.b.i.l;

/** Stand-in for the ML library's language identification options message (not served). */
public final class a7 extends h2 {
   /** The confidence threshold, null when none is set. */
   public Float threshold;

   public static a7 r() {
      return new a7();
   }

   public static h2.b<a7> p() {
      return new h2.b<>(new a7());
   }

   public static void q(a7 options, float threshold) {
      options.threshold = threshold;
   }
}
