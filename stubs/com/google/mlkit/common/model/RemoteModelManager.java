package com.google.mlkit.common.model;

import com.google.firebase.inject.Provider;

/** Stand-in for the ML library's remote model manager (not served). */
public class RemoteModelManager {

   /** A registration: a model class and the provider of the manager of its models. */
   public static class Registration {
      public final Class<? extends RemoteModel> model;
      public final Provider<?> manager;

      public Registration(Class<? extends RemoteModel> model, Provider<?> manager) {
         this.model = model;
         this.manager = manager;
      }
   }
}
