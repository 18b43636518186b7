/*
 * Component factory that returns a new TranslateJni.Factory on every create call. It holds no
 * fields, so the single static component instance is enough. All three dependencies are resolved
 * with get and must be available when create runs.
 */
package translate;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

public final class NativeTranslatorRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new NativeTranslatorRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds the native translator factory from s, the ModelFileHelper and the TranslationEventLogger factory.
      return new TranslateJni.Factory(container.get(g.j.g.b.b.e.s.class), container.get(ModelFileHelper.class), container.get(TranslationEventLogger.Factory.class));
   }
}
