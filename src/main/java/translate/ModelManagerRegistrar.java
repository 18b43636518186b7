package translate;

import remoteconfig.rest.d7;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ModelManagerRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new ModelManagerRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds s.a from the single d7 dependency.
      return new g.j.g.b.b.e.s.a(container.get(d7.class));
   }
}
