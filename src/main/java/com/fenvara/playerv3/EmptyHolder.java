/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenvara.playerv3;

public final class EmptyHolder {
}
