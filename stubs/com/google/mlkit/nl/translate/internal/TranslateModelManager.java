package com.google.mlkit.nl.translate.internal;

import remoteconfig.rest.EventSink;

/** Stand-in for the ML library's translate model manager (not served); nothing is called on it. */
public class TranslateModelManager {
   public TranslateModelManager(EventSink sink, g.j.g.b.b.e.n_2.a models, TranslateModelDownloader downloader) {
   }
}
