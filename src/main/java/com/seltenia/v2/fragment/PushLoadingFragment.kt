/*
 * Shows a loading layout and switches NewMainActivity to its main fragment when a resume happens a
 * second time. resume() and onActivityResume() each have their own flag. Each one lets its first
 * call pass without effect and calls goMainFragment(null, false) on every later call.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.databinding.FragmentPushLoaingBinding
import com.seltenia.v2.NewMainActivity
import java.util.concurrent.atomic.AtomicBoolean
import tw.com.ixvovia.olis_number.OlisNumber

class PushLoadingFragment : SelteniaFragment() {

    private var binding: FragmentPushLoaingBinding? = null

    private val resumed = AtomicBoolean(false)

    private val activityResumed = AtomicBoolean(false)

    override fun resume() {
        super.resume()

        // getAndSet returns the old value, so the first call only records true and the second and
        // later calls navigate. The as? cast skips navigation when the host is not
        // NewMainActivity.
        if(resumed.getAndSet(true)) {

            (requireActivity() as? NewMainActivity)?.goMainFragment(null, false)
        }
    }

    fun onActivityResume() {

        if(activityResumed.getAndSet(true)) {

            (requireActivity() as? NewMainActivity)?.goMainFragment(null, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(binding?.root)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPushLoaingBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }
}
