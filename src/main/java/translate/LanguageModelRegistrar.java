package translate;

import g.j.d.r.p_2;
import g.j.d.r.r;

public final class LanguageModelRegistrar implements r {
   public static final r component = new LanguageModelRegistrar();

   public final Object a(p_2 container) {
      // Builds n_2.b, which needs no dependencies from the container.
      return new g.j.g.b.b.e.n_2.b();
   }
}
