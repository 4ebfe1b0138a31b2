/*
 * Empty class with no members or behavior.
 */
package app.notify;

public class NotifyHolder {
}
