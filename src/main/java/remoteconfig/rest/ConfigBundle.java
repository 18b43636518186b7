/*
 * Message type with an int, a TranslateStats, a y1 and an h0 field, and every operation on it goes
 * through the dispatch method m. Case 1 makes an empty instance and 2 a Builder seeded from the
 * default. Case 3 makes a qa over DEFAULT_INSTANCE, 4 returns the default itself, 5 the shared
 * PARSER, 6 the byte 1 and 7 null. Any other case throws UnsupportedOperationException.
 */
package remoteconfig.rest;

import remoteconfig.rest.b0;
import remoteconfig.rest.fa;
import remoteconfig.rest.h0;
import remoteconfig.rest.ma;
import remoteconfig.rest.qa;
import remoteconfig.rest.v8;
import remoteconfig.rest.y1;

public final class ConfigBundle extends v8<ConfigBundle, ConfigBundle.Builder> implements fa {
    private static final ConfigBundle DEFAULT_INSTANCE;
    private static volatile ma<ConfigBundle> PARSER;
    private int zzc;
    private TranslateStats zzd;
    private y1 zze;
    private h0 zzf;

    public static final class Builder extends v8.a<ConfigBundle, Builder> implements fa {
        public Builder(b0 accessTag) {
            super(ConfigBundle.getDefaultInstance());
        }
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        switch (b0.a[method - 1]) {
            case 1:
                return new ConfigBundle();
            case 2:
                return new Builder(null);
            case 3:
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // The volatile read skips the lock once PARSER is set, and the second read under
                // the class lock stops two racing threads from each storing a new v8.c.
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigBundle.class) {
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
        ConfigBundle configBundle = new ConfigBundle();
        DEFAULT_INSTANCE = configBundle;
        v8.o(ConfigBundle.class, configBundle);
    }

    public static ConfigBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
