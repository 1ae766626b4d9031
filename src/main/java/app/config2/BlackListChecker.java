/*
 * Answers whether a numeric app id is on a block list.
 */
package app.config2;

public interface BlackListChecker {
    boolean isInBlackList(long appId);
}
