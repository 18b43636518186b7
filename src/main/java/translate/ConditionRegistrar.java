/*
 * Adapts the container's EventSink.Factory to EventLogger.SinkFactory; the returned lambda
 * forwards each input straight to factory.create.
 */
package translate;

import remoteconfig.rest.EventLogger;
import remoteconfig.rest.EventSink;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConditionRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new ConditionRegistrar();

   public final Object create(ComponentContainer container) {
      final EventSink.Factory factory = container.get(EventSink.Factory.class);
      // The factory is fetched once per create call and captured by the lambda.
      return (EventLogger.SinkFactory) input -> factory.create(input);
   }
}
