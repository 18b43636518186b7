/*
 * Component factory registered through one static component instance; every create call builds a
 * fresh s.a rather than reusing one.
 */
package translate;

import remoteconfig.rest.TranslateSharedComponent;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ModelManagerRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new ModelManagerRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds s.a from the single TranslateSharedComponent dependency.
      return new g.j.g.b.b.e.s.a(container.get(TranslateSharedComponent.class));
   }
}
