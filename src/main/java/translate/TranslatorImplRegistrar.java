/*
 * Component factory that builds a new TranslateModelManager on every create call, with all three
 * dependencies fetched eagerly. The TranslateModelManager type it produces is the one
 * TranslateModelRegistrar reaches through a provider.
 */
package translate;

import remoteconfig.rest.EventSink;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.translate.internal.TranslateModelDownloader;
import com.google.mlkit.nl.translate.internal.TranslateModelManager;

public final class TranslatorImplRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslatorImplRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds TranslateModelManager from an EventSink, the n_2.a model info and the TranslateModelDownloader.
      return new TranslateModelManager(container.get(EventSink.class), container.get(g.j.g.b.b.e.n_2.a.class), container.get(TranslateModelDownloader.class));
   }
}
