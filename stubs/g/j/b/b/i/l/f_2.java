package g.j.b.b.i.l;

/** Stand-in for the ML library's log error codes (not served). */
public enum f_2 {
   NO_ERROR,
   UNKNOWN_ERROR
}
