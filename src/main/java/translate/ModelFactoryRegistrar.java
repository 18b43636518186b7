package translate;

import remoteconfig.rest.EventSink;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ModelFactoryRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new ModelFactoryRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds the k_2.a model factory from a single EventSink dependency.
      return new g.j.g.b.b.e.k_2.a(container.get(EventSink.class));
   }
}
