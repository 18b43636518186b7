package langid;

import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import g.j.b.b.i.l.x0;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

/**
 * Component factory that builds the language identifier from an x0, the native wrapper and an ExecutorSelector,
 * all resolved from the container.
 */
public final class LanguageIdentifierRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new LanguageIdentifierRegistrar();

   public final Object create(ComponentContainer container) {
      return new LanguageIdentifierImpl.Factory(container.get(x0.class), container.get(LanguageIdentificationJni.class), container.get(ExecutorSelector.class));
   }
}
