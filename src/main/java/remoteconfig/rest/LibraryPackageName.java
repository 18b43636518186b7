package remoteconfig.rest;

import java.util.concurrent.Callable;

/** Answers the package name of this library. */
public final class LibraryPackageName {
    /**
     * Answers this class's own package, so moving the class changes the answer.
     */
    public static final Callable<String> QUERY = () -> LibraryPackageName.class.getPackage().getName();
}
