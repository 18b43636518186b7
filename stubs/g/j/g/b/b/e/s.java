package g.j.g.b.b.e;

import remoteconfig.rest.TranslateSharedComponent;

/** Stand-in for an ML library component (not served) that the native translator factory depends on; nothing is called on it. */
public class s {
   public s(TranslateSharedComponent shared, b b, k_2.a loggers, g.j.g.a.d.o.c files) {
   }

   public static class a {
      public a(TranslateSharedComponent shared) {
      }
   }

   public static class b {
   }
}
