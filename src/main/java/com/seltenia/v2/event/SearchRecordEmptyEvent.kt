/*
 * Holds nothing; an instance signals purely by its type.
 */
package com.seltenia.v2.event

class SearchRecordEmptyEvent
{

}
