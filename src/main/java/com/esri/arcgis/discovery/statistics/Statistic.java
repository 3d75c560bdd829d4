package com.esri.arcgis.discovery.statistics;

/** Count, total, minimum and maximum of values. */
public class Statistic {
  private double total;
  private double minimum;
  private double maximum;
  private int count;

  public Statistic() {
  }

  public Statistic(double total, double minimum, double maximum, int count) {
    this.total = total;
    this.minimum = minimum;
    this.maximum = maximum;
    this.count = count;
  }

  public Statistic(Statistic other) {
    this(other.total, other.minimum, other.maximum, other.count);
  }

  public void addValue(double value) {
    mergeStatistic(new Statistic(value, value, value, 1));
  }

  /** Adds the values of another; an empty one, count 0, leaves this as it is. */
  public void mergeStatistic(Statistic other) {
    if (other.count == 0) return;
    if (count == 0) {
      minimum = other.minimum;
      maximum = other.maximum;
    } else {
      minimum = Math.min(minimum, other.minimum);
      maximum = Math.max(maximum, other.maximum);
    }
    total += other.total;
    count += other.count;
  }

  /** @return the average, 0 when there are no values */
  public double average() {
    return count == 0 ? 0 : total / count;
  }

  public int getCount() {
    return count;
  }

  public double getTotal() {
    return total;
  }

  public double getMinimum() {
    return minimum;
  }

  public double getMaximum() {
    return maximum;
  }
}
