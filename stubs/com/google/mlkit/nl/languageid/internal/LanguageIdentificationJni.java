package com.google.mlkit.nl.languageid.internal;

import android.content.Context;
import android.os.SystemClock;

import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;

import g.j.b.b.i.l.x0;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import langid.result.UnknownErrorLog;

/**
 * Stand-in for the ML library's native language identifier, which is not served: it hands on to
 * the served optimaize language detector with its built-in profiles. {@code h} holds the loaded
 * model's handle, 0 while none is loaded.
 */
public class LanguageIdentificationJni {
   public final AtomicLong h = new AtomicLong();
   private final x0 log;
   private LanguageDetector detector;

   public LanguageIdentificationJni(Context context, x0 log) {
      this.log = log;
   }

   /** Loads the model once; a failure is logged and leaves it unloaded. */
   public synchronized void load() {
      if (e()) {
         return;
      }
      long startTime = SystemClock.elapsedRealtime();
      try {
         this.detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
               .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
         this.h.set(System.identityHashCode(this.detector) | 1L);
      } catch (Exception e) {
         this.log.a(new UnknownErrorLog(startTime));
      }
   }

   public boolean e() {
      return this.h.get() != 0;
   }

   /** The most likely language of the text, or "und" when its probability is below the minimum. */
   public String nativeIdentifyLanguage(long handle, byte[] text, float minConfidence) {
      List<DetectedLanguage> found = this.detector.getProbabilities(new String(text, StandardCharsets.UTF_8));
      if (found.isEmpty() || found.get(0).getProbability() < minConfidence) {
         return "und";
      }
      return found.get(0).getLocale().getLanguage();
   }
}
