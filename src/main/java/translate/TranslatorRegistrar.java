/*
 * Component factory that builds a new TranslatorImpl.Factory on every create call. Several of its
 * dependencies are types built by other registrars in this package: n_2.a by ModelInfoRegistrar,
 * TranslateJni.Factory by NativeTranslatorRegistrar, s by TranslateDispatcherRegistrar and
 * TranslateModelDownloader by ModelDownloaderRegistrar.
 */
package translate;

import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.translate.internal.TranslateModelDownloader;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

public final class TranslatorRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslatorRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds the translator factory from seven dependencies. Only n_2.a is resolved through
      // getProvider rather than get.
      return new TranslatorImpl.Factory(container.getProvider(g.j.g.b.b.e.n_2.a.class), container.get(TranslateJni.Factory.class), container.get(TranslationEventLogger.Factory.class), container.get(g.j.g.b.b.e.s.class), container.get(ExecutorSelector.class), container.get(TranslateModelDownloader.class), container.get(g.j.g.a.d.b.a.class));
   }
}
