package com.google.mlkit.nl.translate.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import remoteconfig.rest.EventSink;
import remoteconfig.rest.LoggedEvent;
import remoteconfig.rest.TranslateEvent;
import remoteconfig.rest.TranslateStats;

/**
 * Stand-in for the ML library's translation logger (not served): it records each event it
 * receives and hands it to the event sink.
 */
public class TranslationEventLogger {
   public final List<TranslateEvent> events = new CopyOnWriteArrayList<>();
   private final EventSink sink;

   TranslationEventLogger(EventSink sink) {
      this.sink = sink;
   }

   public TranslateEvent.Builder newEvent(TranslateStats stats) {
      TranslateEvent.Builder event = TranslateEvent.newBuilder();
      TranslateEvent.setStats(event.q, stats);
      return event;
   }

   public void log(TranslateEvent.Builder event, LoggedEvent kind) {
      TranslateEvent built = event.m();
      this.events.add(built);
      this.sink.log(kind, built);
   }

   /** Makes a logger for each translator. */
   public static class Factory {
      private final EventSink sink;

      public Factory(EventSink sink) {
         this.sink = sink;
      }

      public TranslationEventLogger create() {
         return new TranslationEventLogger(this.sink);
      }
   }
}
