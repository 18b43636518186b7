/*
 * Message of one translation event. Static setters write a field and set its bit in the presence
 * mask zzc, and m answers the generic message operations by number. The static block makes the
 * default instance and registers it with v8, and newBuilder reaches Builder through m(2).
 */
package remoteconfig.rest;

/** A translation event: its statistics, input and output lengths, and the native error codes. */
public final class TranslateEvent extends v8<TranslateEvent, TranslateEvent.Builder> implements fa {
    private static final TranslateEvent DEFAULT_INSTANCE;
    private static volatile ma<TranslateEvent> PARSER;
    /**
     * Presence bits: 1 stats, 2 input length, 4 output length, 8 load error code, 16 translate
     * error code. Setting stats and output length gives 1 | 4 = 5.
     */
    private int zzc;
    private TranslateStats zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;

    public static final class Builder extends v8.a<TranslateEvent, Builder> implements fa {
        public Builder(b0 accessTag) {
            // The base constructor asks the default instance for m(1), so each builder starts on
            // its own new message rather than the shared default.
            super(DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.m(2, null, null);
    }

    /**
     * The setters change the given message in place and only ever add bits, so a field once set
     * stays marked.
     */
    public static void setInputLength(TranslateEvent message, int inputLength) {
        message.zzc |= 2;
        message.zze = inputLength;
    }

    public static void setStats(TranslateEvent message, TranslateStats stats) {
        message.zzc |= 1;
        message.zzd = stats;
    }

    public static void setOutputLength(TranslateEvent message, int outputLength) {
        message.zzc |= 4;
        message.zzf = outputLength;
    }

    public static void setLoadErrorCode(TranslateEvent message, int errorCode) {
        message.zzc |= 8;
        message.zzg = errorCode;
    }

    public static void setTranslateErrorCode(TranslateEvent message, int errorCode) {
        message.zzc |= 16;
        message.zzh = errorCode;
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        // b0.a maps method n to case n for 1 to 7. Any other number falls outside the array and
        // throws ArrayIndexOutOfBoundsException.
        switch (b0.a[method - 1]) {
            case 1:
                return new TranslateEvent();
            case 2:
                return new Builder(null);
            case 3:
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the volatile field is read without a lock, and the
                // second read under the class lock keeps two threads from each creating a parser.
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (TranslateEvent.class) {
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
        TranslateEvent instance = new TranslateEvent();
        DEFAULT_INSTANCE = instance;
        // Runs when the class loads, so the default instance exists before newBuilder or m can
        // reach it.
        v8.o(TranslateEvent.class, instance);
    }
}
