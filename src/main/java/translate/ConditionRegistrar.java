package translate;

import remoteconfig.rest.e6;
import remoteconfig.rest.s6;
import g.j.d.r.p_2;
import g.j.d.r.r;

public final class ConditionRegistrar implements r {
   public static final r component = new ConditionRegistrar();

   public final Object a(p_2 container) {
      final e6.a factory = container.a(e6.a.class);
      // Each call to the lambda forwards to the factory resolved once when this method ran.
      return (s6.a) input -> factory.a(input);
   }
}
