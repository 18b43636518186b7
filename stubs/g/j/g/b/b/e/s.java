package g.j.g.b.b.e;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

import remoteconfig.rest.TranslateSharedComponent;

/** Stand-in for an ML library component (not served) that the native translator factory depends on; nothing is called on it. */
public class s {
   public s(TranslateSharedComponent shared, b b, TranslationEventLogger.Factory loggers, ModelFileHelper files) {
   }

   public static class a {
      public a(TranslateSharedComponent shared) {
      }
   }

   public static class b {
   }
}
