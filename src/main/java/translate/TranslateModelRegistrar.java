/*
 * Component factory that returns a RemoteModelManager.Registration for TranslatorModel. The
 * manager is passed as a provider instead of being fetched with get, so it is not obtained when
 * create runs.
 */
package translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.internal.TranslateModelManager;

public final class TranslateModelRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslateModelRegistrar();

   public final Object create(ComponentContainer container) {
      // Pairs TranslatorModel.class with the container's provider of the TranslateModelManager.
      return new RemoteModelManager.Registration(TranslatorModel.class, container.getProvider(TranslateModelManager.class));
   }
}
