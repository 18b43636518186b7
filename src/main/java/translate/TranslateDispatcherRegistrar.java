/*
 * Component factory that builds a new s on every create call from four container dependencies. The
 * s type it produces is requested from the container by TranslateLoggerRegistrar,
 * NativeTranslatorRegistrar and TranslatorRegistrar.
 */
package translate;

import remoteconfig.rest.TranslateSharedComponent;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

public final class TranslateDispatcherRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslateDispatcherRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds s from TranslateSharedComponent, s.b, the TranslationEventLogger factory and the ModelFileHelper.
      return new g.j.g.b.b.e.s(container.get(TranslateSharedComponent.class), container.get(g.j.g.b.b.e.s.b.class), container.get(TranslationEventLogger.Factory.class), container.get(ModelFileHelper.class));
   }
}
