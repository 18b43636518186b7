package g.j.g.b.b.e;

import com.google.mlkit.common.sdkinternal.InstanceIdManager;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

/** Stand-in for an ML library component (not served) that the translator factory depends on; nothing is called on it. */
public class b {
   public static class a {
      public a(g.j.g.a.d.h_2 h, android.content.Context context, TranslationEventLogger.Factory loggers, s dispatcher, ModelFileHelper files, InstanceIdManager m) {
      }
   }
}
