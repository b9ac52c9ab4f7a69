/*
 * Joins a string and a long written in decimal, for example "x" and 5 give "x5".
 */
package app.util;

public final class StringUtils {
    public static String concat(String taskname, long lapTime) {
        return taskname + lapTime;
    }
}
