package remoteconfig.rest;

import java.util.concurrent.Callable;

/** Answers the package name of this library. */
public final class d6 {
    public static final Callable<String> a = () -> d6.class.getPackage().getName();
}
