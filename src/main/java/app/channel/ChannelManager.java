/*
 * Keeps channel and promotion data, and also serves as a log trimmer, a string pair and a node
 * queue; the constructor decides which, since it sets what the untyped source and config fields
 * hold. Mode 0 (used by getInstance), like any mode but 3, loads media-package info into source
 * and the installed APK's promote info into config. Mode 3 leaves both null, ready for the queue
 * methods, where source is the head and config the tail. The (String, LogReporter) form backs
 * trimLogFiles, and the (String, String) form backs getConfigJson and toString. Using a method
 * with the wrong form casts a non-null field to another type and throws ClassCastException.
 */
package app.channel;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.util2.StringHelper;

import app.util2.AppContextHolder;

import com.android.basis.helper.FileUtils;
import com.android.basis.helper.JSONHelper;
import app.util.OrderHelper;

import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import apk.ApkChannelReader;
import codec.ChannelLog;
import logs.LogReporter;
import queue.ChannelNode;

public final class ChannelManager {
    /**
     * Built lazily by getInstance; volatile, so a thread that sees it non-null also sees the fully
     * constructed object.
     */
    public static volatile ChannelManager instance;
    /**
     * Fixed at construction: 1 for the log trimmer, 2 for the string pair and 3 for an empty
     * instance; any other value loads channel info.
     */
    public final int mode;

    public Object source;
    public Object config;

    public ChannelManager(int mode) {
        this.mode = mode;
        // Mode 3 skips all loading, so source and config stay null and the instance starts as an
        // empty queue.
        if (this.mode != 3) {
            String body = FileUtils.readResourceFile("META-INF/sdk_package.mp");
            // A blank resource gives an MpInfo whose fields are all empty, so getMpId later
            // answers "0".
            if (OrderHelper.isBlank(body)) {
                this.source = new MpInfo();
            } else if (!JSONHelper.isJsonObject(body)) {
                System.out.println("获取渠道文件信息	媒体渠道文件内容与约定格式不匹配~");
                this.source = new MpInfo();
            } else {
                this.source = JSONHelper.fromJson2(body, MpInfo.class);
            }
            // Promote info is read whatever happened to the MpInfo; readChannelFromApk catches
            // every Throwable and returns an empty PromoteInfo, so this step never throws.
            this.config = readChannelFromApk();
        }
    }

    public ChannelManager(String source, LogReporter config) {
        this.mode = 1;
        this.source = null;
        this.config = null;
        // The path names a directory of log files that trimLogFiles lists, reports from and
        // deletes in.
        this.source = new File(source);
        this.config = config;
    }

    public ChannelManager(String source, String config) {
        this.mode = 2;
        this.source = source;
        this.config = config;
    }

    // Reports the newest log before today's and deletes the older files; the reported file is kept if the report fails.
    public static void trimLogFiles(ChannelManager manager) throws JSONException {
        // Locking the manager keeps two trims on the same manager from listing and deleting at the
        // same time.
        synchronized (manager) {
            if (manager.source == null || !((File)manager.source).exists() || !((File)manager.source).isDirectory() || ((File)manager.source).list().length == 0) {
                return;
            }

            ArrayList arrayList = new ArrayList();
            for (String str : ((File)manager.source).list()) {
                arrayList.add(str);
            }
            // With yyyyMMdd.log names, sorting by name also sorts by date, so the last entry is
            // the newest and the first size entries are the oldest.
            Collections.sort(arrayList);
            String lastLog = (String) arrayList.get(arrayList.size() - 1);
            int size = arrayList.size();
            Calendar instance = Calendar.getInstance();
            // Today's log is never reported or deleted: size drops by one and the entry before it
            // becomes the one to report; if today's file is the only one, nothing happens.
            if (lastLog.equals(new SimpleDateFormat("yyyyMMdd").format(instance.getTime()) + ".log")) {
                if (arrayList.size() < 2) {
                    return;
                }
                size--;
                lastLog = (String) arrayList.get(arrayList.size() - 2);
            }
            String buildErrorInfo = ChannelLog.buildErrorInfo(((File)manager.source).getAbsolutePath(), lastLog);
            // Stays empty if building the JSON throws, and the empty payload is still passed to
            // report.
            String payload = "";
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", "id");
                jSONObject.put("error", buildErrorInfo);
                payload = jSONObject.toString();
            } catch (Exception unused) {
            }
            // Example: with four files, the last being today's, size becomes 3 and index 2 is
            // reported; success deletes indexes 0 to 2, failure drops size to 2 so only 0 and 1
            // go. When the newest file is not today's, it is reported and, on success, deleted as
            // well.
            if (!((LogReporter) manager.config).report(payload)) {
                size--;
            }
            for (int i = 0; i < size; i++) {
                String fileName = (String) arrayList.get(i);
                // The delete result is ignored; a file that can't be removed stays and is listed
                // again on the next trim.
                new File((File)manager.source, fileName).delete();
            }
        }
    }

    public static ChannelManager getInstance() {
        // Checked again inside the lock, so two threads that both pass the first check still
        // create only one instance.
        if (instance == null) {
            synchronized (ChannelManager.class) {
                if (instance == null) {
                    instance = new ChannelManager(0);
                }
            }
        }
        return instance;
    }

    public final String getChannelCode(File file) {
        // Missing paths and directories give an empty code rather than an exception.
        if (!file.exists() || !file.isFile()) {
            return "";
        }
        try {
            ByteBuffer block = ApkChannelReader.readSigningBlock(file);
            PrintStream printStream = System.out;
            printStream.println("Apk Signing Block =" + block);
            // Without a signing block the code comes from the singleton's ids, not from this file:
            // a non-zero promote id wins, then an mp id other than "0", then "0", each padded to
            // 20. Example: promote id "123" gives "YCQD123_promote" (15 chars) plus 5 spaces.
            if (block == null) {
                String promoteId = getInstance().getPromoteId();
                String mpId = getInstance().getMpId();
                if (OrderHelper.isNotBlank(promoteId) && !promoteId.equalsIgnoreCase("0")) {
                    return padChannel("YCQD" + promoteId + "_promote");
                } else if (OrderHelper.isNotBlank(promoteId) && !mpId.equalsIgnoreCase("0")) {
                    return padChannel("YCQD" + mpId + "_mp");
                } else {
                    return padChannel("0");
                }
            }
            // With a signing block present, the installed APK's promote info is returned as
            // one-line JSON.
            return readChannelFromApk().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final JSONObject getConfigJson() {
        // Meant for the (String, String) form; an empty or null config gives null, and so does
        // text that isn't valid JSON, which is logged instead of thrown.
        if (TextUtils.isEmpty((String) config)) {
            return null;
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject((String) config);
        } catch (Exception e) {
            ChannelLog.logError(e);
        }
        return jSONObject;
    }

    public final synchronized void enqueue(ChannelNode node) {
        // Appending links the node after the tail and makes it the new tail; the head stays where
        // it is.
        if (((ChannelNode)config) != null) {
            ((ChannelNode)config).next = node;
            config = node;
        } else if (((ChannelNode)source) != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            config = source = node;
        }
        // Wakes threads waiting in take so they can poll the new node.
        this.notifyAll();
    }

    // Pads the channel to 20 characters; blank or longer values give ""
    public final String padChannel(String sb) {
        if (OrderHelper.isBlank(sb) || sb.length() > 20) {
            return "";
        }
        if (sb.length() == 20) {
            return sb;
        }
        StringBuilder builder = new StringBuilder(sb);
        // Example: "0" gains 19 spaces and a 15-character code gains 5.
        while (builder.length() < 20) {
            builder.append(" ");
        }
        return builder.toString();
    }

    public final PromoteInfo parseChannelInfo(String str) {
        // Anything that isn't a JSON object yields an empty PromoteInfo with promote id 0, which
        // readChannelFromFile treats as nothing found.
        if (!JSONHelper.isJsonObject(str)) {
            System.out.println("渠道信息内容与约定格式不匹配~");
            return new PromoteInfo();
        }
        return JSONHelper.fromJson2(str, PromoteInfo.class);
    }

    public final PromoteInfo readChannelFromApk() {
        try {
            // sourceDir is the path of the installed APK file, which readChannelFromFile then
            // reads.
            ApplicationInfo applicationInfo = AppContextHolder.getAppContext().getApplicationInfo();
            if (applicationInfo == null) {
                System.out.println("获取当前APK安装包路径失败：ApplicationInfo = null !");
                return new PromoteInfo();
            }
            return readChannelFromFile(new File(applicationInfo.sourceDir));
        } catch (Throwable th) {
            PrintStream printStream = System.out;
            StringBuilder builder = StringHelper.newBuilder("获取当前APK安装包路径异常：");
            builder.append(th.getMessage());
            printStream.println(builder.toString());
            return new PromoteInfo();
        }
    }

    public final PromoteInfo readChannelFromFile(File file) {
        if (!file.exists() || !file.isFile()) {
            System.out.println("未读取到当前安装的APK地址!");
            return new PromoteInfo();
        }
        try {
            ByteBuffer block = ApkChannelReader.readSigningBlock(file);
            // Lookup order: the signing block first; without one, the APK comment; if that yields
            // promote id 0, the META-INF/sdk_package.properties resource.
            if (block == null) {
                String comment = ApkChannelReader.readComment(file);
                PrintStream printStream = System.out;
                printStream.println("APK注释区读取到的信息：" + comment);
                PromoteInfo parseChannelInfo = parseChannelInfo(comment);

                // The properties file's result is returned even if it also has promote id 0.
                if (parseChannelInfo == null || parseChannelInfo.getPromoteId() == 0) {
                    String readResourceFile = FileUtils.readResourceFile("META-INF/sdk_package.properties");
                    printStream.println("META-INF目录下读取到的信息：" + readResourceFile);
                    parseChannelInfo = parseChannelInfo(readResourceFile);
                }
                return parseChannelInfo;
            }
            String info = ApkChannelReader.decodeSigningBlock(block);
            PrintStream printStream2 = System.out;
            printStream2.println("APK签名块读取到的信息：" + info);
            return parseChannelInfo(info);
        } catch (Exception e) {
            e.printStackTrace();
            return new PromoteInfo();
        }
    }

    /**
     * Removes and returns the head, or null when empty; clearing the tail when the last node
     * leaves keeps enqueue from linking onto a detached node.
     */
    public final synchronized ChannelNode poll() {
        ChannelNode node = (ChannelNode) source;
        if (((ChannelNode)source) != null) {
            source = ((ChannelNode)source).next;
            if (((ChannelNode)source) == null) {
                config = null;
            }
        }
        return node;
    }

    public final synchronized ChannelNode take() throws InterruptedException {
        // Waits once, for at most one second, releasing the lock meanwhile; if nothing arrived or
        // the wake was spurious, poll returns null, so callers must expect null.
        if (((ChannelNode)source) == null) {
            this.wait(1000L);
        }
        return poll();
    }

    /**
     * Falls back to "0" when no MpInfo was loaded or its id is blank, matching the "0" checks in
     * getChannelCode.
     */
    public final String getMpId() {
        if (((MpInfo)source) != null && OrderHelper.isNotBlank(((MpInfo)source).getMpId())) {
            return ((MpInfo)source).getMpId();
        }
        return "0";
    }

    public final String getPromoteAccount() {
        return ((PromoteInfo)config) != null ? ((PromoteInfo)config).getPromoteAccount() : "";
    }

    /**
     * A missing PromoteInfo and a parsed id of 0 both read as "0".
     */
    public final String getPromoteId() {
        return ((PromoteInfo)config) != null ? String.valueOf(((PromoteInfo)config).getPromoteId()) : "0";
    }

    @Override
    public final String toString() {
        // Only the (String, String) form prints its two strings; the other forms use Object's
        // default.
        if (this.mode != 2) {
            return super.toString();
        }
        return String.format("<Letter envelop=%s body=%s>", (String) source, (String) config);
    }
}
