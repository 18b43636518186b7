package translate;

import remoteconfig.rest.e6;
import g.j.d.r.p_2;
import g.j.d.r.r;

public final class TranslatorImplRegistrar implements r {
   public static final r component = new TranslatorImplRegistrar();

   public final Object a(p_2 container) {
      // Builds g.j.g.b.b.e.u from an e6, the n_2.a model info and the i_2 downloader.
      return new g.j.g.b.b.e.u(container.a(e6.class), container.a(g.j.g.b.b.e.n_2.a.class), container.a(g.j.g.b.b.e.i_2.class));
   }
}
