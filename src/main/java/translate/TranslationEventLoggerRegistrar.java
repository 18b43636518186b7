/*
 * Supplies the component container with a factory for TranslationEventLogger factories, built from
 * the container's EventSink.
 */
package translate;

import remoteconfig.rest.EventSink;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

public final class TranslationEventLoggerRegistrar implements ComponentFactory {
   /**
    * The registrar keeps no state, so this one shared instance is used for every registration.
    */
   public static final ComponentFactory component = new TranslationEventLoggerRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds the TranslationEventLogger factory from a single EventSink dependency.
      return new TranslationEventLogger.Factory(container.get(EventSink.class));
   }
}
