/*
 * Adds to fa the serialized size, unknown fields, writing to an i8 output, and conversion to a ga.
 */
package remoteconfig.rest;

import remoteconfig.rest.fa;
import remoteconfig.rest.ga;
import remoteconfig.rest.i8;
import remoteconfig.rest.z7;

public interface ConfigProto extends fa {
    int getSerializedSize();

    z7 getUnknownFields();

    void writeTo(i8 output) throws i8.a;

    ga toBuilder();
}
