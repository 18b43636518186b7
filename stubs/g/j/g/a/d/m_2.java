package g.j.g.a.d;

import java.util.UUID;

/**
 * Stand-in for an ML library component (not served) that the project's registrars depend on: it
 * answers the ML SDK's instance id, made once.
 */
public class m_2 {
   private final String instanceId = UUID.randomUUID().toString();

   public String c() {
      return this.instanceId;
   }
}
