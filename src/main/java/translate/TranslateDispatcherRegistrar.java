package translate;

import remoteconfig.rest.TranslateSharedComponent;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TranslateDispatcherRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslateDispatcherRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds s from TranslateSharedComponent, s.b, the k_2.a model factory and an o.c instance.
      return new g.j.g.b.b.e.s(container.get(TranslateSharedComponent.class), container.get(g.j.g.b.b.e.s.b.class), container.get(g.j.g.b.b.e.k_2.a.class), container.get(g.j.g.a.d.o.c.class));
   }
}
