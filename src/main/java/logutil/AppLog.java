/*
 * Formats any mix of arguments into one Android log message and writes it through android.util.Log
 * in chunks. The entry methods call printLog, which returns at once unless the shared enabled flag
 * is set, gets the text from buildMessage, splits it and hands each piece to printWithLevel.
 * buildMessage renders each argument by its runtime type and puts the file, line and method of the
 * code that called into this class in front. printWithLevel picks the Log method by looking the
 * level up in LevelMapping.levels.
 */
package logutil;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppLog {
  /**
   * Shared switch read by printLog and printWithLevel; it starts false, so nothing is logged until
   * something sets it true.
   */
  public static final AtomicBoolean enabled = new AtomicBoolean(false);
  /**
   * Each argument becomes "params【i】 = value"; two or more are joined by " , " and wrapped in
   * braces, e.g. ("a", 3) gives " {  params【0】 = a , params【1】 = 3  }" before the header is added.
   * A null argument matches no type check and prints as "null".
   */
  public static String buildMessage(final Object... arr) {
    StringBuilder msg = new StringBuilder();
    String format;
    if (arr.length > 1) {
      msg.append(" {  ");
    }
    for (int i = 0, len = arr.length; i < len; i++) {
      Object object = arr[i];
      msg.append("params").append("【").append(i).append("】").append(" = ");
      if (object instanceof String) {
        format = (String) object;
        // A string that starts with { or [ and parses as JSON is re-indented, 2 spaces for objects
        // and 4 for arrays. A parse failure leaves the string as it is.
        try{
          if (format.startsWith("{")) {
            JSONObject jsonObject = new JSONObject(format);
            format = "\n================JSON================\n" + jsonObject.toString(2) + "\n================JSON================\n";
          } else if (format.startsWith("[")) {
            JSONArray jsonArray = new JSONArray(format);
            format = "\n================JSONARRAY================\n" + jsonArray.toString(4) + "\n================JSONARRAY================\n";
          }
        }catch (JSONException e){
        }
      } else if (object instanceof Throwable) {
        // The top trace is written first, then getCause() is followed and each cause's full trace
        // goes into the same writer until a cause is null.
        Throwable no = (Throwable) object;
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        no.printStackTrace(pw);

        Throwable ex = no.getCause();
        while (ex != null) {
          ex.printStackTrace(pw);
          ex = ex.getCause();
        }

        format = sw.toString();
        pw.close();
      } else if (object instanceof List<?>) {
        format = ListFormatter.formatList((List<?>) object);
      } else if(object instanceof Map<?,?>) {
        Map<?,?> map = (Map<?,?>)object;
        if(map==null) {
          format = "map is null";
        } else if(map.isEmpty()) {
          format = "map is empty";
        }else {
          // For {a=1} the result is "\n{\n\t\ta : 1\n}": a newline, brace, newline and tab, then
          // one tab-indented "key : value" line per entry, then the closing brace.
          StringBuilder sb=new StringBuilder();
            sb.append("\n");
            sb.append("{");
            sb.append("\n");
            sb.append("\t");

            for (Object o : map.entrySet()) {
              Map.Entry<?, ?> entry;
              entry = (Map.Entry<?, ?>) o;
              sb.append(String.format("\t%1$s : %2$s", String.valueOf(entry.getKey()), String.valueOf(entry.getValue())));
              sb.append("\n");
            }

            sb.append("}");

            format= sb.toString();
        }
      } else if(object instanceof MotionEvent){
        MotionEvent event = (MotionEvent)object;
        final int action = event.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            format = "ACTION_DOWN";
            break;
          case MotionEvent.ACTION_MOVE:
            format = "ACTION_MOVE";
            break;
          case MotionEvent.ACTION_UP:
            format = "ACTION_UP";
            break;
          case MotionEvent.ACTION_CANCEL:
            format = "ACTION_CANCEL";
            break;
          case MotionEvent.ACTION_HOVER_ENTER:
            format = "ACTION_HOVER_ENTER";
            break;
          case MotionEvent.ACTION_HOVER_MOVE:
            format = "ACTION_HOVER_MOVE";
            break;
          case MotionEvent.ACTION_HOVER_EXIT:
            format = "ACTION_HOVER_EXIT";
            break;
          case MotionEvent.ACTION_OUTSIDE:
            format = "ACTION_OUTSIDE";
            break;
          case MotionEvent.ACTION_SCROLL:
            format = "ACTION_SCROLL";
            break;
          case MotionEvent.ACTION_BUTTON_PRESS:
            format = "ACTION_BUTTON_PRESS";
            break;
          case MotionEvent.ACTION_BUTTON_RELEASE:
            format = "ACTION_BUTTON_RELEASE";
            break;
          // Reached by pointer actions and unnamed ones, e.g. 0x0105 gives index (0x0105 & 0xff00)
          // >> 8 = 1 and masked action 5, ACTION_POINTER_DOWN, so "ACTION_POINTER_DOWN(1)"; any
          // other action is printed as its decimal value.
          default:
            // pointer actions carry the pointer index in the second byte
            int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)>>MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            int actionMasked = action & MotionEvent.ACTION_MASK;
            if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
              format = "ACTION_POINTER_DOWN" + "(" + pointerIndex + ")";
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
              format = "ACTION_POINTER_UP" + "(" + pointerIndex + ")";
            } else {
              format = Integer.toString(action);
            }
            break;
        }
      }else {
        format = String.valueOf(object);
      }
      msg.append(format);
      if (i < len - 1) {
        msg.append(" , ");
      }

    }
    if (arr.length > 1) {
      msg.append("  }");
    }
    String text = msg.toString();
    StackTraceElement target = null;
    // The lookup tries this class first, then java.util.logging.Logger, then android.util.Log, and
    // the first match wins; with no match the header shows "unknown" and line -1.
    StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
    int index = findCallerIndex(stackTraceElements, AppLog.class);
    if (index != -1) {
      target = stackTraceElements[index];
    } else {
      index = findCallerIndex(stackTraceElements, Logger.class);
      if (index != -1) {
        target = stackTraceElements[index];
      } else {
        index = findCallerIndex(stackTraceElements, Log.class);
        if (index != -1) {
          target = stackTraceElements[index];
        }
      }
    }

    String fileName = "unknown";
    String methodName = "unknown";
    int lineNumber = -1;
    if (target != null) {
      fileName = target.getFileName();
      methodName = target.getMethodName();
      lineNumber = target.getLineNumber();
    }
    StringBuilder logBuffer = new StringBuilder();
    // Zero arguments leave the text empty, so the placeholder is printed under the same header.
    if (TextUtils.isEmpty(text)) {
      text = "json为空";
      logBuffer.append("  (").append(fileName).append(":").append(lineNumber).append(") #")
          .append(methodName).append("：").append('\n');
      logBuffer.append(text);
      return logBuffer.toString();
    }

    logBuffer.append("  (").append(fileName).append(":").append(lineNumber).append(") #")
        .append(methodName).append("：").append('\n');

    logBuffer.append(text);

    return logBuffer.toString();
  }

  /**
   * Finds the first run of consecutive frames whose class name equals cls and returns the index
   * just after it, the frame that called into cls. E.g. [thread frame, AppLog.buildMessage,
   * AppLog.printLog, AppLog.logDebug, MainActivity.onCreate] gives a run ending at 3 and a result
   * of 4. The scan stops at the first non-matching frame after a match. It returns -1 if nothing
   * matches, or the last index if the run reaches the end.
   */
  public static int findCallerIndex(StackTraceElement[] stackTraceElements, Class<?> cls) {
    int index = -1;
    for (int i = 0; i < stackTraceElements.length; ++i) {
      final StackTraceElement element = stackTraceElements[i];

      if (TextUtils.equals(element.getClassName(), cls.getName())) {
        index = i;
      } else if (index > -1) {
        break;
      }

    }

    if (index != -1) {
      if (index + 1 < stackTraceElements.length) {
        index++;
      } else {
        index = stackTraceElements.length - 1;
      }
    }

    return index;
  }

  /**
   * Exceptions from formatting or logging are caught here and printed, not thrown to the caller.
   * This includes a level outside the levels array in printWithLevel.
   */
  public static void printLog(final int level, final String tag, final Object... messages) {
    if (!AppLog.isEnabled()) {
      return;
    }
    try {
      String log = buildMessage(messages);
      //最大打印长度的日志
      final long MAX_LEN = 0xFA0;
      if (log.length() > MAX_LEN) {
        while (log.length() > MAX_LEN) {
          printWithLevel(level, tag, log.substring(0, (int) MAX_LEN));
          log = log.substring((int) MAX_LEN);
        }
        printWithLevel(level, tag, log);
      } else {
        printWithLevel(level, tag, log);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Checks the flag again because this method is public and can be called without printLog. level
   * must be 1..levels.length, and a mapped value of 0 falls to Log.i.
   */
  public static void printWithLevel(final int level, final String tag, final String msg) {
    if (!AppLog.isEnabled()) {
      return;
    }
    // the level is turned into a Log method through LevelMapping
    switch (LevelMapping.levels[level - 1]) {
      case 1:
        Log.d(tag, msg);
        break;
      case 2:
        Log.e(tag, msg);
        break;
      case 3:
        Log.i(tag, msg);
        break;
      case 4:
        Log.v(tag, msg);
        break;
      case 5:
        Log.w(tag, msg);
        break;
      default:
        Log.i(tag, msg);
        break;
    }
  }

  /**
   * @param tag  标签
   * @param args 输出的内容
   */
  public static void logDebug(final String tag, final Object... args) {
    // Level 2, so the Log method comes from LevelMapping.levels[1]; logInfo reads levels[0] and
    // logError levels[3].
    printLog(2, tag, args);
  }

  public static void logInfo(String tag, final Object... args) {
    printLog(1, tag, args);
  }

  public static void logError(final String tag, final Object... args) {
    printLog(4, tag, args);
  }


  /**
   * 弹窗中的Log信息
   */
  public static void logPopupInfo(final Object arg) {
    // A single argument is not wrapped in braces, and the tag is fixed to "BasePopup".
    printLog(1,"BasePopup",arg);
  }

  public static void logPopupError(final Object... args) {
    printLog(4,"BasePopup",args);
  }



  public static boolean isEnabled() {
    return enabled.get();
  }

}
