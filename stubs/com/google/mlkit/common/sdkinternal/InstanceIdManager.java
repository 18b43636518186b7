package com.google.mlkit.common.sdkinternal;

import java.util.UUID;

/**
 * Stand-in for an ML library component (not served) that the project's registrars depend on: it
 * answers the ML SDK's instance id, made once.
 */
public class InstanceIdManager {
   private final String instanceId = UUID.randomUUID().toString();

   public String getInstanceId() {
      return this.instanceId;
   }
}
