package translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TranslateLoggerRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslateLoggerRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds the translate logger from h_2, Context, k_2.a, s, o.c and m_2.
      return new g.j.g.b.b.e.b.a(container.get(g.j.g.a.d.h_2.class), (Context)container.get(Context.class), container.get(g.j.g.b.b.e.k_2.a.class), container.get(g.j.g.b.b.e.s.class), container.get(g.j.g.a.d.o.c.class), container.get(g.j.g.a.d.m_2.class));
   }
}
