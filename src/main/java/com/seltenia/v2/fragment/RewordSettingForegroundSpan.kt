/*
 * Plain ForegroundColorSpan subclass, which the fragment uses to color the end of its hint text.
 */
package com.seltenia.v2.fragment

import android.text.style.ForegroundColorSpan

class RewordSettingForegroundSpan(color: Int) : ForegroundColorSpan(color)
