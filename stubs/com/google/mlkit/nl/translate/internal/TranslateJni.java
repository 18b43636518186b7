package com.google.mlkit.nl.translate.internal;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import translate.LanguagePair;
import translate.TranslatorModel;

/**
 * Stand-in for the ML library's native translator, which is not served. No served package
 * translates offline, so its model is a plain stand-in too: a "translation" is the text marked with
 * its language pair, "[ru>en] text". {@code h} and {@code i} are the source and target language,
 * {@code j} the loaded model's handle, 0 while none is loaded.
 */
public class TranslateJni {
   public final String h;
   public final String i;
   public final AtomicLong j = new AtomicLong();
   private final ModelFileHelper files;

   TranslateJni(String h, String i, ModelFileHelper files) {
      this.h = h;
      this.i = i;
      this.files = files;
   }

   /** Loads the models of both languages, which must have been downloaded. */
   public void loadModels() throws c {
      for (String language : new String[]{this.h, this.i}) {
         if (!this.files.getModelFile(new TranslatorModel(language, null).b()).exists()) {
            throw new c(1);
         }
      }
      this.j.set(System.identityHashCode(this) | 1L);
   }

   /** Throws {@link b}, undeclared as a native method's exception is, when no model is loaded. */
   public byte[] nativeTranslate(long handle, byte[] text) {
      if (handle == 0) {
         TranslateJni.<RuntimeException>raise(new b(1));
      }
      return ("[" + this.h + ">" + this.i + "] " + new String(text, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
   }

   @SuppressWarnings("unchecked")
   private static <E extends Throwable> void raise(Throwable e) throws E {
      throw (E) e;
   }

   /** Unloads the model on the executor. */
   public void d(Executor executor) {
      executor.execute(() -> this.j.set(0));
   }

   /** Makes the native translator of a language pair. */
   public static class Factory {
      private final ModelFileHelper files;

      public Factory(g.j.g.b.b.e.s dispatcher, ModelFileHelper files, TranslationEventLogger.Factory loggers) {
         this.files = files;
      }

      public TranslateJni create(LanguagePair pair) {
         return new TranslateJni(pair.sourceLanguage, pair.targetLanguage, this.files);
      }
   }

   /** A failed translation, with its native code {@code p}. */
   public static class b extends Exception {
      public final int p;

      public b(int p) {
         super("Translation failed: " + p);
         this.p = p;
      }
   }

   /** A failed model load, with its native code {@code p}. */
   public static class c extends Exception {
      public final int p;

      public c(int p) {
         super("Model load failed: " + p);
         this.p = p;
      }
   }
}
