package translate;

import remoteconfig.rest.e6;
import g.j.d.r.p_2;
import g.j.d.r.r;

public final class ModelFactoryRegistrar implements r {
   public static final r component = new ModelFactoryRegistrar();

   public final Object a(p_2 container) {
      // Builds the k_2.a model factory from a single e6 dependency.
      return new g.j.g.b.b.e.k_2.a(container.a(e6.class));
   }
}
