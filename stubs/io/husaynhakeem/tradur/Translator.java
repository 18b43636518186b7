package io.husaynhakeem.tradur;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRuntime;
import com.google.mlkit.common.Components;
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.translate.TranslatorImpl;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

import langid.ThresholdOptions;
import translate.LanguagePair;
import translate.ModelConfig;

/**
 * Stand-in for the tradur library's translator, which is not served: it identifies the text's
 * language and translates it to the device language through the engine's components. It blocks,
 * so it runs off the main thread; an empty result means the text was not translated.
 */
public class Translator {
   private final Context context;

   public Translator(Context context) {
      this.context = context;
   }

   public String translate(String text) {
      ComponentRuntime components = Components.get(this.context);
      try {
         String source = Tasks.await(components.get(LanguageIdentifierImpl.Factory.class).create(ThresholdOptions.DEFAULT).identifyLanguage(text));
         if ("und".equals(source)) {
            return "";
         }
         TranslatorImpl translator = components.get(TranslatorImpl.Factory.class).create(new LanguagePair(source, Locale.getDefault().getLanguage(), null, new ModelConfig()));
         try {
            return Tasks.await(translator.downloadModel(text));
         } finally {
            translator.close();
         }
      } catch (ExecutionException | InterruptedException e) {
         return "";
      }
   }
}
