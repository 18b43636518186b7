package remoteconfig.rest;

/** Statistics of one translation: latency, status, whether the source language was known. */
public final class i0 extends v8<i0, i0.a> implements fa {
    private static final i0 DEFAULT_INSTANCE;
    private static volatile ma<i0> PARSER;
    private int zzc;
    private long zzd;
    private int zze;
    private boolean zzf;

    public static final class a extends v8.a<i0, a> implements fa {
        public a(b0 accessTag) {
            super(DEFAULT_INSTANCE);
        }
    }

    public static a q() {
        return (a) DEFAULT_INSTANCE.m(2, null, null);
    }

    public static void r(i0 message, long latencyMillis) {
        message.zzc |= 1;
        message.zzd = latencyMillis;
    }

    public static void s(i0 message, r2 status) {
        message.zzc |= 2;
        message.zze = status.ordinal();
    }

    public static void t(i0 message, boolean sourceIsKnown) {
        message.zzc |= 4;
        message.zzf = sourceIsKnown;
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        switch (b0.a[method - 1]) {
            case 1:
                return new i0();
            case 2:
                return new a(null);
            case 3:
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (i0.class) {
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
        i0 instance = new i0();
        DEFAULT_INSTANCE = instance;
        v8.o(i0.class, instance);
    }
}
