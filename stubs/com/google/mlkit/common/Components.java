package com.google.mlkit.common;

import android.content.Context;
import android.util.Log;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.InstanceIdManager;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;
import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslateModelDownloader;
import com.google.mlkit.nl.translate.internal.TranslateModelManager;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

import g.j.b.b.i.l.x0;
import g.j.g.a.d.h_2;
import g.j.g.b.b.e.n_2;
import g.j.g.b.b.e.s;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import langid.LanguageIdentificationJniRegistrar;
import langid.LanguageIdentifierRegistrar;
import remoteconfig.rest.ConfigListener;
import remoteconfig.rest.EventLogger;
import remoteconfig.rest.EventSink;
import remoteconfig.rest.RemoteConfigRestClient;
import remoteconfig.rest.TranslateSharedComponent;
import translate.ConditionRegistrar;
import translate.LanguageModelRegistrar;
import translate.ModelDownloaderRegistrar;
import translate.ModelInfoRegistrar;
import translate.ModelManagerRegistrar;
import translate.NativeTranslatorRegistrar;
import translate.TranslateDispatcherRegistrar;
import translate.TranslateLoggerRegistrar;
import translate.TranslateModelRegistrar;
import translate.TranslationEventLoggerRegistrar;
import translate.TranslatorImplRegistrar;
import translate.TranslatorRegistrar;

import static com.google.firebase.components.Dependency.required;
import static com.google.firebase.components.Dependency.requiredProvider;

/**
 * Stand-in for the ML library's start-up, which is not served: it builds the served component
 * runtime once, with the project's registrars as factories and stand-ins for what they depend on.
 */
public final class Components {
   private static Context application;
   private static ComponentRuntime runtime;

   /** The runtime of the application, built on its first use. */
   public static synchronized ComponentRuntime get(Context context) {
      if (application != context.getApplicationContext()) {
         application = context.getApplicationContext();
         runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(), list(application).toArray(new Component<?>[0]));
      }
      return runtime;
   }

   /** Every component of the runtime: the stand-ins, then the registrars. */
   static List<Component<?>> list(Context context) {
      List<Component<?>> components = new ArrayList<>(Arrays.asList(
            Component.of(context, Context.class),
            Component.of(new x0(), x0.class),
            Component.of(new ExecutorSelector(), ExecutorSelector.class),
            Component.of(new h_2(), h_2.class),
            Component.of(new InstanceIdManager(), InstanceIdManager.class),
            Component.of(new ModelFileHelper(context), ModelFileHelper.class),
            Component.of(new s.b(), s.b.class),
            Component.of(new g.j.g.a.d.b.a(), g.j.g.a.d.b.a.class),
            Component.of(new TranslateSharedComponent(), TranslateSharedComponent.class),
            Component.of(new EventSink("translate"), EventSink.class),
            Component.of(EventSink::new, EventSink.Factory.class),
            of(LanguageIdentificationJni.class, LanguageIdentificationJniRegistrar.component, required(Context.class), required(x0.class)),
            of(LanguageIdentifierImpl.Factory.class, LanguageIdentifierRegistrar.component, required(x0.class), required(LanguageIdentificationJni.class), required(ExecutorSelector.class)),
            of(n_2.b.class, LanguageModelRegistrar.component),
            of(n_2.a.class, ModelInfoRegistrar.component, required(n_2.b.class), required(g.j.g.b.b.e.b.a.class)),
            of(g.j.g.b.b.e.b.a.class, TranslateLoggerRegistrar.component, required(h_2.class), required(Context.class), required(TranslationEventLogger.Factory.class), required(s.class), required(ModelFileHelper.class), required(InstanceIdManager.class)),
            of(TranslationEventLogger.Factory.class, TranslationEventLoggerRegistrar.component, required(EventSink.class)),
            of(s.a.class, ModelManagerRegistrar.component, required(TranslateSharedComponent.class)),
            of(s.class, TranslateDispatcherRegistrar.component, required(TranslateSharedComponent.class), required(s.b.class), required(TranslationEventLogger.Factory.class), required(ModelFileHelper.class)),
            of(TranslateJni.Factory.class, NativeTranslatorRegistrar.component, required(s.class), required(ModelFileHelper.class), required(TranslationEventLogger.Factory.class)),
            of(TranslateModelDownloader.class, ModelDownloaderRegistrar.component, required(Context.class), required(ModelFileHelper.class)),
            of(TranslateModelManager.class, TranslatorImplRegistrar.component, required(EventSink.class), required(n_2.a.class), required(TranslateModelDownloader.class)),
            of(RemoteModelManager.Registration.class, TranslateModelRegistrar.component, requiredProvider(TranslateModelManager.class)),
            of(TranslatorImpl.Factory.class, TranslatorRegistrar.component, requiredProvider(n_2.a.class), required(TranslateJni.Factory.class), required(TranslationEventLogger.Factory.class), required(s.class), required(ExecutorSelector.class), required(TranslateModelDownloader.class), required(g.j.g.a.d.b.a.class)),
            of(EventLogger.SinkFactory.class, ConditionRegistrar.component, required(EventSink.Factory.class)),
            Component.of((ConfigListener.Callback) config -> Log.d("MLKit ConfigListener", "config " + config), ConfigListener.Callback.class),
            ConfigListener.componentDescriptor));
      components.addAll(RemoteConfigRestClient.componentList);
      return components;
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
