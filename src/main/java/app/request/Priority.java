/*
 * Four priority levels declared from IMMEDIATE to LOW, so IMMEDIATE has ordinal 0 and LOW ordinal
 * 3.
 */
package app.request;

public enum Priority {
  IMMEDIATE,

  HIGH,

  NORMAL,

  LOW,
}
