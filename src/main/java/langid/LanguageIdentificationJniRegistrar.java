/*
 * Component factory that builds a LanguageIdentificationJni from the container's Context and x0.
 */
package langid;

import android.content.Context;

import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import g.j.b.b.i.l.x0;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LanguageIdentificationJniRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new LanguageIdentificationJniRegistrar();

   /**
    * Every create call constructs a new wrapper; both dependencies are resolved eagerly with get.
    */
   public final Object create(ComponentContainer container) {
      return new LanguageIdentificationJni(container.get(Context.class), container.get(x0.class));
   }
}
