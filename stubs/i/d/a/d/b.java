package i.d.a.d;

/**
 * Stand-in for an unknown library's result callback, under the short name its implementer uses.
 */
public interface b {
    void a(Object result);
}
