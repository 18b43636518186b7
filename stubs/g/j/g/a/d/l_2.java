package g.j.g.a.d;

/** Stand-in for the ML library's model kinds (not served). */
public enum l_2 {
   TRANSLATE
}
