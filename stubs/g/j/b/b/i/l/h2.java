package g.j.b.b.i.l;

/**
 * Stand-in for the ML library's log message base, which is not served: a message and its builder.
 * The builder edits its message {@code q} in place until {@code l()} hands it out; after that
 * ({@code r} set) {@code g()} makes a copy to edit, so a built message never changes.
 */
public abstract class h2 implements Cloneable {

   public static class b<M extends h2> {
      public M q;
      public boolean r;

      protected b(M message) {
         this.q = message;
      }

      @SuppressWarnings("unchecked")
      public void g() {
         try {
            this.q = (M) this.q.clone();
         } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
         }
      }

      public M l() {
         this.r = true;
         return this.q;
      }
   }
}
