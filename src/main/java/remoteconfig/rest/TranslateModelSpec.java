/*
 * Message holding a source and a target language, both empty strings until set. The builder's
 * setters write them into its message q and set presence bits 1 and 2 in zzc. Otherwise it follows
 * the other messages: m answers operations by number, and the static block registers the default
 * instance.
 */
package remoteconfig.rest;

/** A translation model by its source and target language. */
public final class TranslateModelSpec extends v8<TranslateModelSpec, TranslateModelSpec.Builder> implements fa {
    private static final TranslateModelSpec DEFAULT_INSTANCE;
    private static volatile ma<TranslateModelSpec> PARSER;
    private int zzc;
    private String zzd = "";
    private String zze = "";

    public static final class Builder extends v8.a<TranslateModelSpec, Builder> implements fa {
        public Builder(b0 accessTag) {
            super(DEFAULT_INSTANCE);
        }

        public final void setSourceLanguage(String sourceLanguage) {
            // If m() has already handed out q, g() first swaps in a copy, so the handed-out
            // message keeps its old values. The flag is then cleared so later setters keep writing
            // to the same copy.
            if (this.r) {
                g();
                this.r = false;
            }
            // Setting both languages gives zzc = 1 | 2 = 3.
            this.q.zzc |= 1;
            this.q.zzd = sourceLanguage;
        }

        public final void setTargetLanguage(String targetLanguage) {
            if (this.r) {
                g();
                this.r = false;
            }
            this.q.zzc |= 2;
            this.q.zze = targetLanguage;
        }
    }

    public static Builder newBuilder() {
        // m(2) returns a Builder whose message is a new instance made by m(1), not the shared
        // default.
        return (Builder) DEFAULT_INSTANCE.m(2, null, null);
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        // Method numbers 1 to 7 reach cases 1 to 7 through b0.a; any other number throws
        // ArrayIndexOutOfBoundsException.
        switch (b0.a[method - 1]) {
            case 1:
                return new TranslateModelSpec();
            case 2:
                return new Builder(null);
            case 3:
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // The volatile read skips the lock once a parser exists; the re-read under the
                // lock lets only one thread create it.
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (TranslateModelSpec.class) {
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
        // Runs when the class loads, so DEFAULT_INSTANCE is set before the builder's constructor
        // calls m on it.
        TranslateModelSpec instance = new TranslateModelSpec();
        DEFAULT_INSTANCE = instance;
        v8.o(TranslateModelSpec.class, instance);
    }
}
