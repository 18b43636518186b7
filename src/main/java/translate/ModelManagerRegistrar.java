package translate;

import remoteconfig.rest.d7;
import g.j.d.r.p_2;
import g.j.d.r.r;

public final class ModelManagerRegistrar implements r {
   public static final r component = new ModelManagerRegistrar();

   public final Object a(p_2 container) {
      // Builds s.a from the single d7 dependency.
      return new g.j.g.b.b.e.s.a(container.a(d7.class));
   }
}
