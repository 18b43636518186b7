package translate;

import g.j.d.r.p_2;
import g.j.d.r.r;

public final class ModelInfoRegistrar implements r {
   public static final r component = new ModelInfoRegistrar();

   public final Object a(p_2 container) {
      // Builds n_2.a from the n_2.b language model and the b.a logger.
      return new g.j.g.b.b.e.n_2.a(container.a(g.j.g.b.b.e.n_2.b.class), container.a(g.j.g.b.b.e.b.a.class));
   }
}
