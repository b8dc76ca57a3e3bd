/*
 * Empty utility class that declares no members.
 */
package com.bratevo.app.common.utils;

public class DateVOUtils {
}
