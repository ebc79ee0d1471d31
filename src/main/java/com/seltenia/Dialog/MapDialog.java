/*
 * Declares a public dialog class that has no fields or methods.
 */
package com.seltenia.Dialog;

public class MapDialog {
}
