package g.j.g.b.b.e;

/** Stand-in for an ML library component (not served) that the translator factory depends on; nothing is called on it. */
public class b {
   public static class a {
      public a(g.j.g.a.d.h_2 h, android.content.Context context, k_2.a loggers, s dispatcher, g.j.g.a.d.o.c files, g.j.g.a.d.m_2 m) {
      }
   }
}
