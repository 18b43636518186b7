package remoteconfig.rest;

/** A translation event: its statistics, input and output lengths, and the native error codes. */
public final class i1 extends v8<i1, i1.a> implements fa {
    private static final i1 DEFAULT_INSTANCE;
    private static volatile ma<i1> PARSER;
    private int zzc;
    private i0 zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;

    public static final class a extends v8.a<i1, a> implements fa {
        public a(b0 accessTag) {
            super(DEFAULT_INSTANCE);
        }
    }

    public static a q() {
        return (a) DEFAULT_INSTANCE.m(2, null, null);
    }

    public static void r(i1 message, int inputLength) {
        message.zzc |= 2;
        message.zze = inputLength;
    }

    public static void s(i1 message, i0 stats) {
        message.zzc |= 1;
        message.zzd = stats;
    }

    public static void w(i1 message, int outputLength) {
        message.zzc |= 4;
        message.zzf = outputLength;
    }

    public static void x(i1 message, int errorCode) {
        message.zzc |= 8;
        message.zzg = errorCode;
    }

    public static void y(i1 message, int errorCode) {
        message.zzc |= 16;
        message.zzh = errorCode;
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        switch (b0.a[method - 1]) {
            case 1:
                return new i1();
            case 2:
                return new a(null);
            case 3:
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (i1.class) {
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
        i1 instance = new i1();
        DEFAULT_INSTANCE = instance;
        v8.o(i1.class, instance);
    }
}
