package translate;

import remoteconfig.rest.d7;
import g.j.d.r.p_2;
import g.j.d.r.r;

public final class TranslateDispatcherRegistrar implements r {
   public static final r component = new TranslateDispatcherRegistrar();

   public final Object a(p_2 container) {
      // Builds s from d7, s.b, the k_2.a model factory and an o.c instance.
      return new g.j.g.b.b.e.s(container.a(d7.class), container.a(g.j.g.b.b.e.s.b.class), container.a(g.j.g.b.b.e.k_2.a.class), container.a(g.j.g.a.d.o.c.class));
   }
}
