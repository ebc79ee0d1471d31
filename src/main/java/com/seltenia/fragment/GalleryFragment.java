/*
 * Declares a public fragment class that has no fields or methods.
 */
package com.seltenia.Fragment;

public class GalleryFragment {
}
