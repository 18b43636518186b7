package com.google.mlkit.common;

/** Stand-in for the ML library's exception (com.google.mlkit:common is not served): a message, a code and a cause. */
public class MlKitException extends Exception {
   private final int errorCode;

   /**
    * Unlike ML Kit, there is no two-argument constructor and no error code constants.
    */
   public MlKitException(String message, int errorCode, Throwable cause) {
      super(message, cause);
      this.errorCode = errorCode;
   }

   public int getErrorCode() {
      return this.errorCode;
   }
}
