package com.google.mlkit.common.model;

import com.google.mlkit.common.sdkinternal.ModelKind;
import com.google.mlkit.common.sdkinternal.model.ModelType;

import java.util.Arrays;

/** Stand-in for the ML library's remote model base (not served): a name, a model type and a kind. */
public abstract class RemoteModel {
   /**
    * No getModelName() or getUniqueModelName() accessors here, unlike ML Kit.
    */
   private final String name;
   private final ModelType type;
   private final ModelKind kind;

   protected RemoteModel(String name, ModelType type, ModelKind kind) {
      this.name = name;
      this.type = type;
      this.kind = kind;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof RemoteModel)) {
         return false;
      }
      RemoteModel model = (RemoteModel) other;
      return java.util.Objects.equals(this.name, model.name) && this.type == model.type && this.kind == model.kind;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.name, this.type, this.kind});
   }
}
