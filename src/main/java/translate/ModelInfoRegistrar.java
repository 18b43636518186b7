/*
 * Component factory that builds an n_2.a from the container's n_2.b and b.a, both resolved eagerly
 * with get.
 */
package translate;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ModelInfoRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new ModelInfoRegistrar();

   public final Object create(ComponentContainer container) {
      return new g.j.g.b.b.e.n_2.a(container.get(g.j.g.b.b.e.n_2.b.class), container.get(g.j.g.b.b.e.b.a.class));
   }
}
