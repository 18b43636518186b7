package translate;

import g.j.d.r.p_2;
import g.j.d.r.r;

public final class TranslateModelRegistrar implements r {
   public static final r component = new TranslateModelRegistrar();

   public final Object a(p_2 container) {
      // Pairs TranslatorModel.class with the container's c lookup of u.
      return new g.j.g.a.c.c.a(TranslatorModel.class, container.c(g.j.g.b.b.e.u.class));
   }
}
