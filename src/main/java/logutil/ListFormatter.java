/*
 * Renders a list for AppLog, starting from a builder made by StringHelper.newBuilder. Each item is
 * followed by " ," and a newline-space, then a closing brace is added. Nested lists recurse in
 * place, and null and empty lists give short fixed messages.
 */
package logutil;

import app.util2.StringHelper;

import java.util.List;

public final class ListFormatter {

  public static String formatList(List<?> list) {
    if (list == null) {
      return "list is null";
    }
    if (list.isEmpty()) {
      return "list is empty";
    }
    final StringBuilder builder = StringHelper.newBuilder("\n", "{\n ");
    for (int i = 0; i < list.size(); i++) {
      final Object obj = list.get(i);
      if (obj instanceof List<?>) {
        builder.append(formatList((List<?>) obj));
      } else {
        builder.append(String.valueOf(obj)).append(" ,");
        builder.append("\n").append(" ");
      }
    }
    return builder.append("}").toString();
  }

}
