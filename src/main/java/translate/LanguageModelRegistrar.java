/*
 * Component factory that returns a new n_2.b on every create call and takes nothing from the
 * container.
 */
package translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LanguageModelRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new LanguageModelRegistrar();

   public final Object create(ComponentContainer container) {
      return new g.j.g.b.b.e.n_2.b();
   }
}
