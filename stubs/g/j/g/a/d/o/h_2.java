package g.j.g.a.d.o;

/** Stand-in for the ML library's downloader start-up task (not served). */
public class h_2 implements Runnable {
   private final b downloader;

   public h_2(b downloader) {
      this.downloader = downloader;
   }

   @Override
   public void run() {
      this.downloader.a();
   }
}
