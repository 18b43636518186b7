/*
 * Pairs a source and a target language code with an executor. Equality and hashing use only the
 * two codes, and toModelProto() copies those codes into a TranslateModelSpec. The config argument
 * is not stored.
 */
package translate;

import com.google.android.gms.common.internal.Objects;

import remoteconfig.rest.TranslateModelSpec;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class LanguagePair {
   public final String sourceLanguage;
   public final String targetLanguage;
   public final Executor executor;

   public LanguagePair(String sourceLanguage, String targetLanguage, Executor executor, ModelConfig config) {
      this.sourceLanguage = sourceLanguage;
      this.targetLanguage = targetLanguage;
      this.executor = executor;
   }

   /**
    * Matches equals, so pairs that differ only in executor hash alike.
    */
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.sourceLanguage, this.targetLanguage});
   }

   public final TranslateModelSpec toModelProto() {
      TranslateModelSpec.Builder builder = TranslateModelSpec.newBuilder();
      builder.setSourceLanguage(this.sourceLanguage);
      builder.setTargetLanguage(this.targetLanguage);
      return builder.m();
   }

   /**
    * Compared with Objects.equal, so two pairs holding null codes in the same positions are equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LanguagePair)) {
         return false;
      } else {
         LanguagePair otherPair = (LanguagePair)other;
         return Objects.equal(otherPair.sourceLanguage, this.sourceLanguage) && Objects.equal(otherPair.targetLanguage, this.targetLanguage);
      }
   }
}
