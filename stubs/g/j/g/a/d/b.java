package g.j.g.a.d;

/** Stand-in for an ML library component (not served) that the translator factory depends on; nothing is called on it. */
public class b {
   public static class a {
   }
}
