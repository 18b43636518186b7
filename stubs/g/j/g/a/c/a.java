package g.j.g.a.c;

/** Stand-in for the ML library's model download conditions (not served); the stand-in sets none. */
public class a {
}
