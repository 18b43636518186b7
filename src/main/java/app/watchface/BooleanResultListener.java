package app.watchface;

/**
 * Receives a Boolean result; the value is only unboxed and otherwise ignored.
 */

public final class BooleanResultListener implements i.d.a.d.b {

    public static final BooleanResultListener INSTANCE = new BooleanResultListener();


    /**
     * Casts the result to Boolean, so a non-Boolean result throws ClassCastException and a null
     * result throws on unboxing.
     */
    @Override
    public final void a(Object result) {
        Boolean isSuccess = (Boolean) result;
        isSuccess.booleanValue();
    }
}
