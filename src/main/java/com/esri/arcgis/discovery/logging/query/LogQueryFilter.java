package com.esri.arcgis.discovery.logging.query;

import com.esri.arcgis.discovery.CommonLogCode;
import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.json.JSONObject;
import com.esri.arcgis.discovery.logging.impl.LogMessage;
import com.esri.arcgis.discovery.util.ServiceNameBuilder;
import com.esri.arcgis.discovery.util.StringUtil;

import java.util.Set;
import java.util.TreeSet;

public class LogQueryFilter extends JSONObject {
  private static final String unusedName;
  private static final String machineNameKey;
  private static final String unusedKey;
  public static final String CODES_KEY = "codes";
  public static final String PIDS_KEY = "processIds";
  public static final String REQUEST_IDS_KEY = "requestIds";
  public static final String USERS_KEY = "users";
  private static final String unusedValue;
  public static final String VALID_SERVER_ADMIN_COMPONENTS;
  public static final String VALID_PORTAL_ADMIN_COMPONENTS;

  private Set<String> machineNames;
  private Set<String> componentNames;
  private Set<String> serviceNames;
  private Set<String> adminComponents;
  private Set<Integer> codes; 
  private Set<Integer> processIds; 
  private Set<String> requestIds;
  private Set<String> users; 
  private LogQueryType type;

  private static final String[] srcStrs;
  private static final String[] strMap;

  // Unpacks the encoded string table read by decryptString.
  static {
    String[] decoded = new String[25];
    int count = 0;
    String packed = "E\u0004\u0082\u00f0\u00a21d\u00ce\u00ba\u00f1\u0002\u00car\u0006Z\u0092X\u008bC\u00b4\n\u009b\u00b2p\u00ce\\\u0018-\u00cb\u00e1a\u00060;R\u00f7\u0006g\u0006\u009d.\u00c3U43\u00070\u0004\u009e\u008a\u00a0\u0009\u00bf\u0008\u0089\u00e8e\u008d\u00ec96\u00e7\u0005\u00df\u00ca\u00c4\u00f7#\u0005~a\u00d4\u0082!\u0005cM<a\u0009\u0007^/\u00a8\u00dd$\u00ba-\u0008xR\u0097@\u0081P\u009bf\u0003l\u0003\u00c9\u0005In\u00c6\u00daI\u0004\u0082\u00b5\u0000$\u0008WS\u00be\u00fa\u0097\u00d7Y:\u0005\u00f2 \u00dbD\u00d4\u0005\u009e\u00dc\u0083S\u00fe\u0005\u000f7\u00deH`\u0005|\u00e2\u0094\u00f2)\u0008\u00fe\"\u00be\u00d7\u00bf\u001b5\u00e2\u0006{E;8+\u009e";
    int packedLength = packed.length();
    char chunkLength = '\n';
    int pos = -1;
    int seed = 103;
    boolean secondPass = false;
    while (true) {
      pos++;
      char[] chunk = packed.substring(pos, pos + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask;
        switch (i % 7) {
        case 0:
          mask = 60;
          break;
        case 1:
          mask = 5;
          break;
        case 2:
          mask = 55;
          break;
        case 3:
          mask = 4;
          break;
        case 4:
          mask = 120;
          break;
        case 5:
          mask = 88;
          break;
        default:
          mask = 14;
          break;
        }
        chunk[i] = (char) (chunk[i] ^ (seed ^ mask));
        i++;
      } while (i < chunk.length);
      decoded[count++] = new String(chunk).intern();
      if ((pos += chunkLength) < packedLength) {
        chunkLength = packed.charAt(pos);
        continue;
      }
      if (secondPass) {
        break;
      }
      secondPass = true;
      packed = "\u00bc{GZa\u0016\u00bd\u008c\u00c0\u001f\u0003\u00b6\u00dcj";
      packedLength = packed.length();
      chunkLength = '\n';
      pos = -1;
      seed = 40;
    }
    srcStrs = decoded;
    strMap = new String[25];
    unusedKey = decryptString(11552, 5999);
    unusedValue = decryptString(11555, 21836);
    unusedName = decryptString(11573, -14612);
    machineNameKey = decryptString(11563, 1284);
    VALID_SERVER_ADMIN_COMPONENTS = StringUtil.normalize(decryptString(11560, 16042), StringUtil.UPPER) + ""
        + StringUtil.normalize(decryptString(11582, -29584), StringUtil.UPPER) + ""
        + StringUtil.normalize(decryptString(11566, 3833), StringUtil.UPPER) + ""
        + StringUtil.normalize(decryptString(11576, 12032), StringUtil.UPPER) + ""
        + StringUtil.normalize(decryptString(11554, 21806), StringUtil.UPPER);
    VALID_PORTAL_ADMIN_COMPONENTS = StringUtil.normalize(decryptString(11567, -7532), StringUtil.UPPER) + ""
        + StringUtil.normalize(decryptString(11558, 11100), StringUtil.UPPER) + ""
        + StringUtil.normalize(decryptString(11557, 5390), StringUtil.UPPER);
  }

  public LogQueryFilter(String jsonFilter, LogQueryType type) {
    super(jsonFilter != null ? jsonFilter : decryptString(11564, -15295));
    this.type = type;
    getCodes(); 
  }
  
  public boolean doesMessagePass(LogMessage m) {
    String component = m.getSource();
    switch (type) {
    case SERVER:
      if (!matchesComponent(component)) {
        if (!matchesAdminComponent(component)) {
          return false;
        }        
      }
      if (!matchesCode(m.getCode())) {
        return false;
      }
      if (!matchesProcess(m.getProcess())) {
        return false;
      }
      if (!matchesRequestId(m.getRequestID())) {
        return false;
      }
      break;
    case PORTAL:
      if (!matchesAdminComponent(component)) {
        return false;
      }   
      if (!matchesCode(m.getCode())) {
        return false;
      }
      if (!matchesUser(m.getUser())) {
        return false;
      }
      break;
    default:
      return false;
    }
    return true;
  }
  
  private boolean matchesCode(long code) {
    Set<Integer> message_codes = getCodes();
    if (!message_codes.isEmpty()) {
      if (!message_codes.contains((int)code)) { 
        return false;
      }
    }
    return true;
  }
  private boolean matchesProcess(String process) {
    if (processIds == null) {
      processIds = readIntSet(decryptString(11565, 17566));
    }
    if (processIds.isEmpty()) {
      return true;
    }
    try {
      int pid = Integer.parseInt(process);
      return processIds.contains(pid);
    } catch (NumberFormatException e) {
      return false;
    }
  }
  private boolean matchesRequestId(String requestId) {
    if (requestIds == null) {
      requestIds = readStringSet(decryptString(11578, 26639));
    }
    if (requestIds.isEmpty()) {
      return true;
    }
    return requestIds.contains(requestId);
  }
  private boolean matchesUser(String user) {
    if (users == null) {
      users = readStringSet(decryptString(11580, -17819));
    }
    if (users.isEmpty()) {
      return true;
    }
    try {
      return users.contains(user);
    } catch (Exception e) {
      return false;
    }
  }
  private boolean matchesComponent(String component) {
    if (!getComponentNames().contains(decryptString(11562, 25879))) {
      return false;
    }
    if (getServiceNames().isEmpty()) {
      if (type == LogQueryType.SERVER&&VALID_SERVER_ADMIN_COMPONENTS.contains(StringUtil.normalize(component, StringUtil.UPPER))) {
        return false;
      }
      if (type == LogQueryType.PORTAL&&VALID_PORTAL_ADMIN_COMPONENTS.contains(StringUtil.normalize(component, StringUtil.UPPER))) {
        return false;
      }
      return true;
    }          
    if (getServiceNames().contains(component)) {
      return true;
    }        
    String[] otherParts = ServiceNameBuilder.splitClassicFQServiceName(component);
    boolean matches = false;
    for (String serviceName: getServiceNames()) {
      String[] parts = ServiceNameBuilder.splitClassicFQServiceName(serviceName);
      boolean match_name =(parts[0]==null &&otherParts[0]==null) || (parts[0]!=null &&parts[0].equalsIgnoreCase(otherParts[0]));
      boolean match_folder =(parts[1]==null &&otherParts[1]==null) || (parts[1]!=null &&parts[1].equalsIgnoreCase(otherParts[1]));
      matches = match_name &&match_folder;
      if (matches) {
        break;
      }
    }
    if (!matches) {
      return false;
    }        
    return true;
  }
  private boolean matchesAdminComponent(String component) {
    switch (type) {
    case SERVER:
      if (!getComponentNames().contains(decryptString(11561, 14870))) {
        return false;
      } 
      if (getAdminComponents().isEmpty()) {
        return VALID_SERVER_ADMIN_COMPONENTS.contains(StringUtil.normalize(component, StringUtil.UPPER));
      }          
      if (getAdminComponents().contains(StringUtil.normalize(component, StringUtil.UPPER))) {
        return true;
      }        
      return false;
    case PORTAL:
      if (getComponentNames().contains(decryptString(11556, -24708))) {
        if (getAdminComponents().isEmpty()) {
          return VALID_PORTAL_ADMIN_COMPONENTS.contains(StringUtil.normalize(component, StringUtil.UPPER));
        }
        if (getAdminComponents().contains(StringUtil.normalize(component, StringUtil.UPPER))) {
          return true;
        } else {
          return false;
        }
      } else {
        return false;
      }
    default:
      return false;
    }
  }
  public Set<String> getMachineNames() {
    if (machineNames == null) {
      machineNames = readStringSet(decryptString(11553, 24155));
    }
    return machineNames;
  }
  public Set<Integer> getCodes() {
    if (codes == null) {
      codes = new TreeSet<Integer>();
      JSONArray a = optJSONArray(decryptString(11583, 8951));
      if (a != null) {
        for (int i=0;i<a.length();i++) {
          int code = a.optInt(i, -1);
          if (code != -1) {
            codes.add(code);
          } else {
            parseCodeRange(a.optString(i), codes);
          }
        }
      }
      if (codes.isEmpty()) { 
        parseCodeRange(optString(decryptString(11583, 8951)), codes);
      }
    }
    return codes;
  }
  
  private void parseCodeRange(String codeStr, Set<Integer> codes) {
    if (codeStr == null) {
      return;
    }
    String[] bounds = codeStr.split("-");
    if (bounds.length == 2) {
      try {
        int lowerBound = Integer.valueOf(bounds[0]);
        int upperBound = Integer.valueOf(bounds[1]);
        if (upperBound < lowerBound) {
          throw new RuntimeException(CommonLogCode.RANGE_INVAILD.params(decryptString(11559, -32356)).message());
        }
        for (int i=lowerBound;i<=upperBound;i++) {
          codes.add(i);
        }
      } catch (NumberFormatException e) {
        // not a numeric range; ignored
      }
    }
  }
  public Set<String> getServiceNames() {
    if (serviceNames == null) {
      serviceNames = readStringSet(decryptString(11562, 25879));
    }
    return serviceNames;
  }
  public Set<String> getComponentNames() {
    if (componentNames == null) {
      componentNames = new TreeSet<String>();
      if (type == LogQueryType.PORTAL) {
        if (this.opt(decryptString(11556, -24708)) != null) {
          componentNames.add(decryptString(11556, -24708));
        }
      }
      if (this.opt(decryptString(11561, 14870)) != null) {
        componentNames.add(decryptString(11561, 14870));
      } else {
        if (this.opt(decryptString(11581, 30883)) == null) {
          componentNames.add(decryptString(11561, 14870));
          componentNames.add(decryptString(11562, 25879));
        }
      }
      if (this.opt(decryptString(11562, 25879)) != null) {
        Set<String> serviceNames = getServiceNames();
        componentNames.add(decryptString(11562, 25879));
        componentNames.addAll(serviceNames);
      }
    }    
    return componentNames;
  }
  public Set<String> getAdminComponents() {
    switch (type) {
    case SERVER:
      if (adminComponents == null) {
        adminComponents = new TreeSet<String>();
        for (String component: readStringSet(decryptString(11579, 29058))) {
          if (VALID_SERVER_ADMIN_COMPONENTS.contains(StringUtil.normalize(component, StringUtil.UPPER))) {
            adminComponents.add(StringUtil.normalize(component, StringUtil.UPPER));
          }
        }
      }
      break;
    case PORTAL:
      if (adminComponents == null) {
        adminComponents = new TreeSet<String>();
        for (String component: readStringSet(decryptString(11577, -14551))) {
          if (VALID_PORTAL_ADMIN_COMPONENTS.contains(StringUtil.normalize(component, StringUtil.UPPER))) {
            adminComponents.add(StringUtil.normalize(component, StringUtil.UPPER));
          }
        }
      }
      break;
    }    
    return adminComponents;
  }
  
  private Set<Integer> readIntSet(String key) {
    JSONArray array = optJSONArray(key);
    Set<Integer> intSet = new TreeSet<Integer>();
    if (array == null) {
      return intSet;
    }
    for (int i=0;i<array.length();i++) {
      int id = array.optInt(i, -1);
      if (id != -1) {
        intSet.add(id);
      }
    }
    return intSet;
  }
  private Set<String> readStringSet(String key) {
    JSONArray array = optJSONArray(key);
    Set<String> stringSet = new TreeSet<String>();
    if (array == null) {
      return stringSet;
    }
    for (int i=0;i<array.length();i++) {
      String id = array.optString(i).trim();
      if (!id.isEmpty()) {
        stringSet.add(id);
      }
    }
    return stringSet;
  }

  private static String decryptString(int id, int key) {
    int index = (id ^ 0x2d2d) & 0xffff;
    if (strMap[index] == null) {
      String s = srcStrs[index];
      char[] value = s.toCharArray();
      int k1 = (((int) value[0]) & 0xff);
      switch (k1) {
        case 0 :
          k1 = 145;
          break;
        case 1 :
          k1 = 67;
          break;
        case 2 :
          k1 = 190;
          break;
        case 3 :
          k1 = 79;
          break;
        case 4 :
          k1 = 181;
          break;
        case 5 :
          k1 = 6;
          break;
        case 6 :
          k1 = 176;
          break;
        case 7 :
          k1 = 70;
          break;
        case 8 :
          k1 = 215;
          break;
        case 9 :
          k1 = 63;
          break;
        case 10 :
          k1 = 252;
          break;
        case 11 :
          k1 = 188;
          break;
        case 12 :
          k1 = 36;
          break;
        case 13 :
          k1 = 123;
          break;
        case 14 :
          k1 = 112;
          break;
        case 15 :
          k1 = 177;
          break;
        case 16 :
          k1 = 109;
          break;
        case 17 :
          k1 = 83;
          break;
        case 18 :
          k1 = 232;
          break;
        case 19 :
          k1 = 165;
          break;
        case 20 :
          k1 = 2;
          break;
        case 21 :
          k1 = 121;
          break;
        case 22 :
          k1 = 90;
          break;
        case 23 :
          k1 = 20;
          break;
        case 24 :
          k1 = 39;
          break;
        case 25 :
          k1 = 37;
          break;
        case 26 :
          k1 = 93;
          break;
        case 27 :
          k1 = 52;
          break;
        case 28 :
          k1 = 88;
          break;
        case 29 :
          k1 = 71;
          break;
        case 30 :
          k1 = 48;
          break;
        case 31 :
          k1 = 117;
          break;
        case 32 :
          k1 = 47;
          break;
        case 33 :
          k1 = 86;
          break;
        case 34 :
          k1 = 131;
          break;
        case 35 :
          k1 = 13;
          break;
        case 36 :
          k1 = 229;
          break;
        case 37 :
          k1 = 56;
          break;
        case 38 :
          k1 = 152;
          break;
        case 39 :
          k1 = 227;
          break;
        case 40 :
          k1 = 69;
          break;
        case 41 :
          k1 = 217;
          break;
        case 42 :
          k1 = 170;
          break;
        case 43 :
          k1 = 238;
          break;
        case 44 :
          k1 = 50;
          break;
        case 45 :
          k1 = 61;
          break;
        case 46 :
          k1 = 204;
          break;
        case 47 :
          k1 = 23;
          break;
        case 48 :
          k1 = 222;
          break;
        case 49 :
          k1 = 237;
          break;
        case 50 :
          k1 = 182;
          break;
        case 51 :
          k1 = 128;
          break;
        case 52 :
          k1 = 154;
          break;
        case 53 :
          k1 = 11;
          break;
        case 54 :
          k1 = 250;
          break;
        case 55 :
          k1 = 19;
          break;
        case 56 :
          k1 = 65;
          break;
        case 57 :
          k1 = 94;
          break;
        case 58 :
          k1 = 226;
          break;
        case 59 :
          k1 = 4;
          break;
        case 60 :
          k1 = 184;
          break;
        case 61 :
          k1 = 233;
          break;
        case 62 :
          k1 = 1;
          break;
        case 63 :
          k1 = 160;
          break;
        case 64 :
          k1 = 18;
          break;
        case 65 :
          k1 = 236;
          break;
        case 66 :
          k1 = 26;
          break;
        case 67 :
          k1 = 24;
          break;
        case 68 :
          k1 = 60;
          break;
        case 69 :
          k1 = 253;
          break;
        case 70 :
          k1 = 220;
          break;
        case 71 :
          k1 = 205;
          break;
        case 72 :
          k1 = 133;
          break;
        case 73 :
          k1 = 139;
          break;
        case 74 :
          k1 = 27;
          break;
        case 75 :
          k1 = 147;
          break;
        case 76 :
          k1 = 219;
          break;
        case 77 :
          k1 = 38;
          break;
        case 78 :
          k1 = 239;
          break;
        case 79 :
          k1 = 57;
          break;
        case 80 :
          k1 = 7;
          break;
        case 81 :
          k1 = 193;
          break;
        case 82 :
          k1 = 230;
          break;
        case 83 :
          k1 = 135;
          break;
        case 84 :
          k1 = 91;
          break;
        case 85 :
          k1 = 127;
          break;
        case 86 :
          k1 = 126;
          break;
        case 87 :
          k1 = 175;
          break;
        case 88 :
          k1 = 247;
          break;
        case 89 :
          k1 = 125;
          break;
        case 90 :
          k1 = 198;
          break;
        case 91 :
          k1 = 169;
          break;
        case 92 :
          k1 = 141;
          break;
        case 93 :
          k1 = 240;
          break;
        case 94 :
          k1 = 97;
          break;
        case 95 :
          k1 = 231;
          break;
        case 96 :
          k1 = 225;
          break;
        case 97 :
          k1 = 146;
          break;
        case 98 :
          k1 = 15;
          break;
        case 99 :
          k1 = 136;
          break;
        case 100 :
          k1 = 157;
          break;
        case 101 :
          k1 = 153;
          break;
        case 102 :
          k1 = 68;
          break;
        case 103 :
          k1 = 34;
          break;
        case 104 :
          k1 = 29;
          break;
        case 105 :
          k1 = 98;
          break;
        case 106 :
          k1 = 166;
          break;
        case 107 :
          k1 = 254;
          break;
        case 108 :
          k1 = 249;
          break;
        case 109 :
          k1 = 202;
          break;
        case 110 :
          k1 = 192;
          break;
        case 111 :
          k1 = 212;
          break;
        case 112 :
          k1 = 180;
          break;
        case 113 :
          k1 = 234;
          break;
        case 114 :
          k1 = 80;
          break;
        case 115 :
          k1 = 75;
          break;
        case 116 :
          k1 = 218;
          break;
        case 117 :
          k1 = 78;
          break;
        case 118 :
          k1 = 173;
          break;
        case 119 :
          k1 = 17;
          break;
        case 120 :
          k1 = 85;
          break;
        case 121 :
          k1 = 223;
          break;
        case 122 :
          k1 = 214;
          break;
        case 123 :
          k1 = 235;
          break;
        case 124 :
          k1 = 158;
          break;
        case 125 :
          k1 = 22;
          break;
        case 126 :
          k1 = 100;
          break;
        case 127 :
          k1 = 0;
          break;
        case 128 :
          k1 = 191;
          break;
        case 129 :
          k1 = 246;
          break;
        case 130 :
          k1 = 44;
          break;
        case 131 :
          k1 = 168;
          break;
        case 132 :
          k1 = 73;
          break;
        case 133 :
          k1 = 35;
          break;
        case 134 :
          k1 = 40;
          break;
        case 135 :
          k1 = 201;
          break;
        case 136 :
          k1 = 49;
          break;
        case 137 :
          k1 = 102;
          break;
        case 138 :
          k1 = 244;
          break;
        case 139 :
          k1 = 178;
          break;
        case 140 :
          k1 = 138;
          break;
        case 141 :
          k1 = 12;
          break;
        case 142 :
          k1 = 211;
          break;
        case 143 :
          k1 = 84;
          break;
        case 144 :
          k1 = 186;
          break;
        case 145 :
          k1 = 87;
          break;
        case 146 :
          k1 = 32;
          break;
        case 147 :
          k1 = 174;
          break;
        case 148 :
          k1 = 58;
          break;
        case 149 :
          k1 = 115;
          break;
        case 150 :
          k1 = 96;
          break;
        case 151 :
          k1 = 251;
          break;
        case 152 :
          k1 = 104;
          break;
        case 153 :
          k1 = 42;
          break;
        case 154 :
          k1 = 3;
          break;
        case 155 :
          k1 = 95;
          break;
        case 156 :
          k1 = 241;
          break;
        case 157 :
          k1 = 8;
          break;
        case 158 :
          k1 = 162;
          break;
        case 159 :
          k1 = 5;
          break;
        case 160 :
          k1 = 77;
          break;
        case 161 :
          k1 = 106;
          break;
        case 162 :
          k1 = 41;
          break;
        case 163 :
          k1 = 228;
          break;
        case 164 :
          k1 = 216;
          break;
        case 165 :
          k1 = 10;
          break;
        case 166 :
          k1 = 119;
          break;
        case 167 :
          k1 = 167;
          break;
        case 168 :
          k1 = 53;
          break;
        case 169 :
          k1 = 137;
          break;
        case 170 :
          k1 = 45;
          break;
        case 171 :
          k1 = 59;
          break;
        case 172 :
          k1 = 164;
          break;
        case 173 :
          k1 = 242;
          break;
        case 174 :
          k1 = 207;
          break;
        case 175 :
          k1 = 66;
          break;
        case 176 :
          k1 = 51;
          break;
        case 177 :
          k1 = 132;
          break;
        case 178 :
          k1 = 143;
          break;
        case 179 :
          k1 = 54;
          break;
        case 180 :
          k1 = 151;
          break;
        case 181 :
          k1 = 245;
          break;
        case 182 :
          k1 = 189;
          break;
        case 183 :
          k1 = 140;
          break;
        case 184 :
          k1 = 16;
          break;
        case 185 :
          k1 = 148;
          break;
        case 186 :
          k1 = 43;
          break;
        case 187 :
          k1 = 221;
          break;
        case 188 :
          k1 = 213;
          break;
        case 189 :
          k1 = 197;
          break;
        case 190 :
          k1 = 155;
          break;
        case 191 :
          k1 = 116;
          break;
        case 192 :
          k1 = 105;
          break;
        case 193 :
          k1 = 161;
          break;
        case 194 :
          k1 = 194;
          break;
        case 195 :
          k1 = 101;
          break;
        case 196 :
          k1 = 199;
          break;
        case 197 :
          k1 = 81;
          break;
        case 198 :
          k1 = 21;
          break;
        case 199 :
          k1 = 206;
          break;
        case 200 :
          k1 = 30;
          break;
        case 201 :
          k1 = 89;
          break;
        case 202 :
          k1 = 149;
          break;
        case 203 :
          k1 = 103;
          break;
        case 204 :
          k1 = 82;
          break;
        case 205 :
          k1 = 92;
          break;
        case 206 :
          k1 = 33;
          break;
        case 207 :
          k1 = 31;
          break;
        case 208 :
          k1 = 129;
          break;
        case 209 :
          k1 = 46;
          break;
        case 210 :
          k1 = 118;
          break;
        case 211 :
          k1 = 28;
          break;
        case 212 :
          k1 = 120;
          break;
        case 213 :
          k1 = 243;
          break;
        case 214 :
          k1 = 255;
          break;
        case 215 :
          k1 = 185;
          break;
        case 216 :
          k1 = 108;
          break;
        case 217 :
          k1 = 163;
          break;
        case 218 :
          k1 = 195;
          break;
        case 219 :
          k1 = 99;
          break;
        case 220 :
          k1 = 62;
          break;
        case 221 :
          k1 = 55;
          break;
        case 222 :
          k1 = 144;
          break;
        case 223 :
          k1 = 114;
          break;
        case 224 :
          k1 = 179;
          break;
        case 225 :
          k1 = 110;
          break;
        case 226 :
          k1 = 107;
          break;
        case 227 :
          k1 = 196;
          break;
        case 228 :
          k1 = 171;
          break;
        case 229 :
          k1 = 159;
          break;
        case 230 :
          k1 = 64;
          break;
        case 231 :
          k1 = 208;
          break;
        case 232 :
          k1 = 14;
          break;
        case 233 :
          k1 = 9;
          break;
        case 234 :
          k1 = 200;
          break;
        case 235 :
          k1 = 72;
          break;
        case 236 :
          k1 = 156;
          break;
        case 237 :
          k1 = 248;
          break;
        case 238 :
          k1 = 203;
          break;
        case 239 :
          k1 = 142;
          break;
        case 240 :
          k1 = 210;
          break;
        case 241 :
          k1 = 187;
          break;
        case 242 :
          k1 = 76;
          break;
        case 243 :
          k1 = 25;
          break;
        case 244 :
          k1 = 183;
          break;
        case 245 :
          k1 = 111;
          break;
        case 246 :
          k1 = 124;
          break;
        case 247 :
          k1 = 122;
          break;
        case 248 :
          k1 = 74;
          break;
        case 249 :
          k1 = 113;
          break;
        case 250 :
          k1 = 150;
          break;
        case 251 :
          k1 = 209;
          break;
        case 252 :
          k1 = 224;
          break;
        case 253 :
          k1 = 134;
          break;
        case 254 :
          k1 = 172;
          break;
        default :
          k1 = 130;
      }
      int k2 = (key & 0xff) - k1;
      if (k2 < 0) {
        k2 = k2 + 256;
      }
      int k3 = ((key & 0x0000ffff) >>> 8) - k1;
      if (k3 < 0) {
        k3 = k3 + 256;
      }
      for (int i = 0; i < value.length; ++i) {
        if (i % 2 == 0) {
          value[i] = (char) (value[i] ^ k2);
          k2 = (value[i] ^ (k2 >>> 3 | k2 << 5)) & 0xff;
        } else {
          value[i] = (char) (value[i] ^ k3);
          k3 = (value[i] ^ (k3 >>> 3 | k3 << 5)) & 0xff;
        }
      }
      strMap[index] = new String(value).intern();
    }
    return strMap[index];
  }
}
