/*
 * Parses the "name" field of a JSON object into a list of commands. The string is split on
 * semicolons, and each piece is matched to an ActionType; pieces that resolve to ActionType.None
 * are dropped. The text between a piece's first '(' and last ')' becomes its argument array.
 * executeTid then takes a parsed command whose arguments are exactly ("tid", key, value) and sends
 * key and value to the event tracker built from the shared application context.
 */
package app.action;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import env.AppContextHolder;
import tracking.EventTracker;
import org.json.JSONObject;

public class Command {
    
    private String name;
    private ActionType type;
    private String[] args;
    
    public Command(String name, ActionType type) {
        this.name = name;
        this.type = type;
    }
    
    /**
     * Never returns null: a null json or a missing or empty name gives an empty list. For example,
     * "open('tid','k','v');close" gives two pieces; the first gets args [tid, k, v], and the
     * second has no parentheses, so its args stay null.
     */
    public static List<Command> parseAll(JSONObject json) {
        List<Command> list = new ArrayList<>();
        if (json == null) return list;
        String[] names = splitActions(json.optString("name", ""));
        if (names == null) return list;
        for (int i = 0; i < names.length; i++) {
            ActionType type = ActionType.fromName(names[i]);
            if (type == ActionType.None) continue;
            Command command = new Command(names[i], type);
            // args stays null when the piece has no '(' before a ')', so every reader of getArgs
            // must check for null, as executeTid does.
            command.args = parseArgs(names[i]);
            list.add(command);
        }
        return list;
    }
    
    public static void executeTid(Command action) {
        String[] arguments = action.getArgs();
        // Anything other than exactly three arguments starting with "tid" is ignored without
        // error.
        if (arguments == null || arguments.length != 3) return;
        if (!TextUtils.equals("tid", arguments[0])) return;
        
        EventTracker tracker = EventTracker.getInstance(AppContextHolder.getInstance().getContext());
        // An empty key or value skips tracking, even though the tracker instance has already been
        // fetched.
        if (TextUtils.isEmpty(arguments[1]) || TextUtils.isEmpty(arguments[2])) return;
        tracker.track(arguments[1], arguments[2]);
    }
    
    private static String[] parseArgs(String name) {
        int startIndex = name.indexOf('(');
        int endIndex = name.lastIndexOf(')');
        
        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
            String argsString = name.substring(startIndex + 1, endIndex);
            List<String> arguments = new ArrayList<>();
            
            // The pattern splits on quote, optional spaces, comma, optional spaces, quote, and
            // limit -1 keeps trailing empty parts. For example, "'tid', 'k','v'" splits into
            // "'tid", "k" and "v'", and stripping the quotes yields tid, k, v. Empty parentheses
            // yield one empty argument.
            String[] parts = argsString.split("' *, *'", -1);
            for (String part : parts) {
                part = part.trim();
                // Removes every quote inside a part, including quotes that belong to a value.
                part = part.replaceAll("'", "");
                part = part.replaceAll("\"", "");
                arguments.add(part);
            }
            
            return arguments.toArray(new String[0]);
        } else {
            // 如果括号不对，返回null
            return null;
        }
    }
    
    private static String[] splitActions(String name) {
        if (!TextUtils.isEmpty(name)) {
            return name.split(";");
        }
        return null;
    }
    
    public ActionType getType() {
        return type;
    }
    
    public String[] getArgs() {
        return args;
    }
}
