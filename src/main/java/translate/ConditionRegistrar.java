package translate;

import remoteconfig.rest.e6;
import remoteconfig.rest.s6;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConditionRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new ConditionRegistrar();

   public final Object create(ComponentContainer container) {
      final e6.a factory = container.get(e6.a.class);
      // Each call to the lambda forwards to the factory resolved once when this method ran.
      return (s6.a) input -> factory.a(input);
   }
}
