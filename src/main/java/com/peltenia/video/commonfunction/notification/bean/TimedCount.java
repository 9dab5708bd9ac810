/*
 * Holds a count with its timestamp in public fields; the empty constructor leaves both zero.
 */
package com.peltenia.video.commonfunction.notification.bean;

public class TimedCount {
  public int count;
  public long timestamp;

  public TimedCount() {
  }

  public TimedCount(String tag, int count, long timestamp) {
    this.count = count;
    this.timestamp = timestamp;
  }

}
