/*
 * Component factory that builds a new b.a from six container dependencies. All six are resolved
 * eagerly with get, so each must be obtainable when create runs. The b.a type it yields is one of
 * the two inputs that ModelInfoRegistrar passes to n_2.a.
 */
package translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.InstanceIdManager;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

public final class TranslateLoggerRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslateLoggerRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds the translate logger from h_2, Context, the TranslationEventLogger factory, s, the ModelFileHelper and the InstanceIdManager.
      return new g.j.g.b.b.e.b.a(container.get(g.j.g.a.d.h_2.class), container.get(Context.class), container.get(TranslationEventLogger.Factory.class), container.get(g.j.g.b.b.e.s.class), container.get(ModelFileHelper.class), container.get(InstanceIdManager.class));
   }
}
