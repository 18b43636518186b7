package g.j.g.a.d;

/** Stand-in for an ML library component (not served) that the project's registrars depend on; nothing is called on it. */
public class h_2 {
}
