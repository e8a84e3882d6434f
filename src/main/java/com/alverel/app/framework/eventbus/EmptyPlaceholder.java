/*
 * A class with no members, so instances carry nothing but their type.
 */
package com.alverel.app.framework.eventbus;

public class EmptyPlaceholder {
}
