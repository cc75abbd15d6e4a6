package tools;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Writes the channel text into an APK that has no APK Signing Block, as its zip comment (read back
 * by apk.ApkChannelReader.readComment).
 */
public final class ApkCommentWriter {

    private ApkCommentWriter() {
    }

    /**
     * Copies source to target (when they differ) and sets target's zip comment to content.
     */
    public static void writeComment(File source, File target, String content) throws IOException {
        if (!source.equals(target)) {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        byte[] comment = content.getBytes(StandardCharsets.UTF_8);
        if (comment.length > 0xFFFF) {
            throw new IOException("channel text too long for a zip comment");
        }
        try (RandomAccessFile raf = new RandomAccessFile(target, "rw")) {
            long eocd = apk.ApkChannelReader.findEocd(raf);
            raf.seek(eocd + 20);
            raf.write(comment.length & 0xFF);
            raf.write((comment.length >> 8) & 0xFF);
            raf.write(comment);
            raf.setLength(eocd + 22 + comment.length);
        }
    }
}
