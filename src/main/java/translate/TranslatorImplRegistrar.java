package translate;

import remoteconfig.rest.e6;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TranslatorImplRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslatorImplRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds g.j.g.b.b.e.u from an e6, the n_2.a model info and the i_2 downloader.
      return new g.j.g.b.b.e.u(container.get(e6.class), container.get(g.j.g.b.b.e.n_2.a.class), container.get(g.j.g.b.b.e.i_2.class));
   }
}
