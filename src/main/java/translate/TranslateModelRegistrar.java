package translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TranslateModelRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslateModelRegistrar();

   public final Object create(ComponentContainer container) {
      // Pairs TranslatorModel.class with the container's c lookup of u.
      return new g.j.g.a.c.c.a(TranslatorModel.class, container.getProvider(g.j.g.b.b.e.u.class));
   }
}
