package remoteconfig.rest;

/** A translation model by its source and target language. */
public final class m1 extends v8<m1, m1.a> implements fa {
    private static final m1 DEFAULT_INSTANCE;
    private static volatile ma<m1> PARSER;
    private int zzc;
    private String zzd = "";
    private String zze = "";

    public static final class a extends v8.a<m1, a> implements fa {
        public a(b0 accessTag) {
            super(DEFAULT_INSTANCE);
        }

        public final void n(String sourceLanguage) {
            if (this.r) {
                g();
                this.r = false;
            }
            this.q.zzc |= 1;
            this.q.zzd = sourceLanguage;
        }

        public final void o(String targetLanguage) {
            if (this.r) {
                g();
                this.r = false;
            }
            this.q.zzc |= 2;
            this.q.zze = targetLanguage;
        }
    }

    public static a q() {
        return (a) DEFAULT_INSTANCE.m(2, null, null);
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        switch (b0.a[method - 1]) {
            case 1:
                return new m1();
            case 2:
                return new a(null);
            case 3:
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (m1.class) {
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
        m1 instance = new m1();
        DEFAULT_INSTANCE = instance;
        v8.o(m1.class, instance);
    }
}
