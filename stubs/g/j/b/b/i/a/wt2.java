package g.j.b.b.i.a;

/**
 * Stand-in for the ML library's helpers (not served): the map entry check, where neither key nor
 * value may be null, and ASCII lower case.
 */
public final class wt2 {
   public static void h0(Object key, Object value) {
      if (key == null || value == null) {
         throw new NullPointerException("null key or value: " + key + "=" + value);
      }
   }

   public static String I0(String text) {
      StringBuilder lower = new StringBuilder(text);
      for (int i = 0; i < lower.length(); i++) {
         char c = lower.charAt(i);
         if (c >= 'A' && c <= 'Z') {
            lower.setCharAt(i, (char) (c + ('a' - 'A')));
         }
      }
      return lower.toString();
   }
}
