/*
 * Builds commands from the semicolon-separated "name" field of a JSON object, each with a type and
 * optional quoted arguments. A command runs by storing a key/value pair in PreferenceStore when
 * its arguments are "tid", a key and a value. runCommand relies on the args that parseCommands
 * fills in.
 */
package app.command;

import android.text.TextUtils;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import storage.PreferenceStore;

public final class ScriptCommand {
    /**
     * Null when the entry has no usable parenthesised part.
     */
    public String[] args;
    public CommandType commandType;

    public ScriptCommand(CommandType commandType) {
        this.commandType = commandType;
    }

    public static List<ScriptCommand> parseCommands(JSONObject jSONObject) {
        String[] split;
        String[] strArr;
        ArrayList<ScriptCommand> arrayList = new ArrayList<>();
        if (jSONObject == null) {
            return arrayList;
        }
        // A missing or empty "name" gives an empty list.
        String optString = jSONObject.optString("name", "");
        if (!TextUtils.isEmpty(optString)) {
            split = optString.split(";");
        } else {
            split = null;
        }
        if (split == null) {
            return arrayList;
        }
        for (int i = 0; i < split.length; i++) {
            CommandType commandType = CommandType.fromString(split[i]);
            if (commandType != CommandType.None) {
                String str = split[i];
                ScriptCommand scriptCommand = new ScriptCommand(commandType);
                String str2 = split[i];
                List<String> arrayList2 = new ArrayList<>();
                // Arguments are the quoted, comma-separated values between the parentheses
                int indexOf = str2.indexOf(40);
                int lastIndexOf = str2.lastIndexOf(41);
                // Without both parentheses in order, args stays null but the command is still
                // added.
                if (!(indexOf == -1 || lastIndexOf == -1 || lastIndexOf <= indexOf)) {
                    // Inner text 'tid', 'k', 'v' splits into "'tid", "k" and "v'", and the quote
                    // stripping below leaves tid, k and v.
                    String[] split2 = str2.substring(indexOf + 1, lastIndexOf).split("' *, *'", -1);
                    for (String str3 : split2) {
                        arrayList2.add(str3.trim().replaceAll("'", "").replaceAll("\"", ""));
                    }
                    strArr = arrayList2.toArray(new String[0]);
                } else {
                    strArr = null;
                }
                scriptCommand.args = strArr;
                arrayList.add(scriptCommand);
            }
        }
        return arrayList;
    }

    public static void runCommand(ScriptCommand scriptCommand) {
        // Exactly three arguments are required, and null args are ignored.
        if (scriptCommand.args == null || scriptCommand.args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", scriptCommand.args[0])) {
            PreferenceStore store = PreferenceStore.getInstance(AppConfig.getInstance().context);
            // args[1] and args[2] go to put as key and value only when both are non-empty.
            if (!TextUtils.isEmpty(scriptCommand.args[1]) && !TextUtils.isEmpty(scriptCommand.args[2])) {
                store.put(scriptCommand.args[1], scriptCommand.args[2]);
            }
        }
    }
}
