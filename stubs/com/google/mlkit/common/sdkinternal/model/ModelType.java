package com.google.mlkit.common.sdkinternal.model;

/** Stand-in for the ML library's model types (not served). */
public enum ModelType {
   TRANSLATE
}
