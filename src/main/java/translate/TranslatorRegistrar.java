package translate;

import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TranslatorRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslatorRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds the translator factory from seven dependencies. Only n_2.a is resolved through c
      // rather than a.
      return new TranslatorImpl.a(container.getProvider(g.j.g.b.b.e.n_2.a.class), container.get(TranslateJni.a.class), container.get(g.j.g.b.b.e.k_2.a.class), container.get(g.j.g.b.b.e.s.class), container.get(g.j.g.a.d.d_2.class), container.get(g.j.g.b.b.e.i_2.class), container.get(g.j.g.a.d.b.a.class));
   }
}
