package com.google.mlkit.common.model;

/** Stand-in for the ML library's model download conditions (not served); the stand-in sets none. */
public class DownloadConditions {
}
