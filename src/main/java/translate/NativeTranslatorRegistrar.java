package translate;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import g.j.d.r.p_2;
import g.j.d.r.r;

public final class NativeTranslatorRegistrar implements r {
   public static final r component = new NativeTranslatorRegistrar();

   public final Object a(p_2 container) {
      // Builds the native translator factory from s, an o.c instance and the k_2.a model factory.
      return new TranslateJni.a(container.a(g.j.g.b.b.e.s.class), container.a(g.j.g.a.d.o.c.class), container.a(g.j.g.b.b.e.k_2.a.class));
   }
}
