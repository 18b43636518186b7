package translate;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class NativeTranslatorRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new NativeTranslatorRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds the native translator factory from s, an o.c instance and the k_2.a model factory.
      return new TranslateJni.a(container.get(g.j.g.b.b.e.s.class), container.get(g.j.g.a.d.o.c.class), container.get(g.j.g.b.b.e.k_2.a.class));
   }
}
