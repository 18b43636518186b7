/*
 * Message type with three int fields, zzc, zzd and zze, whose behaviour is chosen by the number
 * passed to m. The static block builds DEFAULT_INSTANCE and registers it with v8.o while the class
 * initialises. getDefaultInstance and every new Builder then hand out that same shared instance.
 */
package remoteconfig.rest;

import remoteconfig.rest.b0;
import remoteconfig.rest.fa;
import remoteconfig.rest.m3;
import remoteconfig.rest.ma;
import remoteconfig.rest.n3;
import remoteconfig.rest.qa;
import remoteconfig.rest.v8;

public final class DeviceInfo extends v8<DeviceInfo, DeviceInfo.Builder> implements fa {
    private static final DeviceInfo DEFAULT_INSTANCE;
    private static volatile ma<DeviceInfo> PARSER;
    private int zzc;
    private int zzd;
    private int zze;

    public static final class Builder extends v8.a<DeviceInfo, Builder> implements fa {
        public Builder(b0 accessTag) {
            super(DeviceInfo.getDefaultInstance());
        }
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        // The method number is 1-based because b0.a is indexed with method - 1. A 0, or a number
        // past the table's end, throws ArrayIndexOutOfBoundsException before any case runs.
        switch (b0.a[method - 1]) {
            case 1:
                return new DeviceInfo();
            case 2:
                return new Builder(null);
            case 3:
                // Unlike the all-string arrays of the other message types here, this array also
                // carries m3.a and n3.a.
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", m3.a, "", n3.a});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // PARSER is read once without the lock and again inside it, so at most one v8.c is
                // ever stored.
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new v8.c<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DeviceInfo deviceInfo = new DeviceInfo();
        DEFAULT_INSTANCE = deviceInfo;
        v8.o(DeviceInfo.class, deviceInfo);
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
