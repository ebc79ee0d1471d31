/*
 * Carries no data; only the class itself tells receivers anything.
 */
package com.seltenia.v2.event;

public class StoryResumeEvent {
}
