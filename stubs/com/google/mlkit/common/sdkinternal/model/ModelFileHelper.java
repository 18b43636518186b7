package com.google.mlkit.common.sdkinternal.model;

import android.content.Context;

import java.io.File;

/** Stand-in for the ML library's model files (not served): one file a model, under the app's files. */
public class ModelFileHelper {
   public final File modelFolder;

   public ModelFileHelper(Context context) {
      this.modelFolder = new File(context.getNoBackupFilesDir(), "translate_models");
   }

   public File getModelFile(String uniqueModelName) {
      return new File(this.modelFolder, uniqueModelName.replace(':', '_'));
   }
}
