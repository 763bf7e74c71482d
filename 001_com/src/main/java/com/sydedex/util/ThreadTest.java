/*
 * Thread whose run loop sleeps one second at a time forever, printing any exception and resuming.
 */
package com.sydedex.util;

public class ThreadTest extends Thread {

  public void run() {
    while (true) {
      try {
        while (true) {
          sleep(1000);

        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }

  }
}
