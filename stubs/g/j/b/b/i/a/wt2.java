package g.j.b.b.i.a;

/** Stand-in for the ML library's map entry check (not served): neither key nor value may be null. */
public final class wt2 {
   public static void h0(Object key, Object value) {
      if (key == null || value == null) {
         throw new NullPointerException("null key or value: " + key + "=" + value);
      }
   }
}
