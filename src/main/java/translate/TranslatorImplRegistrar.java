package translate;

import remoteconfig.rest.EventSink;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TranslatorImplRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new TranslatorImplRegistrar();

   public final Object create(ComponentContainer container) {
      // Builds g.j.g.b.b.e.u from an EventSink, the n_2.a model info and the i_2 downloader.
      return new g.j.g.b.b.e.u(container.get(EventSink.class), container.get(g.j.g.b.b.e.n_2.a.class), container.get(g.j.g.b.b.e.i_2.class));
   }
}
