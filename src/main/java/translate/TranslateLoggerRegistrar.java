package translate;

import android.content.Context;

import g.j.d.r.p_2;
import g.j.d.r.r;

public final class TranslateLoggerRegistrar implements r {
   public static final r component = new TranslateLoggerRegistrar();

   public final Object a(p_2 container) {
      // Builds the translate logger from h_2, Context, k_2.a, s, o.c and m_2.
      return new g.j.g.b.b.e.b.a(container.a(g.j.g.a.d.h_2.class), (Context)container.a(Context.class), container.a(g.j.g.b.b.e.k_2.a.class), container.a(g.j.g.b.b.e.s.class), container.a(g.j.g.a.d.o.c.class), container.a(g.j.g.a.d.m_2.class));
   }
}
