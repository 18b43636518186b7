package com.google.mlkit.common.sdkinternal;

/** Stand-in for the ML library's model kinds (not served). */
public enum ModelKind {
   TRANSLATE
}
