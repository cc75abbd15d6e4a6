/*
 * Writes a channel tag into the archive comment at the tail of a downloaded APK, which is a ZIP
 * file. writeZipComment first checks the last 22 bytes with hasZipCommentContent and
 * isEmptyComment. If a comment is present, deleteCommentContent finds the last MARK near the end,
 * zeroes the length field and truncates the file after the 22-byte end record. The tag from
 * getComment is then padded and appended, with its length in the two bytes just before it.
 */
package com.galsavel.gameapp.uitls;

import com.galsavel.gameapp.download.DownloadInfo;

import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * apk设置注释内容
 */
public class CommentFieldUtils {
    static final String TAG = "CommentFieldUtils";

    // 注释内容标记,标记在注释区的起始位置
    static final byte[] MARK = {0x50, 0x4b, 0x05, 0x06, 0x00, 0x00, 0x00, 0x00};
    // 读取文件在末尾读取的区域,用于查找注释读取起始的位置
    static final int READ_FILE_LENGTH = 3000;
    //  注释区在文件结尾固定22个byte的数据存放，其中最后2个byte为注释内容长度值
    static final int END_LENGTH = 22;
    // 设置注释区的长度为零
    static final byte[] END = {0x00, 0x00};

    public static boolean writeZipComment(DownloadInfo info) {
        try {
            File zipFile = new File(info.getFilesavepath());

            if (hasZipCommentContent(zipFile)) {
                deleteCommentContent(zipFile);
            }

            String comment = getComment();

            //comment 为0 不写入注释区
            if (comment.equals("0")) {
                // With no tag to write, the file stays as it is after any old comment was removed.
                return true;
            }

            //不足20个字符时用空格补齐到20个字符
            if (comment.length() < 20) {
                int CHArs = 20 - comment.length();
                StringBuilder commentBuilder = new StringBuilder(comment);

                for (int i = 0; i < CHArs; i++) {
                    commentBuilder.append(" ");
                }

                comment = commentBuilder.toString();
                LogUtils.e(TAG, "comment：" + comment);
            }

            // Example: promote id 12 gives YCQD12_promote, 14 characters, padded with six spaces
            // to 20 characters and 20 UTF-8 bytes; longer tags are written unpadded.
            byte[] bytes = comment.getBytes(StandardCharsets.UTF_8);

            RandomAccessFile mappedFile = new RandomAccessFile(zipFile, "rw");
            try {
            // Two bytes before the end is the comment-length field of the end record, which holds
            // zero once no comment remains; the length and then the text are written from there,
            // growing the file.
            mappedFile.seek(zipFile.length() - 2);
            writeShort(bytes.length, mappedFile);
            writeBytes(bytes, mappedFile);

            } finally {
                mappedFile.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return 注释区有内容返回true, 否则返回返回false
     */
    private static boolean hasZipCommentContent(File file) throws IOException {
        //apk是zip压缩包
        RandomAccessFile mappedFile = null;
        try {
            mappedFile = new RandomAccessFile(file, "r");
            long fileLength = mappedFile.length();

            //读取文件末尾指定的END_LENGTH长度并判断注释是否为空
            byte[] readBuf = new byte[END_LENGTH];
            mappedFile.seek(fileLength - END_LENGTH);
            mappedFile.readFully(readBuf);
            return !isEmptyComment(readBuf);
        } finally {
            if (mappedFile != null) {
                mappedFile.close();
            }
        }
    }

    private static void writeShort(int v, DataOutput d) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        // Little-endian, as the ZIP length field is stored; the short cast keeps only the low 16
        // bits.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) v);
        d.write(buffer.array());
    }

    private static void writeBytes(byte[] b, DataOutput d) throws IOException {
        d.write(b);
    }

    /**
     * 注释区是否为空
     */
    private static boolean isEmptyComment(byte[] bs) {
        // Empty means the last two bytes are zero and the 22-byte tail starts with MARK, so the
        // end record sits flush at the end of the file.
        if (bs[bs.length - 1] == END[0] && bs[bs.length - 2] == END[1]) {
            for (int i = 0; i < MARK.length; i++) {
                if (bs[i] != MARK[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 删除注释内容
     */
    private static void deleteCommentContent(File file) throws IOException {

        RandomAccessFile mappedFile = null;
        // On an exception the file is closed.
        mappedFile = new RandomAccessFile(file, "rw");
        try {
        long fileLength3 = mappedFile.length();
        LogUtils.d(TAG, "app文件长度：" + fileLength3);

        //目录区的索引号
        long fileList = 0;

        // For long files only the last 3000 bytes are scanned, so a record further back than that
        // is not found.
        if (fileLength3 > READ_FILE_LENGTH) {
            byte[] readBuf2 = new byte[READ_FILE_LENGTH];
            int s2 = 0;
            long end3 = file.length();
            mappedFile.seek(end3 - READ_FILE_LENGTH);
            mappedFile.readFully(readBuf2);

            //查找文件末尾区域中最后一个注释区标记的位置
            while (s2 <= READ_FILE_LENGTH - MARK.length) {
                if (readBuf2[s2] == MARK[0] && readBuf2[s2 + 1] == MARK[1] && readBuf2[s2 + 2] == MARK[2] && readBuf2[s2 + 3] == MARK[3] && readBuf2[s2 + 4] == MARK[4] && readBuf2[s2 + 5] == MARK[5] && readBuf2[s2 + 6] == MARK[6] && readBuf2[s2 + 7] == MARK[7]) {
                    // The scan continues after a match, so the last MARK in the window wins as an
                    // absolute offset. Example: length 10020 with the record at 9978 matches
                    // buffer index 2958, since the window starts at 7020.
                    fileList = s2 + (end3 - READ_FILE_LENGTH);
                    LogUtils.d(TAG, "注释区定位标记起始index：" + fileList);
                }
                s2++;
            }
        } else {
            byte[] readBuf3 = new byte[(int) fileLength3];
            int s3 = 0;
            mappedFile.seek(0);
            mappedFile.readFully(readBuf3);

            //查找整个文件中最后一个注释区标记的位置
            while (s3 <= fileLength3 - MARK.length) {
                if (readBuf3[s3] == MARK[0] && readBuf3[s3 + 1] == MARK[1] && readBuf3[s3 + 2] == MARK[2] && readBuf3[s3 + 3] == MARK[3] && readBuf3[s3 + 4] == MARK[4] && readBuf3[s3 + 5] == MARK[5] && readBuf3[s3 + 6] == MARK[6] && readBuf3[s3 + 7] == MARK[7]) {
                    fileList = s3;
                }
                s3++;
            }
        }

        // No match, or a match at offset zero, leaves the file unchanged. Offset 20 is the
        // comment-length field, and truncating to offset plus 22 drops the comment, so the example
        // ends at 10000 bytes.
        if (fileList > 0) {
            mappedFile.seek(fileList + 20);
            writeBytes(END, mappedFile);
            long nNewFileLength3 = fileList + END_LENGTH;
            mappedFile.setLength(nNewFileLength3);
        }

        } finally {
            mappedFile.close();
        }
        LogUtils.d(TAG, "删除注释区内容完成:" + file.getPath());
    }


    private static String getComment() {

        String promoteId = Utils.getPromoteId();
        String manageId = Utils.getMpId();

        // A non-zero promote id takes priority over the multi-platform id, and both being 0 means
        // no tag.
        if (promoteId.equals("0")) {
            //推广员id与多平台id均为0时不写入注释
            if (manageId.equals("0")) {
                return "0";
            } else {
                //无推广员id，有多平台id  - 显示为后台多平台模式
                return "YCQD" + manageId + "_mp";
            }
        } else {
            //有推广员id  - 显示为后台推广模式
            return "YCQD" + promoteId + "_promote";
        }

    }

}
