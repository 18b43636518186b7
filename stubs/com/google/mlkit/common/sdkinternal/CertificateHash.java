package com.google.mlkit.common.sdkinternal;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.AndroidUtilsLight;
import com.google.android.gms.common.util.Hex;

/** Stand-in for the ML library's app facts (not served): the app's signing certificate hash. */
public final class CertificateHash {
   /** The SHA-1 hash of the app's certificate in upper-case hex, or "" when the app has none. */
   public static String of(Context context) {
      try {
         byte[] hash = AndroidUtilsLight.getPackageCertificateHashBytes(context, context.getPackageName());
         return hash == null ? "" : Hex.bytesToStringUppercase(hash, false);
      } catch (PackageManager.NameNotFoundException e) {
         return "";
      }
   }
}
