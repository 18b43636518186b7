package g.j.g.a.c;

import java.util.Arrays;

/** Stand-in for the ML library's remote model base (not served): a name, a model type and a kind. */
public abstract class b {
   private final String name;
   private final g.j.g.a.d.o.a type;
   private final g.j.g.a.d.l_2 kind;

   protected b(String name, g.j.g.a.d.o.a type, g.j.g.a.d.l_2 kind) {
      this.name = name;
      this.type = type;
      this.kind = kind;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof b)) {
         return false;
      }
      b model = (b) other;
      return java.util.Objects.equals(this.name, model.name) && this.type == model.type && this.kind == model.kind;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.name, this.type, this.kind});
   }
}
