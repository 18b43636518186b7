/*
 * Keeps a three-entry map from iw, in and nb to he, id and no, and maps he back to iw.
 */
package translate;

import g.j.b.b.i.a.wt2;
import remoteconfig.rest.ArrayImmutableMap;
import remoteconfig.rest.ImmutableMap;

public class LegacyLanguageCodes {
   public static final ImmutableMap<String, String> CODE_ALIASES;

   static {
      wt2.h0("iw", "he");
      wt2.h0("in", "id");
      wt2.h0("nb", "no");
      CODE_ALIASES = ArrayImmutableMap.create(3, new Object[]{"iw", "he", "in", "id", "nb", "no"});
   }

   /**
    * Only he changes; for example, normalizeCode("id") returns id. A null code throws
    * NullPointerException.
    */
   public static String normalizeCode(String code) {
      return code.equals("he") ? "iw" : code;
   }
}
