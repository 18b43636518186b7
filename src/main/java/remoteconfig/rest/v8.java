package remoteconfig.rest;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the package's messages. Each message answers its dynamic method {@link #m}: 1 a new
 * instance, 2 a builder, 3 its message info, 4 the default instance, 5 the parser, 6 and 7 the
 * memoized initialized state.
 */
public abstract class v8<M extends v8<M, B>, B extends v8.a<M, B>> implements fa {
    /**
     * A concurrent map, because static initializers of different message classes may run on
     * different threads.
     */
    private static final Map<Class<?>, v8<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object m(int method, Object arg0, Object arg1);

    public static <T extends v8<?, ?>> void o(Class<T> type, T defaultInstance) {
        // A second call for the same type replaces the earlier default.
        defaultInstances.put(type, defaultInstance);
    }

    @Override
    public String toString() {
        // Lists instance fields by reflection, for example "TranslateStats{zzc=1 zzd=25 zze=0
        // zzf=false }". Field order follows getDeclaredFields, which is not guaranteed.
        StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('{');
        for (Field field : getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // The message fields are private, so access is opened before reading.
                field.setAccessible(true);
                try {
                    text.append(field.getName()).append('=').append(field.get(this)).append(' ');
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return text.append('}').toString();
    }

    /** Builder: {@code q} is the message being built, {@code r} tells that it was handed out by {@link #m()}. */
    public abstract static class a<M extends v8<M, B>, B extends a<M, B>> implements ga, fa {
        public M q;
        public boolean r;

        @SuppressWarnings("unchecked")
        protected a(M defaultInstance) {
            // Starts from a new instance made by m(1), not the default itself, so builders never
            // write to the default.
            this.q = (M) defaultInstance.m(1, null, null);
        }

        /** Replaces the built message by a copy, so that setting a field leaves the built one as it was. */
        @SuppressWarnings("unchecked")
        public final void g() {
            // Shallow copy: a nested message such as a TranslateStats stays shared with the
            // handed-out one.
            M copy = (M) this.q.m(1, null, null);
            for (Field field : this.q.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        field.set(copy, field.get(this.q));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            // Only the builder moves to the copy. The message returned earlier by m() keeps its
            // values.
            this.q = copy;
        }

        public final M m() {
            // Marks q as handed out, so the next setter copies it first.
            this.r = true;
            return this.q;
        }
    }

    /** Parser of one message type. */
    public static final class c<T extends v8<T, ?>> implements ma<T> {
        public final T a;

        public c(T defaultInstance) {
            this.a = defaultInstance;
        }
    }
}
