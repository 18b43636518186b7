package com.google.mlkit.nl.translate.internal;

import remoteconfig.rest.ImmutableList;

/** Stand-in for the ML library's model names (not served). */
public final class ModelNames {
   /** The languages that have a translation model. */
   public static final ImmutableList<String> LANGUAGES = ImmutableList.of("en", "ru", "es", "de", "it", "fr", "pt", "pl");

   /** The name of the model between two languages. */
   public static String name(String first, String second) {
      return first + "_" + second;
   }
}
