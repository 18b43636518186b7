package g.j.g.a.d.o;

/** Stand-in for the ML library's model types (not served). */
public enum a {
   TRANSLATE
}
