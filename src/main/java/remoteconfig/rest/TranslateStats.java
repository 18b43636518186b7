/*
 * Message holding one translation's statistics. Static setters write a field and mark it in the
 * presence mask zzc, m answers the generic operations by number, and the static block registers
 * the default instance with v8.
 */
package remoteconfig.rest;

/** Statistics of one translation: latency, status, whether the source language was known. */
public final class TranslateStats extends v8<TranslateStats, TranslateStats.Builder> implements fa {
    private static final TranslateStats DEFAULT_INSTANCE;
    private static volatile ma<TranslateStats> PARSER;
    /**
     * Presence bits: 1 latency, 2 status, 4 source known. Setting all three gives 7.
     */
    private int zzc;
    private long zzd;
    private int zze;
    private boolean zzf;

    public static final class Builder extends v8.a<TranslateStats, Builder> implements fa {
        public Builder(b0 accessTag) {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        // Goes through m(2), which makes a Builder whose message is a new instance rather than the
        // default.
        return (Builder) DEFAULT_INSTANCE.m(2, null, null);
    }

    public static void setLatencyMillis(TranslateStats message, long latencyMillis) {
        message.zzc |= 1;
        message.zzd = latencyMillis;
    }

    public static void setStatus(TranslateStats message, TranslateStatus status) {
        message.zzc |= 2;
        // Stored as the enum's ordinal, so NO_ERROR is 0 and UNKNOWN_ERROR is 1; reordering the
        // enum constants changes the stored values.
        message.zze = status.ordinal();
    }

    public static void setSourceIsKnown(TranslateStats message, boolean sourceIsKnown) {
        message.zzc |= 4;
        // Setting false still sets bit 4, so an explicit false can be told apart from a field that
        // was never set.
        message.zzf = sourceIsKnown;
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        // b0.a maps method n to case n for 1 to 7; numbers outside that range throw
        // ArrayIndexOutOfBoundsException.
        switch (b0.a[method - 1]) {
            case 1:
                return new TranslateStats();
            case 2:
                return new Builder(null);
            case 3:
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // One parser per type, created lazily; the second read under the class lock stops
                // two threads from each creating one.
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (TranslateStats.class) {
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
        // Runs at class load, so the default instance exists before newBuilder calls m on it.
        TranslateStats instance = new TranslateStats();
        DEFAULT_INSTANCE = instance;
        v8.o(TranslateStats.class, instance);
    }
}
