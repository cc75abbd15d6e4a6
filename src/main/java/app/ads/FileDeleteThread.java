/*
 * Deletes a file and the same path with a ".tmp" suffix on its own thread; failed deletes are
 * ignored.
 */
package app.ads;

import java.io.File;

public final class FileDeleteThread extends Thread {
    public final String path;

    public FileDeleteThread(String str) {
        this.path = str;
    }

    @Override
    public final void run() {
        new File(this.path).delete();
        new File(this.path + ".tmp").delete();
        super.run();
    }
}
