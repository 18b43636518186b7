/*
 * Message type with one int and six long fields, handled through the dispatch method m in the same
 * case layout as the other message types here. The cases give a new instance, a new Builder, a qa
 * over DEFAULT_INSTANCE, the default itself, the lazily built PARSER, the byte 1 and then null.
 */
package remoteconfig.rest;

import remoteconfig.rest.b0;
import remoteconfig.rest.fa;
import remoteconfig.rest.ma;
import remoteconfig.rest.qa;
import remoteconfig.rest.v8;

public final class TimingStats extends v8<TimingStats, TimingStats.Builder> implements fa {
    private static final TimingStats DEFAULT_INSTANCE;
    private static volatile ma<TimingStats> PARSER;
    private int zzc;
    private long zzd;
    private long zze;
    private long zzf;
    private long zzg;
    private long zzh;
    private long zzi;

    public static final class Builder extends v8.a<TimingStats, Builder> implements fa {
        public Builder(b0 accessTag) {
            super(TimingStats.getDefaultInstance());
        }
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        // Cases 1 and 2 build new objects on every call, while case 5 builds at most one v8.c and
        // then reuses it.
        switch (b0.a[method - 1]) {
            case 1:
                return new TimingStats();
            case 2:
                return new Builder(null);
            case 3:
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (TimingStats.class) {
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
        TimingStats timingStats = new TimingStats();
        // DEFAULT_INSTANCE is assigned before v8.o is called, so the instance is already reachable
        // through getDefaultInstance during that call.
        DEFAULT_INSTANCE = timingStats;
        v8.o(TimingStats.class, timingStats);
    }

    public static TimingStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
