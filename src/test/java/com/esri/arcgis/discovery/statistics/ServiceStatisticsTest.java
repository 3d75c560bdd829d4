/*
 * Tests ServiceStatistics counting, merging, copying and its JSON and text record formats.
 * counted() builds one fixed set of numbers that every test checks against, and assertSameCounts
 * compares every counter and all four statistics. The usage, instance and lifecycle records each
 * carry only part of the data, so their tests check only that part.
 */
package com.esri.arcgis.discovery.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.esri.arcgis.discovery.json.JSONObject;

import org.junit.Test;

public class ServiceStatisticsTest {
  private static final String NAME = "Maps/Roads.MapServer";

  /**
   * Gives 3 requests (2 succeeded, 1 failed), one of each timeout, wait times 10.5 and 20.25,
   * usage time 4, response times 15 and 25, running instances 1 and 3, and a created event.
   */
  private static ServiceStatistics counted() {
    ServiceStatistics s = new ServiceStatistics(NAME);
    for (int i = 0; i < 3; i++) s.receievedRequest();
    s.requestSucceeded();
    s.requestSucceeded();
    s.requestFailed();
    s.timedoutWaiting();
    s.timedoutWorking();
    s.addWaitTime(10.5);
    s.addWaitTime(20.25);
    s.addUsageTime(4);
    s.addResponseTime(15);
    s.addResponseTime(25);
    s.addRunningInstances(1);
    s.addRunningInstances(3);
    s.serviceCreated();
    return s;
  }

  /**
   * Totals, minimums and maximums are doubles, so they are compared within 0.001.
   */
  private static void assertStatistic(Statistic expected, Statistic actual) {
    assertEquals(expected.getCount(), actual.getCount());
    assertEquals(expected.getTotal(), actual.getTotal(), 0.001);
    assertEquals(expected.getMinimum(), actual.getMinimum(), 0.001);
    assertEquals(expected.getMaximum(), actual.getMaximum(), 0.001);
  }

  private static void assertSameCounts(ServiceStatistics expected, ServiceStatistics actual) {
    assertEquals(expected.getServiceName(), actual.getServiceName());
    assertEquals(expected.getTotalRequests(), actual.getTotalRequests());
    assertEquals(expected.getSucceededRequests(), actual.getSucceededRequests());
    assertEquals(expected.getFailedRequests(), actual.getFailedRequests());
    assertEquals(expected.getWaitTimedoutRequests(), actual.getWaitTimedoutRequests());
    assertEquals(expected.getUsageTimedoutRequests(), actual.getUsageTimedoutRequests());
    assertStatistic(expected.getWaitTimesStatistic(), actual.getWaitTimesStatistic());
    assertStatistic(expected.getUsageTimesStatistic(), actual.getUsageTimesStatistic());
    assertStatistic(expected.getResponseTimesStatistic(), actual.getResponseTimesStatistic());
    assertStatistic(expected.getRunningInstancesStatistic(), actual.getRunningInstancesStatistic());
  }

  @Test
  public void countsIncludesAndCopies() {
    ServiceStatistics empty = new ServiceStatistics(NAME);
    assertTrue(empty.areEmpty());
    ServiceStatistics s = counted();
    assertFalse(s.areEmpty());
    assertEquals(3, s.getTotalRequests());
    assertEquals(2, s.getSucceededRequests());
    assertEquals(1, s.getFailedRequests());
    assertEquals(1, s.getWaitTimedoutRequests());
    assertEquals(1, s.getUsageTimedoutRequests());
    // Wait times give total 30.75 over 2 values, with minimum 10.5 and maximum 20.25.
    assertStatistic(new Statistic(30.75, 10.5, 20.25, 2), s.getWaitTimesStatistic());
    // Response times average (15 + 25) / 2 = 20; with no values the average is 0 rather than a
    // division by zero.
    assertEquals(20, s.getResponseTimesStatistic().average(), 0.001);
    assertEquals(0, empty.getWaitTimesStatistic().average(), 0.001);
    assertEquals(ServiceStatistics.SERVICE_CREATED, s.getServiceLifecycleEvent());

    // The copy is independent: including more into it leaves s at 3 requests while the copy
    // reaches 6.
    ServiceStatistics copy = new ServiceStatistics(s);
    assertSameCounts(s, copy);
    copy.include(counted());
    assertEquals(3, s.getTotalRequests());
    assertEquals(6, copy.getTotalRequests());
    // Merging a second counted() doubles the total to 61.5 and the count to 4, while minimum and
    // maximum stay 10.5 and 20.25.
    assertStatistic(new Statistic(61.5, 10.5, 20.25, 4), copy.getWaitTimesStatistic());

    // A usage record holds neither wait times nor instance counts: both stay as they were,
    // instances at total 8 over 4 values.
    copy.include(ServiceStatistics.fromUsageString(s.toUsageString()));
    assertStatistic(new Statistic(61.5, 10.5, 20.25, 4), copy.getWaitTimesStatistic());
    assertStatistic(new Statistic(8, 1, 3, 4), copy.getRunningInstancesStatistic());
    // Including into an empty object reproduces s, and including an empty object changes nothing.
    empty.include(s);
    assertSameCounts(s, empty);
    empty.include(new ServiceStatistics(NAME));
    assertSameCounts(s, empty);
  }

  @Test
  public void writesAndReadsJson() {
    ServiceStatistics s = counted();
    // Going through toString and reparsing makes the check cover the JSON text, not just the
    // objects.
    JSONObject json = new JSONObject(ServiceStatistics.toJSONObject(s).toString());
    assertSameCounts(s, ServiceStatistics.fromJSONObject(json));
    ServiceStatistics times = new ServiceStatistics(NAME);
    // Thirteen response times of 1.1 must all come back in the count.
    for (int i = 0; i < 13; i++) times.addResponseTime(1.1);
    json = new JSONObject(ServiceStatistics.toJSONObject(times).toString());
    assertEquals(13, ServiceStatistics.fromJSONObject(json).getResponseTimesStatistic().getCount());
    assertSameCounts(times, ServiceStatistics.fromJSONObject(json));
    // An object holding only totalRequests reads as null.
    assertNull(ServiceStatistics.fromJSONObject(new JSONObject("{\"totalRequests\":1}")));
  }

  @Test
  public void writesAndReadsTextRecords() {
    ServiceStatistics s = counted();
    // The full text record round-trips every counter and statistic.
    assertSameCounts(s, ServiceStatistics.parseFullString(s.toString()));

    // The usage record keeps the service name, all request counts and response times: count 2,
    // maximum 25, total 40.
    ServiceStatistics usage = ServiceStatistics.fromUsageString(s.toUsageString());
    assertEquals(NAME, usage.getServiceName());
    assertEquals(3, usage.getTotalRequests());
    assertEquals(2, usage.getSucceededRequests());
    assertEquals(1, usage.getFailedRequests());
    assertEquals(1, usage.getWaitTimedoutRequests());
    assertEquals(1, usage.getUsageTimedoutRequests());
    assertEquals(2, usage.getResponseTimesStatistic().getCount());
    assertEquals(25, usage.getResponseTimesStatistic().getMaximum(), 0.001);
    assertEquals(40, usage.getResponseTimesStatistic().getTotal(), 0.001);

    // The instance record keeps the running-instance statistic and the name.
    ServiceStatistics instances = ServiceStatistics.fromInstanceString(s.toInstanceString());
    assertStatistic(s.getRunningInstancesStatistic(), instances.getRunningInstancesStatistic());
    assertEquals(NAME, instances.getServiceName());

    // The lifecycle record keeps the name and the created event.
    ServiceStatistics lifecycle = ServiceStatistics.fromLifecycleString(s.toLifecycleString());
    assertEquals(NAME, lifecycle.getServiceName());
    assertEquals(ServiceStatistics.SERVICE_CREATED, lifecycle.getServiceLifecycleEvent());

    // Each text parser returns null, not an exception, for text it does not recognize.
    assertNull(ServiceStatistics.parseFullString("not a record"));
    assertNull(ServiceStatistics.fromUsageString("not a record"));
    assertNull(ServiceStatistics.fromInstanceString("not a record"));
    assertNull(ServiceStatistics.fromLifecycleString("not a record"));
  }
}
