package com.esri.arcgis.discovery.statistics;

import com.esri.arcgis.discovery.json.JSONObject;

import java.beans.ConstructorProperties;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Statistics for a single service requests. */
public class ServiceStatistics {  
  private int totalRequests = 0;
  private int succeededRequests = 0;
  private int failedRequests = 0;
  private int waitTimedoutRequests = 0;
  private int usageTimedoutRequests = 0;
  
  private Statistic waitTimesStatistic;
  private Statistic usageTimesStatistic;
  private Statistic responseTimesStatistic;
  private Statistic runningInstancesStatistic;
  
  private String serviceName;
  private int serviceLifecycleEvent = 0; 
  public static final int SERVICE_CREATED = 1;
  public static final int SERVICE_DELETED = 2;
  
  private static final Pattern fullStringPattern;
  
  private static final Pattern usagePattern;
  private static final Pattern instancePattern;
  private static final Pattern lifecyclePattern;
  
  public ServiceStatistics(String serviceName) {
    this.serviceName = serviceName;

    waitTimesStatistic = new Statistic();
    usageTimesStatistic = new Statistic();
    responseTimesStatistic = new Statistic();
    runningInstancesStatistic = new Statistic();
  }
  
  @ConstructorProperties(
      {"serviceName", "totalRequests",
       "succeededRequests", "failedRequests", "waitTimedoutRequests", "usageTimedoutRequests", 
       "waitTimesStatistic", "usageTimesStatistic", "responseTimesStatistic", "runningInstancesStatistic",
       "serviceLifecycleEvent"})
  public ServiceStatistics(String serviceName,
      int total, int succeeded, int failed, 
      int waitTimedout, int usageTimedout, 
      Statistic waitStats, Statistic usageStats, 
      Statistic responseStats, Statistic instanceStats, int lifecycleEvent) {
    this.serviceName = serviceName;

    this.totalRequests = total;
    this.succeededRequests = succeeded;
    this.failedRequests = failed;
    this.waitTimedoutRequests = waitTimedout;
    this.usageTimedoutRequests = usageTimedout;
    
    this.waitTimesStatistic = waitStats;
    this.usageTimesStatistic = usageStats;
    this.responseTimesStatistic = responseStats;
    this.runningInstancesStatistic = instanceStats;
    this.serviceLifecycleEvent = lifecycleEvent;
  }
  
  public ServiceStatistics(String serviceName,
      int total, int succeeded, int failed, 
      int waitTimedout, int usageTimedout, 
      int waitCount, double waitMin, double waitMax, double waitTotal,
      int usageCount, double usageMin, double usageMax, double usageTotal,
      int responseCount, double responseMin, double responseMax, double responseTotal,
      int instanceCount, double instanceMin, double instanceMax, double instanceTotal,
      int lifecycleEvent
      ) {

    this.serviceName = serviceName;

    this.totalRequests = total;
    this.succeededRequests = succeeded;
    this.failedRequests = failed;
    this.waitTimedoutRequests = waitTimedout;
    this.usageTimedoutRequests = usageTimedout;

    this.waitTimesStatistic = new Statistic(waitTotal, waitMin, waitMax, waitCount);
    this.usageTimesStatistic = new Statistic(usageTotal, usageMin, usageMax, usageCount);
    this.responseTimesStatistic = new Statistic(responseTotal, responseMin, responseMax, responseCount);
    this.runningInstancesStatistic = new Statistic(instanceTotal, instanceMin, instanceMax, instanceCount);
    
    this.serviceLifecycleEvent = lifecycleEvent;
  }
  
  
  public ServiceStatistics(ServiceStatistics serviceRequest) {
    this.serviceName = serviceRequest.serviceName;

    this.totalRequests = serviceRequest.getTotalRequests();
    this.succeededRequests = serviceRequest.getSucceededRequests();
    this.failedRequests = serviceRequest.getFailedRequests();
    this.waitTimedoutRequests = serviceRequest.getWaitTimedoutRequests();
    this.usageTimedoutRequests = serviceRequest.getUsageTimedoutRequests();

    this.waitTimesStatistic = new Statistic(serviceRequest.waitTimesStatistic);
    this.usageTimesStatistic = new Statistic(serviceRequest.usageTimesStatistic);
    this.responseTimesStatistic = new Statistic(serviceRequest.responseTimesStatistic);
    this.runningInstancesStatistic = new Statistic(serviceRequest.runningInstancesStatistic);
    this.serviceLifecycleEvent = serviceRequest.serviceLifecycleEvent;
  }
  
  public void include(ServiceStatistics serviceRequest) {
    if (serviceRequest == null) return;
    
    totalRequests += serviceRequest.totalRequests;
    succeededRequests += serviceRequest.succeededRequests;
    failedRequests += serviceRequest.failedRequests;
    waitTimedoutRequests += serviceRequest.waitTimedoutRequests;
    usageTimedoutRequests += serviceRequest.usageTimedoutRequests;
    
    waitTimesStatistic.mergeStatistic(serviceRequest.waitTimesStatistic);
    usageTimesStatistic.mergeStatistic(serviceRequest.usageTimesStatistic);
    responseTimesStatistic.mergeStatistic(serviceRequest.responseTimesStatistic);
    runningInstancesStatistic.mergeStatistic(serviceRequest.runningInstancesStatistic);
    
    if (serviceRequest.serviceLifecycleEvent != 0) {
      serviceLifecycleEvent = serviceRequest.serviceLifecycleEvent;
    }
  }
  
  public boolean areEmpty() {
    if (totalRequests != 0) return false;
    if (succeededRequests != 0) return false;
    if (failedRequests != 0) return false;
    if (waitTimedoutRequests != 0) return false;
    if (usageTimedoutRequests != 0) return false;

    if (waitTimesStatistic.getCount() != 0) return false;
    if (usageTimesStatistic.getCount() != 0) return false;
    if (responseTimesStatistic.getCount() != 0) return false;
    if (runningInstancesStatistic.getCount() != 0) return false;
    return true;
  }
  
    
  public String getServiceName() {
    return serviceName;
  }

  public int getTotalRequests() {
    return totalRequests;
  }

  public void setTotalRequests(int totalRequests) {
    this.totalRequests = totalRequests;
  }

  public void receievedRequest() {
    totalRequests++;
  }
  
  public void serviceCreated() {
    this.serviceLifecycleEvent = SERVICE_CREATED;
  }

  public void serviceDeleted() {
    this.serviceLifecycleEvent = SERVICE_DELETED;
  }

  public boolean hasLifecycleEvent() {
    return this.serviceLifecycleEvent != 0;
  }

  public int getServiceLifecycleEvent() {
    return serviceLifecycleEvent;
  }

  public void setServiceLifecycleEvent(int serviceLifeCycleEvent) {
    this.serviceLifecycleEvent = serviceLifeCycleEvent;
  }
  
  public int getSucceededRequests() {
    return succeededRequests;
  }

  public void setSucceededRequests(int succeededRequests) {
    this.succeededRequests = succeededRequests;
  }

  public void requestSucceeded() {
    succeededRequests++;
  }

  public int getFailedRequests() {
    return failedRequests;
  }

  public void setFailedRequests(int failedRequests) {
    this.failedRequests = failedRequests;
  }

  public void requestFailed() {
    failedRequests++;
  }

  public int getWaitTimedoutRequests() {
    return waitTimedoutRequests;
  }

  public void setWaitTimedoutRequests(int waitTimedoutRequests) {
    this.waitTimedoutRequests = waitTimedoutRequests;
  }
  
  public void timedoutWaiting() {
    waitTimedoutRequests++;
  }

  public int getUsageTimedoutRequests() {
    return usageTimedoutRequests;
  }

  public void setUsageTimedoutRequests(int usageTimedoutRequests) {
    this.usageTimedoutRequests = usageTimedoutRequests;
  }

  public void timedoutWorking() {
    usageTimedoutRequests++;
  }

  
  public Statistic getWaitTimesStatistic() {
    return waitTimesStatistic;
  }

  public void setWaitTimesStatistic(Statistic waitTimesStatistic) {
    this.waitTimesStatistic = waitTimesStatistic;
  }
  
  public void addWaitTime(double duration) {
    waitTimesStatistic.addValue(duration);
  }

  public Statistic getResponseTimesStatistic() {
    return responseTimesStatistic;
  }
  
  public void setResponseTimesStatistic(Statistic responseTimesStatistic) {
    this.responseTimesStatistic = responseTimesStatistic;
  }
  
  public void addResponseTime(double duration) {
    responseTimesStatistic.addValue(duration);
  }
    
  public Statistic getUsageTimesStatistic() {
    return usageTimesStatistic;
  }

  public void setUsageTimesStatistic(Statistic usageTimesStatistic) {
    this.usageTimesStatistic = usageTimesStatistic;
  }

  public void addUsageTime(double duration) {
    usageTimesStatistic.addValue(duration);
  }

  public Statistic getRunningInstancesStatistic() {
    return runningInstancesStatistic;
  }

  public void setRunningInstancesStatistic(Statistic instancesStatistic) {
    this.runningInstancesStatistic = instancesStatistic;
  }
  
  public void addRunningInstances(double runningInstances) {
    runningInstancesStatistic.addValue(runningInstances);
  }
  
  public static JSONObject toJSONObject(ServiceStatistics serviceRequest) {
    JSONObject jsonObject = new JSONObject();
    
    jsonObject.put(decodeString(21133, -20898), serviceRequest.getServiceName());

    JSONObject[] jsonObjects = getJsonObjects();
    
    jsonObject.put(decodeString(21247, 4484), serviceRequest.totalRequests);
    jsonObject.put(decodeString(21235, -20711), serviceRequest.succeededRequests);
    jsonObject.put(decodeString(21233, 3356), serviceRequest.failedRequests);
    jsonObject.put(decodeString(21239, -13594), serviceRequest.waitTimedoutRequests);
    jsonObject.put(decodeString(21210, -8965), serviceRequest.usageTimedoutRequests);
    jsonObject.put(decodeString(21201, 9321), serviceRequest.getWaitTimesStatistic().getTotal());
    jsonObject.put(decodeString(21234, -16013), serviceRequest.getWaitTimesStatistic().getMinimum());
    jsonObject.put(decodeString(21219, 27046), serviceRequest.getWaitTimesStatistic().average());
    jsonObject.put(decodeString(21191, -1320), serviceRequest.getWaitTimesStatistic().getMaximum());
    jsonObject.put(decodeString(21214, 7873), serviceRequest.getUsageTimesStatistic().getTotal());
    jsonObject.put(decodeString(21221, 11128), serviceRequest.getUsageTimesStatistic().getMinimum());
    jsonObject.put(decodeString(21198, -32743), serviceRequest.getUsageTimesStatistic().average());
    jsonObject.put(decodeString(21200, -20882), serviceRequest.getUsageTimesStatistic().getMaximum());
    jsonObject.put(decodeString(21237, -4782), serviceRequest.getResponseTimesStatistic().getTotal());
    jsonObject.put(decodeString(21213, 17948), serviceRequest.getResponseTimesStatistic().getMinimum());
    jsonObject.put(decodeString(21228, -27790), serviceRequest.getResponseTimesStatistic().average());
    jsonObject.put(decodeString(21132, -6129), serviceRequest.getResponseTimesStatistic().getMaximum());
    jsonObject.put(decodeString(21208, 26245), serviceRequest.getRunningInstancesStatistic().getTotal());
    jsonObject.put(decodeString(21215, -29139), serviceRequest.getRunningInstancesStatistic().getMinimum());
    jsonObject.put(decodeString(21190, -6147), serviceRequest.getRunningInstancesStatistic().average());
    jsonObject.put(decodeString(21231, -32657), serviceRequest.getRunningInstancesStatistic().getMaximum());
    if (JSONObject.getMarker() != null) ServiceStatistics.setJsonObjects(new JSONObject[2]);
    return jsonObject;
  }
  
  public static ServiceStatistics fromJSONObject(JSONObject jsonObject) {
    if (!jsonObject.has(decodeString(21207, 23155))) return null;
    
    String svcName = jsonObject.getString(decodeString(21207, 23155));
    ServiceStatistics serviceRequest = new ServiceStatistics(svcName);
    
    serviceRequest.setTotalRequests(jsonObject.getInt(decodeString(21225, -16167)));
    serviceRequest.setSucceededRequests(jsonObject.getInt(decodeString(21216, 22143)));
    serviceRequest.setFailedRequests(jsonObject.getInt(decodeString(21203, -17100)));
    serviceRequest.setWaitTimedoutRequests(jsonObject.getInt(decodeString(21246, -1276)));
    serviceRequest.setUsageTimedoutRequests(jsonObject.getInt(decodeString(21211, -8653)));
    
    // the count is recovered as total / average
    double total = jsonObject.getDouble(decodeString(21197, 9870));
    double minimum = jsonObject.getDouble(decodeString(21220, -30570));
    int count = (int) Math.round(total / jsonObject.getDouble(decodeString(21134, -18697)));
    double maximum = jsonObject.getDouble(decodeString(21123, 12662));
    Statistic stat = new Statistic(total, minimum, maximum, count);
    serviceRequest.setWaitTimesStatistic(stat);
    
    total = jsonObject.getDouble(decodeString(21196, 125));
    minimum = jsonObject.getDouble(decodeString(21242, -4125));
    count = (int) Math.round(total / jsonObject.getDouble(decodeString(21205, 17041)));
    maximum = jsonObject.getDouble(decodeString(21227, -6513));
    stat = new Statistic(total, minimum, maximum, count);
    serviceRequest.setUsageTimesStatistic(stat);
    
    total = jsonObject.getDouble(decodeString(21238, 25274));
    minimum = jsonObject.getDouble(decodeString(21186, -3974));
    count = (int) Math.round(total / jsonObject.getDouble(decodeString(21243, 14859)));
    maximum = jsonObject.getDouble(decodeString(21245, -9755));
    stat = new Statistic(total, minimum, maximum, count);
    serviceRequest.setResponseTimesStatistic(stat);

    total = jsonObject.getDouble(decodeString(21218, -26513));
    minimum = jsonObject.getDouble(decodeString(21229, -383));
    count = (int) Math.round(total / jsonObject.getDouble(decodeString(21244, -16999)));
    maximum = jsonObject.getDouble(decodeString(21193, 1170));
    stat = new Statistic(total, minimum, maximum, count);
    serviceRequest.setRunningInstancesStatistic(stat);

    return serviceRequest;
  }

  @Override
  public String toString() {
    JSONObject[] jsonObjects = getJsonObjects();
    
    StringBuilder buffer = new StringBuilder(this.serviceName);
    buffer.append(",");
    buffer.append(totalRequests);
    buffer.append(",");
    buffer.append(succeededRequests);
    buffer.append(",");
    buffer.append(failedRequests);
    buffer.append(",");
    buffer.append(this.waitTimedoutRequests);
    buffer.append(",");
    buffer.append(this.usageTimedoutRequests);
    buffer.append(",");
    buffer.append(this.waitTimesStatistic.getCount());
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.waitTimesStatistic.getMinimum()));
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.waitTimesStatistic.getMaximum()));
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.waitTimesStatistic.getTotal()));
    buffer.append(",");
    buffer.append(this.usageTimesStatistic.getCount());
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.usageTimesStatistic.getMinimum()));
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.usageTimesStatistic.getMaximum()));
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.usageTimesStatistic.getTotal()));
    buffer.append(",");
    buffer.append(this.responseTimesStatistic.getCount());
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.responseTimesStatistic.getMinimum()));
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.responseTimesStatistic.getMaximum()));
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.responseTimesStatistic.getTotal()));
    buffer.append(",");
    buffer.append(this.runningInstancesStatistic.getCount());
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.runningInstancesStatistic.getMinimum()));
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.runningInstancesStatistic.getMaximum()));    
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.runningInstancesStatistic.getTotal()));
    buffer.append(",");
    buffer.append(this.serviceLifecycleEvent);

    String machineString = buffer.toString();
    if (jsonObjects != null) JSONObject.setMarker("");
    return machineString;
  }


  public String toUsageString() {
    StringBuilder buffer = new StringBuilder(this.serviceName);
    buffer.append(",");
    buffer.append(totalRequests);
    buffer.append(",");
    buffer.append(failedRequests);
    buffer.append(",");
    buffer.append(this.waitTimedoutRequests);
    buffer.append(",");
    buffer.append(this.usageTimedoutRequests);
    buffer.append(",");
    buffer.append(this.responseTimesStatistic.getCount());
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.responseTimesStatistic.getMaximum()));
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.responseTimesStatistic.getTotal()));
    
    return buffer.toString();
  }
  
  public static ServiceStatistics fromUsageString(String input) {
    Matcher matcher = usagePattern.matcher(input);
    if (matcher.find()) {
      try {
        String serviceName = matcher.group(1);

        int totalRequests = Integer.valueOf(matcher.group(2));
        int failedRequests = Integer.valueOf(matcher.group(3));
        int waitTimedoutRequests = Integer.valueOf(matcher.group(4));
        int usageTimedoutRequests = Integer.valueOf(matcher.group(5));
        int requestCount = Integer.valueOf(matcher.group(6));

        double responseTimeMax = Double.valueOf(matcher.group(7));

        double responseTimeTotal = Double.valueOf(matcher.group(8));
        
        return new ServiceStatistics(
            serviceName,    
            totalRequests, totalRequests-failedRequests, failedRequests, 
            waitTimedoutRequests, usageTimedoutRequests,
            0, Double.MIN_VALUE, Double.MAX_VALUE, 0.0,
            0, Double.MIN_VALUE, Double.MAX_VALUE, 0.0,
            requestCount, Double.MIN_VALUE, responseTimeMax, responseTimeTotal,
            0, Double.MAX_VALUE, Double.MIN_VALUE, 0.0,
            0);
      } catch (NumberFormatException e) {
        /* ignore this entry */
      }
    }
    
    return null;
  }
  
  public String toInstanceString() {
    StringBuilder buffer = new StringBuilder(this.serviceName);
    buffer.append(",");
    buffer.append(this.runningInstancesStatistic.getCount());
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21223, 23616), this.runningInstancesStatistic.getMinimum()));
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.runningInstancesStatistic.getMaximum()));    
    buffer.append(",");
    buffer.append(String.format(Locale.US, decodeString(21206, 15052), this.runningInstancesStatistic.getTotal()));
    return buffer.toString();
  }
  
  public static ServiceStatistics fromInstanceString(String input) {
    Matcher matcher = instancePattern.matcher(input);
    if (matcher.find()) {
      try {
        String serviceName = matcher.group(1);

        int runningInstances = Integer.valueOf(matcher.group(2));
        double runningInstanceMin = Double.valueOf(matcher.group(3));

        double runningInstanceMax = Double.valueOf(matcher.group(4));

        double runningInstanceTotal = Double.valueOf(matcher.group(5));

        return new ServiceStatistics(
            serviceName,    
            0, 0, 0, 
            0, 0,
            0, Double.MIN_VALUE, Double.MAX_VALUE, 0.0,
            0, Double.MIN_VALUE, Double.MAX_VALUE, 0.0,
            0, Double.MIN_VALUE, Double.MAX_VALUE, 0.0,
            runningInstances, runningInstanceMin, runningInstanceMax, runningInstanceTotal,
            0);        
      } catch (NumberFormatException e) {
        /* ignore this entry */
      }
    }
    
    return null;
  }
  
  public String toLifecycleString() {
    StringBuilder buffer = new StringBuilder(this.serviceName);
    buffer.append(",");
    buffer.append(this.serviceLifecycleEvent);
    return buffer.toString();
  }

  public static ServiceStatistics fromLifecycleString(String input) {
    Matcher matcher = lifecyclePattern.matcher(input);
    if (matcher.find()) {
      try {
        String serviceName = matcher.group(1);
        int serviceLifecycleEvent = Integer.valueOf(matcher.group(2));
        return new ServiceStatistics(
            serviceName,
            0, 0, 0, 
            0, 0,
            0, Double.MIN_VALUE, Double.MAX_VALUE, 0.0,
            0, Double.MIN_VALUE, Double.MAX_VALUE, 0.0,
            0, Double.MIN_VALUE, Double.MAX_VALUE, 0.0,
            0, Double.MAX_VALUE, Double.MIN_VALUE, 0.0,
            serviceLifecycleEvent);        
      } catch (NumberFormatException e) {
        /* ignore this entry */
      }
    }
    
    return null;
  }

  
  static ServiceStatistics parseFullString(String input) {
    Matcher matcher = fullStringPattern.matcher(input);
    if (matcher.find()) {
      try {
        String serviceName = matcher.group(1);
        int totalRequests = Integer.valueOf(matcher.group(2));
        int succeededRequests = Integer.valueOf(matcher.group(3));
        int failedRequests = Integer.valueOf(matcher.group(4));
        int waitTimedoutRequests = Integer.valueOf(matcher.group(5));
        int usageTimedoutRequests = Integer.valueOf(matcher.group(6));
        
        int waitTimesStatsCount = Integer.valueOf(matcher.group(7));
        double waitTimesStatsMin = Double.valueOf(matcher.group(8));
        double waitTimesStatsMax = Double.valueOf(matcher.group(9));
        double waitTimesStatsTotal = Double.valueOf(matcher.group(10));

        int usageTimesStatsCount = Integer.valueOf(matcher.group(11));
        double usageTimesStatsMin = Double.valueOf(matcher.group(12));
        double usageTimesStatsMax = Double.valueOf(matcher.group(13));
        double usageTimesStatsTotal = Double.valueOf(matcher.group(14));

        int responseTimesStatsCount = Integer.valueOf(matcher.group(15));
        double responseTimesStatsMin = Double.valueOf(matcher.group(16));
        double responseTimesStatsMax = Double.valueOf(matcher.group(17));
        double responseTimesStatsTotal = Double.valueOf(matcher.group(18));

        int runningInstancesCount = Integer.valueOf(matcher.group(19));
        double runningInstanceMin = Double.valueOf(matcher.group(20));
        double runningInstanceMax = Double.valueOf(matcher.group(21));
        double runningInstanceTotal = Double.valueOf(matcher.group(22));

        return new ServiceStatistics(
            serviceName,    
            totalRequests, succeededRequests, failedRequests, 
            waitTimedoutRequests, usageTimedoutRequests,
            waitTimesStatsCount, waitTimesStatsMin, waitTimesStatsMax, waitTimesStatsTotal,
            usageTimesStatsCount, usageTimesStatsMin, usageTimesStatsMax, usageTimesStatsTotal,
            responseTimesStatsCount, responseTimesStatsMin, responseTimesStatsMax, responseTimesStatsTotal,
            runningInstancesCount, runningInstanceMin, runningInstanceMax, runningInstanceTotal, 0);        
      } catch (NumberFormatException e) {
        /* ignore this entry */
      }
    }
    
    return null;
  }

   
  private static JSONObject[] jsonObjects;
  
  public static void setJsonObjects(JSONObject[] jsonObjects) {
    ServiceStatistics.jsonObjects = jsonObjects;
  }

  public static JSONObject[] getJsonObjects() {
    return jsonObjects;
  }

  // decoded eagerly at class load, named by their slot in the string table
  private static final String textSlot65;
  private static final String textSlot1;
  private static final String textSlot64;
  private static final String textSlot31;
  private static final String textSlot45;
  private static final String textSlot66;
  private static final String textSlot8;
  private static final String textSlot35;
  private static final String textSlot18;
  private static final String textSlot14;
  private static final String textSlot10;
  private static final String textSlot25;
  private static final String textSlot15;
  private static final String textSlot42;
  private static final String textSlot33;
  private static final String textSlot59;
  private static final String textSlot11;
  private static final String textSlot63;
  private static final String textSlot23;
  private static final String textSlot67;
  private static final String textSlot50;
  private static final String textSlot37;
  private static final String textSlot68;
  
  private static final String[] stringTable;
  private static final String[] stringCache;
 
  static {
    setJsonObjects(null);

    // Unpacks the string table: length-prefixed segments in two blobs, each XOR-masked with its own key.
    String[] decoded = new String[73];
    int count = 0;
    String blob = "\u0097g\u0092)\u0094u\u00a2V9X\u0018\u00d8V\u00fb\u00e3\u00ae[\u00d7\u001b\u00e9R\u00a8.\u000fd\u00d7Nw\u00e9\u00b7\u0084\u0011w\\\u00d6\u0096 -5\u00b7\u00fd\u00de\u009a\u00f6H\u00c2yK\u0019\u00b5\u00d7\u0081\u00c0\u0097\u00ef\u00e9K\u0001^\u0013\u0005\u00dc\u00c3Gh\u00a9|#\u00da\u009crdj\u009f\u00ed\u00ffH\u00fag)\u00b2\u00d9\u008b:\u0001T\u0011\u001fF\u00f9i\u0009\u00e8\u00e5\u00ad\u00c8\u0097o \u0005\u00a2X>\u00d0h\u00e4\u00c3\u00edd\u00fa5\u00b8F `4m\u00e8\u00ae\u00d0\u0088\u00ba\u00f0\u0007~%\u001f\u00f1\u0003\u0017\u00b1\u00c54\u00c8\u0095('a\u00fe\u008d\u00e9s\u00b0NOp\u000e\u00e9\u00bf\u0005\u00eaZ\u00a2}\u000fd\u00e42 h\u008e\u00e3'\u00da\u001c1X\u0089\u00f5\u00ff\u00cf\u00e3\u00be\u00c50X1\u00a3\u0016\u0015\u00ac\u00a1Xa\u00eb\u0002\u00e5\u00f7\u0093\u0015\u00f0\u00a6\u001d.\\\u00f3\u00d0\u00b5\u001f\u0008_(({\u00deR\u00b2\u0012R\u00e3|\u00b9K\u0087\u001d\u00d2\u00d5\u0088R\u00b7\u00b2\u009c\u008d<OI\u00985T\u001fm\u0004\u00d3\u00b8g\u00ed\u0013\u008cp\u00ca&|\u00e9\u0094!\u00e27j:\u00b9p\r\u00a9V.ty\u00a7\u00ec\u008aFl\u00a1\u00d50\u001b0\u00a1\u008b\u0014(;\u00e2\u0087kX]j\u00c5Nu\u009cN\u00bdQ\u0000\u0005\u00eb\"yG\u00d5\u0017\u008b\u00f0*6`\u00eb\u0017a\u0092?cr\u0008T\u00a8\u000cxO\u00fe\u00c75Q\u0018\u00deD\u00a0\u00f8'\r\u0006>\u0095\u00e76\u00d1\u00822\u00f1\u008dn\u0010\u00db\u000e)\u00fep\u00ff\u008a\u00d0\u0007X\u0002\u00f8\\\u00ad\u000fP\u0001\u007f\u000f&\u00f7\u00b1+\u00e29!\u0089\u00ac\u001b\u00908\u0085pM\u00013\u0001Q\u000b%L\u00c7P\u00fc\u00e9b\u00f1GV\n\u0013\u00d2\u00b4\u00ab\u00bf\u0099\u00b6B\u00c0\u001d\u00e0\u008a\u00ebun\u000e\u00c14=\u00e8\u0001/\u0001\u00b3\u0015a\u0091M\u008b\u0093\u0099\u0016\\{\u00f4\n\u0011\u0080oS\u001c\rz\u001b\u00c5\u00c9\u0015\u009a\u00f62g|\u0004\u00eb\u00ef\u00c4\u0082\u00fd\u00df~\u00b6\u008c'\u00f6\u001dd)&\u0001/\u0015$\u000b\u00d1A\u00be\u0000\u0087\u00aa\u00ddD\u00b5\u00b9k\u0016\u00a2\u008d\u00f3\u00e6B-\u00f0\u0013\u0011\u00f9W\u00ea.\u001c\u00b4\u0095\u00c3JQ\u00be\u000e\u00c4a\u0094\u00d9\u0097U\u000eT\u00a7\u00df\u00d4\u007f\u00b5\u00b9\u00f4\u00d5m\u00a6\u001fP\u0006\u000f\u00da\u00ef.(\u0011Y_\u0085c\u009ai\u0008\u00bav\u00aa\u0001Z\u000e2\u00e1^\u00de\u00f8i@|\u00f9\u00e8\u00c6\u00a7R^\u0001\u0006\rW\u00cc\u00bf\u00b9s\u001a*K\u00e4\u00a2\u00cc\u00f5\u008f\u000c6\u00b1\u00a5\u00ed\u00a2\u0014\u00eav\u001a\u00b53\u0085\u000b-\u0019\u0011_e\u0007I}\u0019\u009e\u00c8\u0004\u0088Zx\u0005\u000cM\u00c6X\u00f6\u00e1w\u0082\u001a\u00178\u00924\u0001\u0015\u000c\u00a9\u0007V;\u00dc\u00ce%-\u00e3\u00de\u000c\u00e8\u0001,\r\\%\u00de\u0084_\u00b8\u00ab\u00a2Q\u00b5A\u0019q\u0001l\u0013\u0009\u00b9B\u00ebX<z\u0091\u001a\u00caj\u00aei\u00c6\u008d\u00d4D\u009f\u00e6\u0001\u000e\u0013\u0017\u00df\u0097.6\u0084\u00b7\u0086\u00a3(]\u00f2\u008fMQ\u00a5\u00df\u00b1\u0095\u000f6K7@\u001aT>$O\u00ae\u00ec\u008e\n\u00a6\u00bc\u000b\u009d\u0084B\u00bc\u00b0t\u00ebBv ,\u0015\u0098'F\u00c4L\u00b0\u00d9\u00bc\u0016\u0086\u00cc\u00e1D\u001dG\u00ecO\u00ca\u00d5\u00a8\u0002\u0001$\u0011M\u00d9\u000c@\u00f9UV\u00da\u00de\u001b\u0095\u00189\u00fdS\u009a\u00df\u0004p\u001cd\u00cd\u0001[\u000cL\u00cc\u00fcK]\u00c0\u0015\u00ec\u00e5\u00e6\u00cc\u00ef\u000b)pP\u00de\u00da8\u00a6\u00cb\u00df\u0011\u0019\u000f\u001e\u00ad2\u009c\u00ba\u00cf*W\u00cd\u00c0\u00bcC\u0000\u001f\u00fd\u000cz):\u00f7\u0085W\u000e\u001e\u0086\u00b8\u00a0$\u0001\u000e\u000c\u00ad\u0083\u00d5\u00b5j\u00e3\u00adUd\u008d\u008e\u00c9\rM\u0088\u00fc1\u001b\u000e#t@ocB5\u0014\u0094\u00c6\u00b9\"5\u00e0\u00d1\u00e1\u0006A\u009e\u00ccm\u00c2\u0018|\u00e2\u00e4\u00f3\u00c5\u000fS \u0009\u00d8!GYF\u00a3\u00e2q\u0007\u00b9\u0097\u00ca";
    int blobLength = blob.length();
    int segmentLength = '9';
    int offset = -1;
    int blobKey = 39;
    boolean lastBlob = false;
    while (true) {
      offset++;
      char[] chars = blob.substring(offset, offset + segmentLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        switch (pos % 7) {
          case 0: mask = 56; break;
          case 1: mask = 115; break;
          case 2: mask = 31; break;
          case 3: mask = 110; break;
          case 4: mask = 50; break;
          case 5: mask = 57; break;
          default: mask = 65; break;
        }
        chars[pos] = (char) (chars[pos] ^ (blobKey ^ mask));
        pos++;
      } while (pos < chars.length);
      decoded[count++] = new String(chars).intern();
      offset += segmentLength;
      if (offset < blobLength) {
        segmentLength = blob.charAt(offset);
        continue;
      }
      if (lastBlob) break;
      lastBlob = true;
      blob = "\u000b\u00b3<\u00f3\u00c7\u0093%\u00c8]M.\u00f2M\u00e1\u00a5\u009c\u00ed:\u007f\u0011\u0007\u00d0\u00e9\u00cd\u00e9H\u00f8\u00d5\u00a7V\u0016\u001d\u00e5\u00f1d\u00b7\u0095\u000b\u0011\u008c\u00fb\u00ed\u0003\u00f21>\u0081\u0003~\u000e\u000cQ5d9\u0092\u00d4\u00af\u00c7>\u00ad\u00d1\u0093<\u0001\u0084\u0014\u00f6OY\u00bf\u0085\u00ffk\u00ae\u00fd\u0004M\u00c8\u00bb\u00eenU\u0080m\u0013X\u0011S\u00eb\u0093\u00f1Z\u00ba\u00a7Ly\u008cP\u00deW\u00fa:\u00d8\u0011\u0011=\u00c0^\u0094\u00e3\u0016\u0090\u00d9\u009f>\u008c\u0088\u00cc0I\u0081\u007f\u0001\u001a\u0001b\u0001m\u0001\u0002\u0001\u00ba\u0001\u0000\u000b5*\u00fb\u00c5+\u00f74\u009e!\u0017j\u000b\u0087\n\u00e8\u0091\u00f6r\u0097\u007fnr\u008a\u000fV:\u00057\u000c\u0016P\u00c0.\u009el$\u00b6_\u0087\u000b\u00a7\u00ab;\u0000\u00cfO\u00a8\u0089\u00b2\u00f5\u0018";
      blobLength = blob.length();
      segmentLength = '\u0013';
      offset = -1;
      blobKey = 42;
    }
    stringTable = decoded;
    stringCache = new String[73];

    textSlot65 = decodeString(21130, 9682);
    textSlot1 = decodeString(21194, -11842);
    textSlot64 = decodeString(21131, -20268);
    textSlot31 = decodeString(21204, 29684);
    textSlot45 = decodeString(21222, 5922);
    textSlot66 = decodeString(21129, 30866);
    textSlot8 = decodeString(21187, -30219);
    textSlot35 = decodeString(21224, 29916);
    textSlot18 = decodeString(21209, 17314);
    textSlot14 = decodeString(21189, -19808);
    textSlot10 = decodeString(21185, 12050);
    textSlot25 = decodeString(21202, 5762);
    textSlot15 = decodeString(21188, -11436);
    textSlot42 = decodeString(21217, -31111);
    textSlot33 = decodeString(21226, 19253);
    textSlot59 = decodeString(21232, 11094);
    textSlot11 = decodeString(21184, 18874);
    textSlot63 = decodeString(21236, 28314);
    textSlot23 = decodeString(21212, -1020);
    textSlot67 = decodeString(21128, 22553);
    textSlot50 = decodeString(21241, -27982);
    textSlot37 = decodeString(21230, 22450);
    textSlot68 = decodeString(21135, 19705);

    fullStringPattern = Pattern.compile(decodeString(21199, 27810));
    usagePattern = Pattern.compile(decodeString(21195, -23200));
    instancePattern = Pattern.compile(decodeString(21192, 15904));
    lifecyclePattern = Pattern.compile(decodeString(21240, -14926));
  }

  private static String decodeString(int encodedIndex, int keySeed) {
    int value = (encodedIndex ^ 21195) & 65535;
    if (stringCache[value] == null) {
      char[] chars = ServiceStatistics.stringTable[value].toCharArray();
      int valueStr = (chars[0] & 255);
      int seed;
      switch(valueStr) {
        case 0: seed = 73; break;
        case 1: seed = 171; break;
        case 2: seed = 117; break;
        case 3: seed = 5; break;
        case 4: seed = 87; break;
        case 5: seed = 84; break;
        case 6: seed = 99; break;
        case 7: seed = 115; break;
        case 8: seed = 28; break;
        case 9: seed = 96; break;
        case 10: seed = 119; break;
        case 11: seed = 214; break;
        case 12: seed = 34; break;
        case 13: seed = 255; break;
        case 14: seed = 202; break;
        case 15: seed = 132; break;
        case 16: seed = 41; break;
        case 17: seed = 74; break;
        case 18: seed = 143; break;
        case 19: seed = 227; break;
        case 20: seed = 149; break;
        case 21: seed = 179; break;
        case 22: seed = 244; break;
        case 23: seed = 248; break;
        case 24: seed = 75; break;
        case 25: seed = 33; break;
        case 26: seed = 27; break;
        case 27: seed = 254; break;
        case 28: seed = 24; break;
        case 29: seed = 222; break;
        case 30: seed = 164; break;
        case 31: seed = 238; break;
        case 32: seed = 210; break;
        case 33: seed = 91; break;
        case 34: seed = 18; break;
        case 35: seed = 145; break;
        case 36: seed = 223; break;
        case 37: seed = 86; break;
        case 38: seed = 192; break;
        case 39: seed = 177; break;
        case 40: seed = 169; break;
        case 41: seed = 42; break;
        case 42: seed = 183; break;
        case 43: seed = 172; break;
        case 44: seed = 190; break;
        case 45: seed = 233; break;
        case 46: seed = 122; break;
        case 47: seed = 247; break;
        case 48: seed = 88; break;
        case 49: seed = 107; break;
        case 50: seed = 50; break;
        case 51: seed = 240; break;
        case 52: seed = 216; break;
        case 53: seed = 207; break;
        case 54: seed = 59; break;
        case 55: seed = 136; break;
        case 56: seed = 6; break;
        case 57: seed = 38; break;
        case 58: seed = 129; break;
        case 59: seed = 54; break;
        case 60: seed = 23; break;
        case 61: seed = 166; break;
        case 62: seed = 189; break;
        case 63: seed = 185; break;
        case 64: seed = 4; break;
        case 65: seed = 133; break;
        case 66: seed = 82; break;
        case 67: seed = 162; break;
        case 68: seed = 230; break;
        case 69: seed = 199; break;
        case 70: seed = 37; break;
        case 71: seed = 70; break;
        case 72: seed = 45; break;
        case 73: seed = 181; break;
        case 74: seed = 16; break;
        case 75: seed = 130; break;
        case 76: seed = 196; break;
        case 77: seed = 161; break;
        case 78: seed = 134; break;
        case 79: seed = 35; break;
        case 80: seed = 250; break;
        case 81: seed = 184; break;
        case 82: seed = 94; break;
        case 83: seed = 58; break;
        case 84: seed = 43; break;
        case 85: seed = 148; break;
        case 86: seed = 60; break;
        case 87: seed = 92; break;
        case 88: seed = 22; break;
        case 89: seed = 0; break;
        case 90: seed = 141; break;
        case 91: seed = 68; break;
        case 92: seed = 225; break;
        case 93: seed = 64; break;
        case 94: seed = 251; break;
        case 95: seed = 21; break;
        case 96: seed = 221; break;
        case 97: seed = 160; break;
        case 98: seed = 231; break;
        case 99: seed = 206; break;
        case 100: seed = 89; break;
        case 101: seed = 219; break;
        case 102: seed = 112; break;
        case 103: seed = 19; break;
        case 104: seed = 114; break;
        case 105: seed = 154; break;
        case 106: seed = 163; break;
        case 107: seed = 78; break;
        case 108: seed = 13; break;
        case 109: seed = 173; break;
        case 110: seed = 46; break;
        case 111: seed = 246; break;
        case 112: seed = 204; break;
        case 113: seed = 52; break;
        case 114: seed = 3; break;
        case 115: seed = 209; break;
        case 116: seed = 77; break;
        case 117: seed = 57; break;
        case 118: seed = 182; break;
        case 119: seed = 215; break;
        case 120: seed = 156; break;
        case 121: seed = 110; break;
        case 122: seed = 228; break;
        case 123: seed = 67; break;
        case 124: seed = 31; break;
        case 125: seed = 187; break;
        case 126: seed = 40; break;
        case 127: seed = 203; break;
        case 128: seed = 237; break;
        case 129: seed = 176; break;
        case 130: seed = 195; break;
        case 131: seed = 220; break;
        case 132: seed = 137; break;
        case 133: seed = 11; break;
        case 134: seed = 159; break;
        case 135: seed = 124; break;
        case 136: seed = 138; break;
        case 137: seed = 197; break;
        case 138: seed = 135; break;
        case 139: seed = 8; break;
        case 140: seed = 193; break;
        case 141: seed = 105; break;
        case 142: seed = 76; break;
        case 143: seed = 146; break;
        case 144: seed = 208; break;
        case 145: seed = 113; break;
        case 146: seed = 153; break;
        case 147: seed = 218; break;
        case 148: seed = 168; break;
        case 149: seed = 120; break;
        case 150: seed = 103; break;
        case 151: seed = 26; break;
        case 152: seed = 121; break;
        case 153: seed = 44; break;
        case 154: seed = 213; break;
        case 155: seed = 39; break;
        case 156: seed = 126; break;
        case 157: seed = 118; break;
        case 158: seed = 9; break;
        case 159: seed = 151; break;
        case 160: seed = 48; break;
        case 161: seed = 56; break;
        case 162: seed = 109; break;
        case 163: seed = 65; break;
        case 164: seed = 170; break;
        case 165: seed = 36; break;
        case 166: seed = 242; break;
        case 167: seed = 49; break;
        case 168: seed = 72; break;
        case 169: seed = 69; break;
        case 170: seed = 2; break;
        case 171: seed = 165; break;
        case 172: seed = 128; break;
        case 173: seed = 155; break;
        case 174: seed = 106; break;
        case 175: seed = 178; break;
        case 176: seed = 239; break;
        case 177: seed = 15; break;
        case 178: seed = 198; break;
        case 179: seed = 30; break;
        case 180: seed = 63; break;
        case 181: seed = 158; break;
        case 182: seed = 180; break;
        case 183: seed = 142; break;
        case 184: seed = 174; break;
        case 185: seed = 235; break;
        case 186: seed = 95; break;
        case 187: seed = 20; break;
        case 188: seed = 108; break;
        case 189: seed = 25; break;
        case 190: seed = 104; break;
        case 191: seed = 12; break;
        case 192: seed = 85; break;
        case 193: seed = 253; break;
        case 194: seed = 201; break;
        case 195: seed = 205; break;
        case 196: seed = 32; break;
        case 197: seed = 116; break;
        case 198: seed = 7; break;
        case 199: seed = 29; break;
        case 200: seed = 98; break;
        case 201: seed = 150; break;
        case 202: seed = 1; break;
        case 203: seed = 61; break;
        case 204: seed = 66; break;
        case 205: seed = 81; break;
        case 206: seed = 90; break;
        case 207: seed = 100; break;
        case 208: seed = 127; break;
        case 209: seed = 101; break;
        case 210: seed = 102; break;
        case 211: seed = 212; break;
        case 212: seed = 249; break;
        case 213: seed = 194; break;
        case 214: seed = 229; break;
        case 215: seed = 144; break;
        case 216: seed = 71; break;
        case 217: seed = 111; break;
        case 218: seed = 157; break;
        case 219: seed = 191; break;
        case 220: seed = 217; break;
        case 221: seed = 188; break;
        case 222: seed = 79; break;
        case 223: seed = 226; break;
        case 224: seed = 131; break;
        case 225: seed = 167; break;
        case 226: seed = 152; break;
        case 227: seed = 55; break;
        case 228: seed = 83; break;
        case 229: seed = 93; break;
        case 230: seed = 51; break;
        case 231: seed = 80; break;
        case 232: seed = 243; break;
        case 233: seed = 53; break;
        case 234: seed = 123; break;
        case 235: seed = 62; break;
        case 236: seed = 97; break;
        case 237: seed = 175; break;
        case 238: seed = 245; break;
        case 239: seed = 241; break;
        case 240: seed = 47; break;
        case 241: seed = 139; break;
        case 242: seed = 232; break;
        case 243: seed = 140; break;
        case 244: seed = 211; break;
        case 245: seed = 252; break;
        case 246: seed = 17; break;
        case 247: seed = 186; break;
        case 248: seed = 147; break;
        case 249: seed = 14; break;
        case 250: seed = 236; break;
        case 251: seed = 200; break;
        case 252: seed = 10; break;
        case 253: seed = 234; break;
        case 254: seed = 224; break;
        default: seed = 125; break;
      }
      int key1 = ((keySeed & 255) - seed);
      if (key1 < 0) key1 += 256;
      int key2 = (((keySeed & 65535) >>> 8) - seed);
      if (key2 < 0) key2 += 256;
      for (int i = 0; i < chars.length; i++) {
        if ((i%2) == 0) {
          chars[i] ^= key1;
          key1 = ((((key1 >>> 3)|(key1 << 5)) ^ chars[i]) & 255);
        } else {
          chars[i] = (char) (chars[i] ^ key2);
          key2 = ((((key2 >>> 3)|(key2 << 5)) ^ chars[i]) & 255);
        }       
      }
      ServiceStatistics.stringCache[value] = new String(chars).intern();
    }
    return ServiceStatistics.stringCache[value];
  }
}
