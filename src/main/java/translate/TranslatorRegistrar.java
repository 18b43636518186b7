package translate;

import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import g.j.d.r.p_2;
import g.j.d.r.r;

public final class TranslatorRegistrar implements r {
   public static final r component = new TranslatorRegistrar();

   public final Object a(p_2 container) {
      // Builds the translator factory from seven dependencies. Only n_2.a is resolved through c
      // rather than a.
      return new TranslatorImpl.a(container.c(g.j.g.b.b.e.n_2.a.class), container.a(TranslateJni.a.class), container.a(g.j.g.b.b.e.k_2.a.class), container.a(g.j.g.b.b.e.s.class), container.a(g.j.g.a.d.d_2.class), container.a(g.j.g.b.b.e.i_2.class), container.a(g.j.g.a.d.b.a.class));
   }
}
