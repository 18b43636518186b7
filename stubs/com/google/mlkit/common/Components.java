package com.google.mlkit.common;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import g.j.b.b.i.l.x0;
import g.j.g.a.d.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import langid.LanguageIdentificationJniRegistrar;
import langid.LanguageIdentifierRegistrar;

import static com.google.firebase.components.Dependency.required;

/**
 * Stand-in for the ML library's start-up, which is not served: it builds the served component
 * runtime once, with the project's registrars as factories and stand-ins for what they depend on.
 */
public final class Components {
   private static ComponentRuntime runtime;

   public static synchronized ComponentRuntime get(Context context) {
      if (runtime == null) {
         runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(), list(context.getApplicationContext()).toArray(new Component<?>[0]));
      }
      return runtime;
   }

   /** Every component of the runtime. */
   static List<Component<?>> list(Context context) {
      return Arrays.asList(
            Component.of(context, Context.class),
            Component.of(new x0(), x0.class),
            Component.of(new d_2(), d_2.class),
            of(LanguageIdentificationJni.class, LanguageIdentificationJniRegistrar.component, required(Context.class), required(x0.class)),
            of(LanguageIdentifierImpl.a.class, LanguageIdentifierRegistrar.component, required(x0.class), required(LanguageIdentificationJni.class), required(d_2.class)));
   }

   @SuppressWarnings("unchecked")
   private static <T> Component<T> of(Class<T> type, ComponentFactory factory, Dependency... dependencies) {
      Component.Builder<T> builder = Component.builder(type).factory(factory);
      for (Dependency dependency : dependencies) {
         builder.add(dependency);
      }
      return builder.build();
   }
}
