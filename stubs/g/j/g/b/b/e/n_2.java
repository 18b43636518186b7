package g.j.g.b.b.e;

/** Stand-ins for ML library components (not served) that the translator factory depends on; nothing is called on them. */
public class n_2 {
   public static class a {
      public a(b languageModels, g.j.g.b.b.e.b.a logger) {
      }
   }

   public static class b {
   }
}
