/*
 * Remote translation model keyed by one target language. a() builds the model name from en and the
 * normalized target code, and b() puts a fixed prefix before that name to form a unique id.
 * Equality and hashing combine the superclass RemoteModel state with the target language. The
 * config argument is not stored.
 */
package translate;

import com.google.android.gms.common.internal.Objects;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelKind;
import com.google.mlkit.common.sdkinternal.model.ModelType;
import com.google.mlkit.nl.translate.internal.ModelNames;

import remoteconfig.rest.ImmutableList;
import remoteconfig.rest.ImmutableMap;

public class TranslatorModel extends RemoteModel {
   public final String targetLanguage;

   public TranslatorModel(String targetLanguage, TranslatorConfig config) {
      super(null, ModelType.TRANSLATE, ModelKind.TRANSLATE);
      this.targetLanguage = targetLanguage;
   }

   public String a() {
      String language = this.targetLanguage;
      ImmutableList<String> modelNames = ModelNames.LANGUAGES;
      ImmutableMap<String, String> aliases = LegacyLanguageCodes.CODE_ALIASES;
      // The target is normalized first, so a target of he calls ModelNames.name("en", "iw").
      return ModelNames.name("en", LegacyLanguageCodes.normalizeCode(language));
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TranslatorModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         TranslatorModel otherModel = (TranslatorModel)other;
         return Objects.equal(this.targetLanguage, otherModel.targetLanguage);
      }
   }

   public int hashCode() {
      // A null targetLanguage makes this throw NullPointerException.
      return super.hashCode() * 31 + this.targetLanguage.hashCode();
   }

   public static String toUniqueId(String modelName) {
      String uniqueId;
      String name = String.valueOf(modelName);
      // String.valueOf turns a null name into the text null. A name abc gives
      // COM.GOOGLE.BASE_TRANSLATE:abc, and an empty name gives the bare prefix.
      if (name.length() != 0) {
         uniqueId = "COM.GOOGLE.BASE_TRANSLATE:".concat(name);
      } else {
         uniqueId = new String("COM.GOOGLE.BASE_TRANSLATE:");
      }

      return uniqueId;
   }

   /**
    * Calls a() on every call, so the id always tracks the current normalization.
    */
   public String b() {
      return toUniqueId(this.a());
   }
}
