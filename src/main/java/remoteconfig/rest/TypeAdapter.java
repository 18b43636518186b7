package remoteconfig.rest;

import remoteconfig.rest.n5;
import remoteconfig.rest.r5;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter<T> {
    public abstract void write(r5 out, T value) throws IOException;

    public abstract T read(n5 in) throws MalformedURLException, UnknownHostException;
}
