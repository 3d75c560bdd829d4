package com.esri.arcgis.discovery.logging.impl;

import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.json.JSONException;
import com.esri.arcgis.discovery.json.JSONObject;
import com.esri.arcgis.discovery.logging.Level;
import com.esri.arcgis.discovery.util.ConcurrentDateFormat;
import com.esri.arcgis.discovery.util.IPUtil;
import com.esri.arcgis.discovery.util.OSUtil;
import com.esri.arcgis.discovery.util.PathUtil;
import com.esri.arcgis.discovery.util.StringUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Log Message
 */
@SuppressWarnings("unused")
public class LogMessage implements Serializable, Comparable<LogMessage> {
    private static final long serialVersionUID = 1L;

    /**
     * DateFormat
     */
    public static final ConcurrentDateFormat DATE_FORMATTER;

    /**
     * Pattern to extract Date String
     */
    public final static Pattern DATE_PATTERN;

    private static final Pattern ATTRIBUTE_PATTERN;
    private static final Pattern MESSAGE_PATTERN;
    private static final Pattern PATH_PATTERN;

    /**
     * Opening Message tag
     */
    public static final String OPEN_MESSAGE = "<Msg ";

    /**
     * Closing string for element
     */
    public static final String CLOSE_ELEMENT = ">";

    /**
     * Closing Message tag
     */
    public static final String CLOSE_MESSAGE = "</Msg>";

    /**
     * Date property
     */
    public static final String ATTR_TIME = "time";

    /**
     * Level property
     */
    public static final String ATTR_TYPE = "type";

    /**
     * Code property
     */
    public static final String ATTR_CODE = "code";

    /**
     * Source property
     */
    public static final String ATTR_SOURCE = "source";

    /**
     * Target property
     */
    public static final String ATTR_TARGET = "target";

    /**
     * Process property
     */
    public static final String ATTR_PROCESS = "process";

    /**
     * Thread property
     */
    public static final String ATTR_THREAD = "thread";

    /**
     * MethodName property
     */
    public static final String ATTR_METHOD = "methodName";

    /**
     * Machine property
     */
    public static final String ATTR_MACHINE = "machine";

    /**
     * User property
     */
    public static final String ATTR_USER = "user";

    /**
     * Elapsed property
     */
    public static final String ATTR_ELAPSED = "elapsed";

    /**
     * Message property
     */
    public static final String ATTR_MESSAGE = "message";

    /**
     * RequestID property
     */
    public static final String ATTR_REQ_ID = "requestID";

    public String messageStr = null;

    private String formattedTime = "";
    private long millis = 0L;
    private String levelName;
    private long code = 0;
    private String source = "";
    private String thread = "";
    private String process = "";
    private String machine = "";
    private String methodName = "";
    private String user = "";
    private String elapsed = "";
    private String message = "";
    private String requestId = "";

    private static boolean strictMode;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        final String[] strings = new String[50];
        int count = 0;
        String data = "\u00d1n\u00f6\u00ff\u00c7f\u00be\u009e.\u00b41\u00c4-\u00f9Y\u00a4\u00e8iE\u00a65\u008f\u00a0f\u00cd\u0007P\u0019\u00bd\u00fcKL\u00f6\n\u0098\u00e3\u00b3'y=]\u0083\u00feL\u0006Q\u00b7\u0080c~\u00aa\u0009\u0095r\u00b7\u00eb\u008b\u00d9u\u00b6.\u0009\u00eb\u00e1$z$?\u0087\u001e\u00f1\u0005M\u00c12\u00ff'\u0009\u00d5\u00b1\u0006]dhKT\u001c\u0006\u00c8\u00c1\u0085\u00c2w-\u0005B\u00d1\u0094C5\u0007\u0001z%\u00ea\u00d9\u00f9?\u0006[l\u0017\u0087\u00c0q\u0009 \u000c\u00b3^\u008a\u0018\u00ce0\u008d\u0006)\u0085^\u00e2\u009f,\u0004Tr \u00db\u0007\u00aa\u00a1P\u0091w\u0096\u00ea\u0002\u00c3i\u0004d\u00ba&\u00c2\u00068\u0080|B\u00db8\u0014\u0009\u00c9y\u00de\u0082\u00ca\u00f6\u00c7\u00b4\u00c7\u00c6C\u008c_P\u00b2\u00eb\u00ec\u00ab\u009a\u0006\u00b2)\u00ca\u00f5\u009a\u0099\u0006\u00b0\u0092jXo\u008a\u0002]\u00fd\u0007Fbo\u000c\u000b#\u00f7\u0006\u00cb\u0091\u009bqj\u00d5\u000c>@gS\u00e3\u00b3\u000eR\u0094v\u0095\u00bf\u0004\u00c9\u00f9\u00a7\u00f6\u0004Ee+w)[\u00ae\u00d3\u00f3\u00899\u0001f3\u0002\u00f5\u0083\u00e8\"\u001c!\u00fe\u00fe\u00cb\u00bdk\u00c0\u00bbB\u0003\u00cb\u0014\u001dFRR\u00a9|7X\u0013:\u00bb\u00116\u0093\u0008\u00de:\u00a7M\u00d6(VC\u0007\u00b76Q\u0086\u00ccr\u000f\u0007\u00a1\u00ff\u0083 \u008c\u00d7\u000e\u0004Mh\u00d6\u0010\u0006\u0003\u00ab\u00fe\u00bc\u0006\u00a4\u0008\u001f\u00c5\u007fB(=\u00cb\u00c0\u0006n\u0091Q\u00c8\u00edl\u0004\u0003\u00e9\u001f \u0004\u00b1\u00cc\u00a8P\u0004&aI\u00d0\u0004`y\u008ee\u000fY\u00c4e\u009e\u0086x@\u0010\u008ae\u00b9\u00fe\u00a3\u00be\u0094\u0004\r\u008b#Q\u000bC\u00d81]\u0086\u00db\u00d3\u0082{\u0019{\u0006N\u00a0J\u00cf.\u00ca\u0007\u00d5\u0000\u0006kd\u00aeK\u0009\u00c7\u00c1\u00a1~\u0094\u00bf\u0091\u000e3\u00068/x\u00f8@,\n\u00e6\u00f1|e\u0080ub\u008a\u0019m";
        int dataLength = data.length();
        setStrictMode(false);
        char partLength = 25;
        int pos = -1;
        // the first data block is unscrambled with factor 1, the second with 38
        int keyFactor = 1;
        while (true) {
            pos++;
            final char[] chars = data.substring(pos, pos + partLength).toCharArray();
            int j = 0;
            do {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 66;
                        break;
                    case 1:
                        key = 61;
                        break;
                    case 2:
                        key = 125;
                        break;
                    case 3:
                        key = 124;
                        break;
                    case 4:
                        key = 20;
                        break;
                    case 5:
                        key = 118;
                        break;
                    default:
                        key = 29;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (keyFactor ^ key));
                j++;
            } while (j < chars.length);
            strings[count++] = new String(chars).intern();
            pos += partLength;
            if (pos < dataLength) {
                partLength = data.charAt(pos);
                continue;
            }
            if (keyFactor == 38) {
                break;
            }
            data = "\u00f0\u0089a\u0099K3m\u0004x\u00c4O\u0080";
            dataLength = data.length();
            partLength = 7;
            pos = -1;
            keyFactor = 38;
        }
        encodedStrings = strings;
        decodedStrings = new String[50];
        DATE_FORMATTER = new ConcurrentDateFormat();
        DATE_PATTERN = Pattern.compile(decodeString(-27697, 25778));
        ATTRIBUTE_PATTERN = Pattern.compile(decodeString(-27653, -22731));
        MESSAGE_PATTERN = Pattern.compile(decodeString(-27693, 21939), Pattern.MULTILINE | Pattern.DOTALL);
        PATH_PATTERN = Pattern.compile(decodeString(-27712, -19352));
    }

    /**
     * Default Constructor
     *
     */
    public LogMessage() {
        levelName = decodeString(-27682, 30901);
        formattedTime = DATE_FORMATTER.format(new Date());
        millis = System.currentTimeMillis();
    }

    /**
     * Constructor used to set timestamp
     *
     * @param timeInMillis
     *           the timestamp in milliseconds
     */
    public LogMessage(final long timeInMillis) {
        levelName = decodeString(-27711, 19836);
        millis = timeInMillis;
        formattedTime = null;
    }

    /**
     * Get the formatted log time
     *
     * @return formatted log time
     *
     */
    public String getTime() {
        boolean notStrict = isNotStrict();
        try {
            if (formattedTime != null) {
                return formattedTime;
            }
            if (millis == 0L) {
                return "";
            }
            formattedTime = DATE_FORMATTER.format(millis);
            if (!notStrict) {
                return "";
            }
            return formattedTime;
        } catch (final JSONException e) {
            throw wrapException(e);
        }
    }

    /**
     * Set the formatted time string
     *
     * This only fills the formatted time string. Calling this method resets any
     * previously set time as millis. To gain access to the time as millis you
     * must call getMillis().
     *
     * @param time
     *           label
     *
     */
    public void setTime(final String time) {
        formattedTime = time;
        millis = 0L;
    }

    /**
     * @return the millis
     */
    public long getMillis() {
        boolean notStrict = isNotStrict();
        try {
            if (millis != 0L) {
                return millis;
            }
        } catch (final JSONException e) {
            throw wrapException(e);
        }
        try {
            if (formattedTime != null) {
                millis = timeFromFormattedString(formattedTime);
                if (notStrict) {
                    return millis;
                }
            }
        } catch (final JSONException e) {
            throw wrapException(e);
        }
        try {
            millis = 0L;
        } catch (final JSONException e) {
            throw wrapException(e);
        }
        return millis;
    }

    /**
     * @param millis
     *           the millis to set
     */
    public void setMillis(final long millis) {
        this.millis = millis;
        formattedTime = null;
    }

    /**
     * Get the level
     *
     * @return log level
     *
     */
    public Level getLevel() {
        return Level.valueOf(levelName);
    }

    /**
     * Set the level
     *
     * @param level
     *           the new log level
     *
     */
    public void setLevel(final Level level) {
        this.levelName = level.toString();
    }

    /**
     * Get the code
     *
     * @return the code
     *
     */
    public long getCode() {
        return code;
    }

    /**
     * Set the code
     *
     * @param code
     *           the code
     */
    public void setCode(final long code) {
        this.code = code;
    }

    /**
     * Get the source
     *
     * @return the source
     *
     */
    public String getSource() {
        return source;
    }

    /**
     * Set the source
     *
     * @param source
     *           the source
     */
    public void setSource(final String source) {
        this.source = source;
    }

    /**
     * Get the thread
     *
     * @return the thread
     *
     */
    public String getThread() {
        return thread;
    }

    /**
     * Set the thread
     *
     * @param thread
     *           the thread
     */
    public void setThread(final String thread) {
        this.thread = thread;
    }

    /**
     * Get the process
     *
     * @return the process
     *
     */
    public String getProcess() {
        return process;
    }

    /**
     * Set the process
     *
     * @param process
     *           the process
     */
    public void setProcess(final String process) {
        this.process = process;
    }

    /**
     * Get the machine
     *
     * @return the machine
     *
     */
    public String getMachine() {
        return machine;
    }

    /**
     * Set the machine
     *
     * @param machine
     *           the machine
     */
    public void setMachine(final String machine) {
        this.machine = StringUtil.normalize(machine, StringUtil.UPPER);
    }

    /**
     * Get the method name
     *
     * @return the methodName
     *
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Set the method name
     *
     * @param method
     *           the method name
     *
     */
    public void setMethodName(final String method) {
        methodName = method;
    }

    /**
     * Get the user name
     *
     * @return the user name
     *
     */
    public String getUser() {
        return user;
    }

    /**
     * Set the user
     *
     * @param user
     *           user name
     */
    public void setUser(final String user) {
        this.user = user;
    }

    /**
     * Get the elapsed time
     *
     * @return the elapsed time
     *
     */
    public String getElapsed() {
        return elapsed;
    }

    /**
     * Set elapsed
     *
     * @param elapsed
     *           the elapsed time
     */
    public void setElapsed(final String elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * @return the request id
     */
    public String getRequestID() {
        return requestId;
    }

    /**
     * Set the request id
     *
     * @param requestID
     *           the request id
     */
    public void setRequestID(final String requestID) {
        requestId = requestID;
    }

    /**
     * Gets the message cut off after the first occurance of a newline. If
     * used on short messages this method will return the same string as
     * getMessage.
     *
     * @return Shortened version of log message.
     *
     */
    public String shortMessage() {
        String msg = getMessage();
        final int pos = msg.indexOf("\n");
        if (pos > 0) {
            msg = msg.substring(0, pos);
        }
        return msg;
    }

    /**
     * Get the message; on non-Windows systems the first path found in it is
     * converted to the native form.
     *
     * @return the msg
     *
     */
    public String getMessage() {
        if (!OSUtil.isWindows()) {
            final Matcher matcher = PATH_PATTERN.matcher(message);
            if (matcher.find()) {
                final String path = matcher.group(1);
                final int pathIdx = message.indexOf(path);
                final StringBuilder sBuf = new StringBuilder(message.substring(0,
                        pathIdx));
                try {
                    sBuf.append(PathUtil.toNativePath(path));
                    if (message.length() > pathIdx + path.length()) {
                        sBuf.append(message.substring(pathIdx + path.length()));
                    }
                } catch (final JSONException e) {
                    throw wrapException(e);
                }
                message = sBuf.toString();
            }
        }
        return message;
    }

    /**
     * Set the message
     *
     * @param msg
     *           the msg
     *
     */
    public void setMessage(final String msg) {
        message = msg;
    }

    /**
     * Formats the message as a single Msg element followed by a newline.
     *
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(decodeString(-27686, 22773));
        builder.append(decodeString(-27656, -20428) + getTime() + decodeString(-27709, -14862));
        final boolean strict = isStrictMode();
        builder.append(decodeString(-27662, 10093) + levelName + decodeString(-27707, 20908));
        try {
            builder.append(decodeString(-27651, -12180) + code + decodeString(-27707, 20908));
            builder.append(decodeString(-27698, 23777) + source + decodeString(-27707, 20908));
            builder.append(decodeString(-27689, 6531) + process + decodeString(-27707, 20908));
            builder.append(decodeString(-27663, 6833) + thread + decodeString(-27707, 20908));
            builder.append(decodeString(-27702, 27747) + methodName + decodeString(-27707, 20908));
            builder.append(decodeString(-27681, 26147) + machine + decodeString(-27707, 20908));
            builder.append(decodeString(-27696, -19935) + user + decodeString(-27707, 20908));
            builder.append(decodeString(-27692, -1267) + elapsed + decodeString(-27707, 20908));
            builder.append(decodeString(-27655, 31082) + requestId + "\"");
            builder.append(CLOSE_ELEMENT);
            builder.append(escapeXml(message));
            builder.append(decodeString(-27701, 26264));
            builder.append("\n");
            final String str = builder.toString();
            if (strict) {
                JSONObject.setFlag("");
            }
            return str;
        } catch (final JSONException e) {
            throw wrapException(e);
        }
    }

    private static String escapeXml(final String str) {
        return str.replaceAll("&", decodeString(-27691, 29696)).replaceAll(">", decodeString(-27660, 21559))
                .replaceAll("<", decodeString(-27654, 5024));
    }

    /**
     * Get a LogMessage from the string.
     *
     * @param logline
     *           Line from logfile.
     * @return the log message, or null if the line holds none
     */
    public static LogMessage fromString(String logline) {
        boolean strict = isStrictMode();
        if (logline == null) {
            return null;
        }
        logline = logline.trim();
        Matcher matcher = MESSAGE_PATTERN.matcher(logline);
        if (!matcher.find()) {
            return null;
        }
        LogMessage msg = new LogMessage(0L);
        msg.setMessage(matcher.group(2));
        String attributes = matcher.group(1);
        matcher = ATTRIBUTE_PATTERN.matcher(attributes);
        if (matcher.find()) {
            do {
                String prop = matcher.group(1);
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27704, 12145))) {
                        msg.setTime(matcher.group(2));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27703, 16000))) {
                        msg.setLevel(Level.parse(matcher.group(2)));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27664, -109))) {
                        msg.setThread(matcher.group(2));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27695, 13617))) {
                        msg.setMethodName(matcher.group(2));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27661, 4933))) {
                        msg.setCode(Integer.parseInt(matcher.group(2)));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27700, -3104))) {
                        msg.setMachine(matcher.group(2));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27684, -27329))) {
                        msg.setProcess(matcher.group(2));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27677, 12580))) {
                        msg.setElapsed(matcher.group(2));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27710, -29463))) {
                        msg.setUser(matcher.group(2));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27688, -21031))
                            || prop.equalsIgnoreCase(decodeString(-27705, 17))) {
                        msg.setSource(matcher.group(2));
                        if (!strict) {
                            continue;
                        }
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
                try {
                    if (prop.equalsIgnoreCase(decodeString(-27650, 24509))) {
                        msg.setRequestID(matcher.group(2));
                    }
                } catch (final RuntimeException e) {
                    throw wrapException(e);
                }
            } while (matcher.find());
            String machine = msg.getMachine();
            try {
                if (machine == null || machine.isEmpty()) {
                    try {
                        String ip = IPUtil.getFQLocalHost();
                        msg.setMachine(ip);
                    } catch (Exception e) {
                        // the local host name is optional
                    }
                }
            } catch (final RuntimeException e) {
                throw wrapException(e);
            }
            return msg;
        }
        return null;
    }

    /**
     * Serialize the LogMessage to a JSONObject
     *
     * @param m
     *           LogMessage
     * @return The internal JSONObject
     */
    public static JSONObject toJSON(final LogMessage m) {
        JSONObject o = new JSONObject();
        o.put(decodeString(-27703, 16000), m.getLevel());
        o.put(decodeString(-27699, -12552), m.getMessage());
        o.put(decodeString(-27704, 12145), m.getMillis());
        o.put(decodeString(-27688, -21031), m.getSource());
        o.put(decodeString(-27700, -3104), m.getMachine());
        o.put(decodeString(-27710, -29463), m.getUser());
        o.put(decodeString(-27661, 4933), m.getCode());
        o.put(decodeString(-27677, 12580), m.getElapsed());
        o.put(decodeString(-27684, -27329), m.getProcess());
        o.put(decodeString(-27664, -109), m.getThread());
        o.put(decodeString(-27695, 13617), m.getMethodName());
        o.put(decodeString(-27650, 24509), m.getRequestID());
        return o;
    }

    /**
     * Deserialize a LogMessage from a JSONObject
     *
     * @param o
     *           JSONObject
     * @return The internal LogMessage
     */
    public static LogMessage fromJSON(final JSONObject o) {
        LogMessage lm = new LogMessage();
        lm.setMillis(o.getLong(decodeString(-27678, 23309)));
        lm.setMessage(o.getString(decodeString(-27708, -15633)));
        lm.setLevel(Level.parse(o.getString(decodeString(-27658, -775))));
        lm.setSource(o.getString(decodeString(-27706, 17668)));
        lm.setMachine(o.getString(decodeString(-27694, -1998)));
        lm.setUser(o.getString(decodeString(-27683, 15714)));
        try {
            lm.setCode(o.getInt(decodeString(-27657, -3236)));
        } catch (JSONException e) {
            lm.setCode(9999L);
        }
        lm.setElapsed(o.getString(decodeString(-27649, 27149)));
        lm.setProcess(o.getString(decodeString(-27687, 8736)));
        lm.setThread(o.getString(decodeString(-27685, -20454)));
        lm.setMethodName(o.getString(decodeString(-27652, 27531)));
        lm.setRequestID(o.optString(decodeString(-27690, -30550), ""));
        return lm;
    }

    public static List<LogMessage> fromJSONArray(final JSONArray ms) {
        boolean notStrict = isNotStrict();
        List<LogMessage> l = new ArrayList<LogMessage>();
        for (int i = 0; i < ms.length(); i++) {
            l.add(fromJSON(ms.getJSONObject(i)));
            if (!notStrict) {
                break;
            }
        }
        return l;
    }

    /**
     * Get a timestamp from the internally formatted time.
     *
     * @param timeString
     *           time string
     * @return time stamp
     *
     */
    public static long timeFromFormattedString(String timeString) {
        try {
            if (!timeString.contains(",")) {
                timeString = timeString + decodeString(-27659, -3121);
            }
            return DATE_FORMATTER.parseToMillis(timeString);
        } catch (final ParseException ex) {

            return 0L;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(final LogMessage arg0) {
        return arg0.getTime().compareTo(getTime());
    }

    /**
     * Set strict mode.
     *
     * @param isStrict
     *           the new strict mode
     */
    public static void setStrictMode(final boolean isStrict) {
        strictMode = isStrict;
    }

    /**
     * Is strict mode active?
     *
     * @return strictMode;
     */
    public static boolean isStrictMode() {
        return strictMode;
    }

    /**
     *
     * @return true if strict mode is not active
     */
    public static boolean isNotStrict() {
        boolean strict = isStrictMode();
        try {
            if (!strict) {
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            throw wrapException(e);
        }
    }

    private static <T extends Exception> T wrapException(T ex) {
        return ex;
    }

    private static String decodeString(int d, int ii) {
        if (decodedStrings[(d = (d ^ 0xFFFF93D3) & 0xFFFF)] == null) {
            char[] cook = encodedStrings[d].toCharArray();
            int sk = 0;
            switch (cook[sk] & 0xFF) {
                case 0:
                    sk = 248;
                    break;
                case 1:
                    sk = 184;
                    break;
                case 2:
                    sk = 93;
                    break;
                case 3:
                    sk = 109;
                    break;
                case 4:
                    sk = 147;
                    break;
                case 5:
                    sk = 135;
                    break;
                case 6:
                    sk = 255;
                    break;
                case 7:
                    sk = 15;
                    break;
                case 8:
                    sk = 106;
                    break;
                case 9:
                    sk = 158;
                    break;
                case 10:
                    sk = 191;
                    break;
                case 11:
                    sk = 96;
                    break;
                case 12:
                    sk = 252;
                    break;
                case 13:
                    sk = 187;
                    break;
                case 14:
                    sk = 216;
                    break;
                case 15:
                    sk = 219;
                    break;
                case 16:
                    sk = 183;
                    break;
                case 17:
                    sk = 251;
                    break;
                case 18:
                    sk = 186;
                    break;
                case 19:
                    sk = 180;
                    break;
                case 20:
                    sk = 250;
                    break;
                case 21:
                    sk = 11;
                    break;
                case 22:
                    sk = 245;
                    break;
                case 23:
                    sk = 0;
                    break;
                case 24:
                    sk = 110;
                    break;
                case 25:
                    sk = 42;
                    break;
                case 26:
                    sk = 3;
                    break;
                case 27:
                    sk = 230;
                    break;
                case 28:
                    sk = 165;
                    break;
                case 29:
                    sk = 148;
                    break;
                case 30:
                    sk = 112;
                    break;
                case 31:
                    sk = 108;
                    break;
                case 32:
                    sk = 217;
                    break;
                case 33:
                    sk = 73;
                    break;
                case 34:
                    sk = 70;
                    break;
                case 35:
                    sk = 50;
                    break;
                case 36:
                    sk = 226;
                    break;
                case 37:
                    sk = 107;
                    break;
                case 38:
                    sk = 133;
                    break;
                case 39:
                    sk = 151;
                    break;
                case 40:
                    sk = 225;
                    break;
                case 41:
                    sk = 167;
                    break;
                case 42:
                    sk = 67;
                    break;
                case 43:
                    sk = 25;
                    break;
                case 44:
                    sk = 178;
                    break;
                case 45:
                    sk = 58;
                    break;
                case 46:
                    sk = 55;
                    break;
                case 47:
                    sk = 5;
                    break;
                case 48:
                    sk = 23;
                    break;
                case 49:
                    sk = 49;
                    break;
                case 50:
                    sk = 246;
                    break;
                case 51:
                    sk = 200;
                    break;
                case 52:
                    sk = 249;
                    break;
                case 53:
                    sk = 126;
                    break;
                case 54:
                    sk = 77;
                    break;
                case 55:
                    sk = 239;
                    break;
                case 56:
                    sk = 37;
                    break;
                case 57:
                    sk = 223;
                    break;
                case 58:
                    sk = 72;
                    break;
                case 59:
                    sk = 62;
                    break;
                case 60:
                    sk = 145;
                    break;
                case 61:
                    sk = 66;
                    break;
                case 62:
                    sk = 30;
                    break;
                case 63:
                    sk = 54;
                    break;
                case 64:
                    sk = 57;
                    break;
                case 65:
                    sk = 170;
                    break;
                case 66:
                    sk = 238;
                    break;
                case 67:
                    sk = 36;
                    break;
                case 68:
                    sk = 176;
                    break;
                case 69:
                    sk = 154;
                    break;
                case 70:
                    sk = 105;
                    break;
                case 71:
                    sk = 122;
                    break;
                case 72:
                    sk = 103;
                    break;
                case 73:
                    sk = 164;
                    break;
                case 74:
                    sk = 6;
                    break;
                case 75:
                    sk = 120;
                    break;
                case 76:
                    sk = 31;
                    break;
                case 77:
                    sk = 157;
                    break;
                case 78:
                    sk = 56;
                    break;
                case 79:
                    sk = 22;
                    break;
                case 80:
                    sk = 88;
                    break;
                case 81:
                    sk = 163;
                    break;
                case 82:
                    sk = 162;
                    break;
                case 83:
                    sk = 69;
                    break;
                case 84:
                    sk = 16;
                    break;
                case 85:
                    sk = 169;
                    break;
                case 86:
                    sk = 172;
                    break;
                case 87:
                    sk = 207;
                    break;
                case 88:
                    sk = 190;
                    break;
                case 89:
                    sk = 152;
                    break;
                case 90:
                    sk = 34;
                    break;
                case 91:
                    sk = 12;
                    break;
                case 92:
                    sk = 137;
                    break;
                case 93:
                    sk = 101;
                    break;
                case 94:
                    sk = 161;
                    break;
                case 95:
                    sk = 90;
                    break;
                case 96:
                    sk = 14;
                    break;
                case 97:
                    sk = 79;
                    break;
                case 98:
                    sk = 52;
                    break;
                case 99:
                    sk = 21;
                    break;
                case 100:
                    sk = 117;
                    break;
                case 101:
                    sk = 134;
                    break;
                case 102:
                    sk = 20;
                    break;
                case 103:
                    sk = 97;
                    break;
                case 104:
                    sk = 227;
                    break;
                case 105:
                    sk = 76;
                    break;
                case 106:
                    sk = 124;
                    break;
                case 107:
                    sk = 146;
                    break;
                case 108:
                    sk = 65;
                    break;
                case 109:
                    sk = 87;
                    break;
                case 110:
                    sk = 149;
                    break;
                case 111:
                    sk = 142;
                    break;
                case 112:
                    sk = 45;
                    break;
                case 113:
                    sk = 254;
                    break;
                case 114:
                    sk = 143;
                    break;
                case 115:
                    sk = 240;
                    break;
                case 116:
                    sk = 179;
                    break;
                case 117:
                    sk = 209;
                    break;
                case 118:
                    sk = 194;
                    break;
                case 119:
                    sk = 38;
                    break;
                case 120:
                    sk = 17;
                    break;
                case 121:
                    sk = 175;
                    break;
                case 122:
                    sk = 242;
                    break;
                case 123:
                    sk = 84;
                    break;
                case 124:
                    sk = 33;
                    break;
                case 125:
                    sk = 83;
                    break;
                case 126:
                    sk = 236;
                    break;
                case 127:
                    sk = 86;
                    break;
                case 128:
                    sk = 80;
                    break;
                case 129:
                    sk = 2;
                    break;
                case 130:
                    sk = 8;
                    break;
                case 131:
                    sk = 59;
                    break;
                case 132:
                    sk = 199;
                    break;
                case 133:
                    sk = 91;
                    break;
                case 134:
                    sk = 119;
                    break;
                case 135:
                    sk = 182;
                    break;
                case 136:
                    sk = 228;
                    break;
                case 137:
                    sk = 92;
                    break;
                case 138:
                    sk = 130;
                    break;
                case 139:
                    sk = 27;
                    break;
                case 140:
                    sk = 40;
                    break;
                case 141:
                    sk = 116;
                    break;
                case 142:
                    sk = 141;
                    break;
                case 143:
                    sk = 125;
                    break;
                case 144:
                    sk = 202;
                    break;
                case 145:
                    sk = 114;
                    break;
                case 146:
                    sk = 231;
                    break;
                case 147:
                    sk = 215;
                    break;
                case 148:
                    sk = 51;
                    break;
                case 149:
                    sk = 153;
                    break;
                case 150:
                    sk = 26;
                    break;
                case 151:
                    sk = 128;
                    break;
                case 152:
                    sk = 159;
                    break;
                case 153:
                    sk = 235;
                    break;
                case 154:
                    sk = 121;
                    break;
                case 155:
                    sk = 85;
                    break;
                case 156:
                    sk = 100;
                    break;
                case 157:
                    sk = 243;
                    break;
                case 158:
                    sk = 78;
                    break;
                case 159:
                    sk = 47;
                    break;
                case 160:
                    sk = 188;
                    break;
                case 161:
                    sk = 206;
                    break;
                case 162:
                    sk = 94;
                    break;
                case 163:
                    sk = 197;
                    break;
                case 164:
                    sk = 75;
                    break;
                case 165:
                    sk = 195;
                    break;
                case 166:
                    sk = 150;
                    break;
                case 167:
                    sk = 174;
                    break;
                case 168:
                    sk = 208;
                    break;
                case 169:
                    sk = 127;
                    break;
                case 170:
                    sk = 28;
                    break;
                case 171:
                    sk = 210;
                    break;
                case 172:
                    sk = 171;
                    break;
                case 173:
                    sk = 9;
                    break;
                case 174:
                    sk = 214;
                    break;
                case 175:
                    sk = 218;
                    break;
                case 176:
                    sk = 48;
                    break;
                case 177:
                    sk = 13;
                    break;
                case 178:
                    sk = 139;
                    break;
                case 179:
                    sk = 129;
                    break;
                case 180:
                    sk = 160;
                    break;
                case 181:
                    sk = 61;
                    break;
                case 182:
                    sk = 203;
                    break;
                case 183:
                    sk = 29;
                    break;
                case 184:
                    sk = 118;
                    break;
                case 185:
                    sk = 1;
                    break;
                case 186:
                    sk = 204;
                    break;
                case 187:
                    sk = 113;
                    break;
                case 188:
                    sk = 32;
                    break;
                case 189:
                    sk = 89;
                    break;
                case 190:
                    sk = 35;
                    break;
                case 191:
                    sk = 64;
                    break;
                case 192:
                    sk = 74;
                    break;
                case 193:
                    sk = 111;
                    break;
                case 194:
                    sk = 201;
                    break;
                case 195:
                    sk = 196;
                    break;
                case 196:
                    sk = 98;
                    break;
                case 197:
                    sk = 144;
                    break;
                case 198:
                    sk = 44;
                    break;
                case 199:
                    sk = 233;
                    break;
                case 200:
                    sk = 247;
                    break;
                case 201:
                    sk = 39;
                    break;
                case 202:
                    sk = 7;
                    break;
                case 203:
                    sk = 232;
                    break;
                case 204:
                    sk = 104;
                    break;
                case 205:
                    sk = 53;
                    break;
                case 206:
                    sk = 177;
                    break;
                case 207:
                    sk = 193;
                    break;
                case 208:
                    sk = 244;
                    break;
                case 209:
                    sk = 253;
                    break;
                case 210:
                    sk = 237;
                    break;
                case 211:
                    sk = 211;
                    break;
                case 212:
                    sk = 46;
                    break;
                case 213:
                    sk = 181;
                    break;
                case 214:
                    sk = 221;
                    break;
                case 215:
                    sk = 71;
                    break;
                case 216:
                    sk = 212;
                    break;
                case 217:
                    sk = 156;
                    break;
                case 218:
                    sk = 234;
                    break;
                case 219:
                    sk = 123;
                    break;
                case 220:
                    sk = 63;
                    break;
                case 221:
                    sk = 173;
                    break;
                case 222:
                    sk = 60;
                    break;
                case 223:
                    sk = 4;
                    break;
                case 224:
                    sk = 205;
                    break;
                case 225:
                    sk = 18;
                    break;
                case 226:
                    sk = 81;
                    break;
                case 227:
                    sk = 41;
                    break;
                case 228:
                    sk = 220;
                    break;
                case 229:
                    sk = 102;
                    break;
                case 230:
                    sk = 82;
                    break;
                case 231:
                    sk = 229;
                    break;
                case 232:
                    sk = 168;
                    break;
                case 233:
                    sk = 166;
                    break;
                case 234:
                    sk = 192;
                    break;
                case 235:
                    sk = 222;
                    break;
                case 236:
                    sk = 189;
                    break;
                case 237:
                    sk = 155;
                    break;
                case 238:
                    sk = 10;
                    break;
                case 239:
                    sk = 43;
                    break;
                case 240:
                    sk = 19;
                    break;
                case 241:
                    sk = 140;
                    break;
                case 242:
                    sk = 115;
                    break;
                case 243:
                    sk = 132;
                    break;
                case 244:
                    sk = 95;
                    break;
                case 245:
                    sk = 213;
                    break;
                case 246:
                    sk = 136;
                    break;
                case 247:
                    sk = 224;
                    break;
                case 248:
                    sk = 138;
                    break;
                case 249:
                    sk = 241;
                    break;
                case 250:
                    sk = 99;
                    break;
                case 251:
                    sk = 185;
                    break;
                case 252:
                    sk = 131;
                    break;
                case 253:
                    sk = 198;
                    break;
                case 254:
                    sk = 24;
                    break;
                default:
                    sk = 68;
            }
            int pt = (ii & 0xFF) - sk;
            if (pt < 0)
                pt += 256;
            int k2 = ((ii & 0xFFFF) >>> 8) - sk;
            if (k2 < 0)
                k2 += 256;
            for (int i = 0; i < cook.length; i++) {
                switch (i % 2) {
                    case 0:
                        cook[i] ^= pt;
                        pt = (pt << 5 | pt >>> 3) ^ cook[i];
                        pt &= 255;
                        break;
                    default:
                        cook[i] ^= k2;
                        k2 = (k2 << 5 | k2 >>> 3) ^ cook[i];
                        k2 &= 255;
                }
            }
            decodedStrings[d] = new String(cook).intern();
        }
        return decodedStrings[d];
    }

}
