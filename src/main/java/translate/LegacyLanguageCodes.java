package translate;

import g.j.b.b.i.a.wt2;
import remoteconfig.rest.ad;
import remoteconfig.rest.xc;

public class LegacyLanguageCodes {
   public static final xc<String, String> CODE_ALIASES;

   static {
      wt2.h0("iw", "he");
      wt2.h0("in", "id");
      wt2.h0("nb", "no");
      CODE_ALIASES = ad.f(3, new Object[]{"iw", "he", "in", "id", "nb", "no"});
   }

   /**
    * Only "he" is rewritten, to "iw". "id", "no" and every other code pass through unchanged. A
    * null code throws NullPointerException.
    */
   public static String normalizeCode(String code) {
      return code.equals("he") ? "iw" : code;
   }
}
