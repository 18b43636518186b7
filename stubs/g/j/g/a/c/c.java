package g.j.g.a.c;

import com.google.firebase.inject.Provider;

/** Stand-in for the ML library's remote model manager (not served). */
public class c {

   /** A registration: a model class and the provider of the manager of its models. */
   public static class a {
      public final Class<? extends b> model;
      public final Provider<?> manager;

      public a(Class<? extends b> model, Provider<?> manager) {
         this.model = model;
         this.manager = manager;
      }
   }
}
