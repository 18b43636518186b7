/*
 * Message type holding four strings and four ints, all reached through the dispatch method m.
 * Unlike its neighbours, m uses mc.a rather than b0.a to map the method number to a case. The
 * cases return a new instance, a new Builder, a qa over the default, the default itself, the
 * lazily made PARSER, the byte 1 or null, and anything else throws.
 */
package remoteconfig.rest;

import remoteconfig.rest.fa;
import remoteconfig.rest.ma;
import remoteconfig.rest.mc;
import remoteconfig.rest.qa;
import remoteconfig.rest.v8;

public final class ModelOptions extends v8<ModelOptions, ModelOptions.Builder> implements fa {
    private static final ModelOptions DEFAULT_INSTANCE;
    private static volatile ma<ModelOptions> PARSER;
    private int zzc;
    /**
     * The string fields start as empty strings, not null, so a fresh instance and DEFAULT_INSTANCE
     * hold no null strings.
     */
    private String zzd = "";
    private String zze = "";
    private String zzf = "";
    private int zzg;
    private int zzh;
    private String zzi = "";
    private int zzj;

    public static final class Builder extends v8.a<ModelOptions, Builder> implements fa {
        public Builder(mc accessTag) {
            super(ModelOptions.getDefaultInstance());
        }
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        switch (mc.a[method - 1]) {
            case 1:
                return new ModelOptions();
            case 2:
                return new Builder(null);
            case 3:
                return new qa(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // PARSER is checked once without the lock and again inside it, so racing threads
                // still store only one v8.c.
                ma parser = PARSER;
                if (parser == null) {
                    synchronized (ModelOptions.class) {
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
        ModelOptions modelOptions = new ModelOptions();
        DEFAULT_INSTANCE = modelOptions;
        v8.o(ModelOptions.class, modelOptions);
    }

    public static ModelOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
