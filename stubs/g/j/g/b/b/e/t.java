package g.j.g.b.b.e;

import remoteconfig.rest.ImmutableList;

/** Stand-in for the ML library's model names (not served). */
public final class t {
   /** The languages that have a translation model. */
   public static final ImmutableList<String> a = ImmutableList.of("en", "ru", "es", "de", "it", "fr", "pt", "pl");

   /** The name of the model between two languages. */
   public static String a(String first, String second) {
      return first + "_" + second;
   }
}
